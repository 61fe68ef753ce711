// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): wraps the native ad loaded listener.
package j.c.b.c.e.a;

import j.c.b.c.a.d0.b;

public class he {
    public final b.c a;

    public he(b.c listener) {
        this.a = listener;
    }
}
