// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): an interstitial ad.
package j.c.b.c.a.b0;

import android.app.Activity;

import j.c.b.c.a.AdStandInActivity;
import j.c.b.c.a.m_2;

public class a {
    private m_2 callback;

    public void a(m_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        AdStandInActivity.show(activity, callback);
    }
}
