// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the ad listener.
package j.c.b.c.a;

public abstract class c {
    public void k() {
    }

    /** The ad loaded. */
    public void y() {
    }

    /** The ad failed to load. */
    public void t(o_2 error) {
    }
}
