// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the rewarded loader.
package j.c.b.c.e.a;

import j.c.b.c.a.AdStandInActivity;
import j.c.b.c.a.o_2;
import j.c.b.c.a.v.a;

public class zl2 {
    private hg2 callback;

    /** The format is not used. */
    public void E3(qk2 format) {
    }

    public void x3(hg2 callback) {
        this.callback = callback;
    }

    /** Loads on the main looper: a placeholder rewarded ad, or a "No fill." error. */
    public void L2(jk2 request) {
        hg2 target = callback;
        tk.b.post(() -> {
            if (target == null) {
                return;
            }
            if (AdStandInActivity.failLoads) {
                target.a.a(new o_2(3, "No fill.", "com.google.android.gms.ads", null, null));
            } else {
                target.a.b(new a());
            }
        });
    }
}
