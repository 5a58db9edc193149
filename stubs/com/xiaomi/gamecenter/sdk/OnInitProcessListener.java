package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Stand-in for Xiaomi's game SDK: init's listener. */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethod, int gameConfig);

    void onMiSplashEnd();
}
