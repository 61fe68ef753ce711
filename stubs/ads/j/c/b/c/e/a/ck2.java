// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): wraps the ad listener.
package j.c.b.c.e.a;

import j.c.b.c.a.c;

public class ck2 {
    public final c a;

    public ck2(c listener) {
        this.a = listener;
    }
}
