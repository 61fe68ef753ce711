// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the native loader builder and loader.
package j.c.b.c.e.a;

import android.graphics.drawable.ColorDrawable;

import j.c.b.c.a.AdStandInActivity;
import j.c.b.c.a.d0.b;
import j.c.b.c.a.o_2;

public class wl2 {
    private he nativeListener;
    private ck2 adListener;

    public void l5(he listener) {
        nativeListener = listener;
    }

    public void x0(ck2 listener) {
        adListener = listener;
    }

    /** The options are not used. */
    public void u3(y2 options) {
    }

    /** Builds the loader: this object. */
    public wl2 i4() {
        return this;
    }

    /** Loads on the main looper: a placeholder native ad, or a "No fill." error. */
    public void b1(jk2 request) {
        tk.b.post(() -> {
            if (AdStandInActivity.failLoads) {
                if (adListener != null) {
                    adListener.a.t(new o_2(3, "No fill.", "com.google.android.gms.ads", null, null));
                }
                return;
            }
            b ad = new b("Placeholder ad", "A placeholder in place of a real ad.", "Install",
                    new ee(new ColorDrawable(0xFF3F51B5)), "Free", 4.5);
            if (nativeListener != null) {
                nativeListener.a.a(ad);
            }
            if (adListener != null) {
                adListener.a.y();
            }
        });
    }
}
