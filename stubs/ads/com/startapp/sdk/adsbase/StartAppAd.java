// Stand-in for the StartApp SDK (outside ad service, not rebuilt): shows nothing, only logs the call.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartApp";

    public static void showAd(Context context) {
        Log.i(TAG, "showAd called");
    }

    public static void disableSplash() {
        Log.i(TAG, "disableSplash called");
    }
}
