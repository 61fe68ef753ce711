// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): native ad options.
package j.c.b.c.a.d0;

public class c {
    /** Builds the default options. */
    public static class a {
        public c a() {
            return new c();
        }
    }

    /** Return image URLs only. */
    public final boolean a = false;
    /** Media aspect ratio (0: any). */
    public final int b = 0;
    /** Request several images. */
    public final boolean c = false;
    /** Ad choices placement (1: top right). */
    public final int d = 1;
    /** Video options; none here. */
    public final Object e = null;
    /** Custom mute-this-ad requested. */
    public final boolean f = false;
}
