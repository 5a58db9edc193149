/*
 * Loads game settings once into a lazily created singleton. The constructor passes "cha.chg" and
 * false to AbsConfig, then readConfig copies each key into a field. The getters return those
 * cached values.
 */
package com.obtalor.sdk.base.config;

public class GameBaseConfig extends AbsConfig {

    private static GameBaseConfig _instance;

    private GameBaseConfig() {
        super("cha.chg", false);
        readConfig();
    }

    public static GameBaseConfig getInstance() {
        if (_instance == null) {
            _instance = new GameBaseConfig();
        }
        return _instance;
    }

    /**
     * Filled once by readConfig in the constructor; nothing here reads them again afterwards.
     */
    private int appId;
    private String channelId;
    private boolean isOnLineGame;
    private boolean testMode;
    private boolean isAccountAutoLogin;
    private boolean isUserAutoLogin;
    private boolean usenoaccount;
    private String useserverpage;
    private String useprivacyurl;

    public int getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isOnlineGame() {
        return isOnLineGame;
    }

    public boolean isAccountAutoLogin() {
        return isAccountAutoLogin;
    }

    public boolean isUserAutoLogin() {
        return isUserAutoLogin;
    }

    public String getUseserverpageUrl(){
        return useserverpage;
    }

    public String getUseprivacyUrl(){
        return useprivacyurl;
    }

    public boolean getUsenoaccount() {
        return  usenoaccount;
    }

    /**
     * Each second argument is the fallback passed to AbsConfig.get. user_auto_login falls back to
     * true, the other flags to false, strings to empty, and gameId to 0.
     */
    private void readConfig() {
        appId = get("gameId", 0);
        channelId = get("channelId", "");
        isAccountAutoLogin = get("account_auto_login", false);
        isUserAutoLogin = get("user_auto_login", true);
        // Read from the key "account_no_login", not "usenoaccount".
        usenoaccount=get("account_no_login", false);
        testMode = get("test", false);
        isOnLineGame=get("online",false);

        useserverpage=get("useserverpage","");
        useprivacyurl=get("useprivacyurl","");
    }
}
