/*
 * The login fills these public fields; until then they are null, false or 0, and only uid sits
 * behind a setter and getter.
 */
package com.obtalor.gamecenter.sdk.pbase;

/**
 * The user a game's login gave.
 */
public class UserData {
    public String nickname;
    public String token;
    public String uuid;
    public String pwd;
    public String username;
    public boolean isNewReg;
    public long time;
    public String ip;
    public long regTime;
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
