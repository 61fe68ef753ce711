// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): wraps the interstitial load callback.
package j.c.b.c.e.a;

import j.c.b.c.a.d;

public class bk2 {
    public final d a;
    public final k8 b;

    public bk2(d callback, k8 loader) {
        this.a = callback;
        this.b = loader;
    }
}
