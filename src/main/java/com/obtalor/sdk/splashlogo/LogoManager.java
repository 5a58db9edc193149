/*
 * Builds the logo objects to show from LogoConfig's data. initLogos refills the shared map each
 * time it runs, so it follows LogoConfig.loadConfigFile, and getLogoMap gives readers that same
 * live map.
 */
package com.obtalor.sdk.splashlogo;

import java.util.HashMap;

/**
 * The logos to show, by logo type name: "begin_logo" is the splash's image logos.
 */
public class LogoManager {

    private static LogoManager _instance;
    private final HashMap<String, AbsLogo> mLogoMap = new HashMap<>();

    public static LogoManager getInstance() {
        if (_instance == null) {
            _instance = new LogoManager();
        }
        return _instance;
    }

    public HashMap<String, AbsLogo> getLogoMap() {
        return mLogoMap;
    }

    public static void initLogos() {
        HashMap<String, AbsLogo> map = getInstance().mLogoMap;
        // Cleared first, so with no config the map ends up empty rather than keeping old logos.
        map.clear();
        LogoCfgData data = LogoConfig.getInstance().getLogoCfgData();
        if (data == null) {
            return;
        }
        // Only the "begin_logo" type becomes a logo; other types in the config are ignored.
        LogoCfgData.Logo_type type = data.getLogoTypes().get("begin_logo");
        if (type != null) {
            AbsLogo logo = new ImgbeginLogo();
            logo.logo_num = type.getLogo_num();
            // The type's map itself is shared with the logo, not copied.
            logo.logos = type.getLogos();
            map.put("begin_logo", logo);
        }
    }
}
