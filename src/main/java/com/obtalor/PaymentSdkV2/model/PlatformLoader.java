/*
 * Creates a platform adapter by reflection from its code and initializes it with the application.
 */
package com.obtalor.PaymentSdkV2.model;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;

/**
 * Builds a platform's adapter (class Platform + code) and hands it onAppCreate.
 */
class PlatformLoader {

    static PlatformAdapter build(String platform) {
        try {
            // The class name is built from the code, e.g. "Abc" loads PlatformAbc in this package,
            // which needs a public no-argument constructor.
            PlatformAdapter adapter = (PlatformAdapter) Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + platform).newInstance();
            adapter.onAppCreate(SDKConfig.getApp());
            return adapter;
        } catch (Throwable e) {
            GLog.ex(e);
            return null;
        }
    }
}
