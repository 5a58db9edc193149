/*
 * Base for one logo type: LogoManager.initLogos fills logo_num and logos from the config, and a
 * subclass's showLogo then shows them on the given activity.
 */
package com.obtalor.sdk.splashlogo;

import android.app.Activity;

import java.util.Map;

/**
 * 闪屏: the logos of one logo type, shown on the splash activity.
 */
public abstract class AbsLogo {

    protected int logo_num;
    protected Map<Integer, LogoCfgData.Logo_type.Logo> logos;

    public abstract void showLogo(Activity activity);
}
