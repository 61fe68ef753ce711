// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a wrapper around the init callback.
package j.c.b.c.c;

public class b {
    public final Runnable a;

    public b(Runnable callback) {
        this.a = callback;
    }
}
