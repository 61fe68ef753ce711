// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the SDK's log calls.
package j.c.b.c.b.l;

import android.util.Log;

public class d {
    private static final String TAG = "Ads";

    public static void o1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void j1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void f1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void t1(String message) {
        Log.i(TAG, message);
    }
}
