// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the main-thread handler.
package j.c.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

public class tk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
