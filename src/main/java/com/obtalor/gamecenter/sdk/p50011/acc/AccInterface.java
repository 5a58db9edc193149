/*
 * Static fields shared between AccMgr's login handling and the real-name check, with no locking of
 * their own.
 */
package com.obtalor.gamecenter.sdk.p50011.acc;

import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.inf.GAction;

/**
 * The login state the real-name check reads: the current login's type (0 none, AccUser's types
 * otherwise) and a real-name check waiting for a login.
 */
public class AccInterface {
    public static int curLoginType = 0;
    public static GAction<LoginResult> mLoginCBForRealName;
}
