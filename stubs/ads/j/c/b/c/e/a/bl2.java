// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): makes the native loader builder.
package j.c.b.c.e.a;

import android.content.Context;

public class bl2 {
    public bl2(vk2 clientApi, Context context, String adUnitId, db adapterCreator) {
    }

    /** Returns a new wl2. */
    public Object b(Context context, boolean unused) {
        return new wl2();
    }
}
