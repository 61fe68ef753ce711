// Stand-in for the StartApp SDK (outside ad service, not rebuilt): only logs the call.
package com.startapp.sdk.adsbase;

import android.util.Log;

public class StartAppSDK {
    public static void setTestAdsEnabled(boolean enabled) {
        Log.i("StartApp", "setTestAdsEnabled(" + enabled + ") called");
    }
}
