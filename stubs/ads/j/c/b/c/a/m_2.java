// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the full-screen ad callback.
package j.c.b.c.a;

public abstract class m_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
