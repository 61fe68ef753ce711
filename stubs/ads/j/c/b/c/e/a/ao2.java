// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the init-finished callback: marks the manager initialised and notifies each queued listener once.
package j.c.b.c.e.a;

import android.content.Context;

import j.c.b.c.a.a0.c;

import java.util.ArrayList;
import java.util.List;

public class ao2 implements Runnable {
    private final xn2 manager;

    public ao2(xn2 manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<c> listeners;
        synchronized (manager.b) {
            manager.d_3 = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a_4);
            manager.a_4.clear();
        }
        co2 status = new co2(manager);
        for (c listener : listeners) {
            listener.a(status);
        }
    }
}
