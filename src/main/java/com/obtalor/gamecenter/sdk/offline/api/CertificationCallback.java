/*
 * Action<Boolean> implementation for certification results, built with a package-private
 * constructor that takes no arguments.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.certification.listener.Action;

class CertificationCallback implements Action<Boolean>{
    CertificationCallback() {
    }

    @Override
    public void onResult(Boolean value) {
        // Unboxing throws NullPointerException if a null Boolean arrives.
        boolean success = value;
    }
}
