// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a one-time setup step of init.
package j.c.b.c.e.a;

import android.content.Context;

public class wa {
    public static wa b;

    public void a(Context context, String unused) {
    }
}
