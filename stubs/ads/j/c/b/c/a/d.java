// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the interstitial load callback.
package j.c.b.c.a;

public abstract class d {
    /** The load failed. */
    public void a(o_2 error) {
    }

    /** The interstitial loaded. */
    public void b(j.c.b.c.a.b0.a ad) {
    }
}
