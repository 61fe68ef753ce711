// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): notifies one listener when init is unavailable (only if it is still queued, so once).
package j.c.b.c.e.a;

import j.c.b.c.a.a0.c;

public class zn2 implements Runnable {
    private final xn2 manager;
    private final c listener;

    public zn2(xn2 manager, c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean queued;
        synchronized (manager.b) {
            queued = manager.a_4.remove(listener);
        }
        if (queued) {
            listener.a(manager.h);
        }
    }
}
