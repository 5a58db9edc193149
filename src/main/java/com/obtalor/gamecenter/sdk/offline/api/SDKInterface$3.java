package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.certification.listener.Action;

class SDKInterface$3 implements Action<Boolean>{
    SDKInterface$3() {
    }

    @Override
    public void onResult(Boolean value) {
        // Unboxing throws NullPointerException if a null Boolean arrives.
        boolean success = value;
    }
}
