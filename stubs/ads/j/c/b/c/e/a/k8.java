// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the interstitial loader.
package j.c.b.c.e.a;

import android.content.Context;

import j.c.b.c.a.AdStandInActivity;
import j.c.b.c.a.o_2;

public class k8 {
    /** The remote loader; here the loader itself. */
    public final k8 b;

    public k8(Context context, String adUnitId) {
        this.b = this;
    }

    /** Loads on the main looper: a placeholder interstitial, or a "No fill." error. */
    public void S5(jk2 request, bk2 callback) {
        tk.b.post(() -> {
            if (AdStandInActivity.failLoads) {
                callback.a.a(new o_2(3, "No fill.", "com.google.android.gms.ads", null, null));
            } else {
                callback.a.b(new j.c.b.c.a.b0.a());
            }
        });
    }
}
