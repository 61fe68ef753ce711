// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): makes the rewarded loader.
package j.c.b.c.e.a;

import android.content.Context;

public class al2 {
    public al2(vk2 clientApi, Context context, lk2 adSize, String adUnitId, db adapterCreator) {
    }

    /** Returns a new zl2. */
    public Object b(Context context, boolean unused) {
        return new zl2();
    }
}
