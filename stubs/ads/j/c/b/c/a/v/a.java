// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a rewarded ad.
package j.c.b.c.a.v;

import android.app.Activity;

import j.c.b.c.a.AdStandInActivity;
import j.c.b.c.a.m_2;
import j.c.b.c.a.o_2;

public class a {
    /** The rewarded load callback. */
    public static abstract class a_2 {
        public void a(o_2 error) {
        }

        public void b(a ad) {
        }
    }

    private m_2 callback;

    public void a(m_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        AdStandInActivity.show(activity, callback);
    }
}
