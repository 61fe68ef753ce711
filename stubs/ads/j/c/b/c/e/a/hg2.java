// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): wraps the rewarded load callback.
package j.c.b.c.e.a;

import j.c.b.c.a.v.a;

public class hg2 {
    public final a.a_2 a;
    public final String b;

    public hg2(a.a_2 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
