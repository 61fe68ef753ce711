// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the init service.
package j.c.b.c.e.a;

import j.c.b.c.c.b;

public class um2 {
    public void D0(Object unused) {
    }

    public void O4(db adapterCreator) {
    }

    public void K() {
    }

    /** Starts init: runs the wrapped callback on the main looper. */
    public void A6(Object unused, b callback) {
        tk.b.post(callback.a);
    }
}
