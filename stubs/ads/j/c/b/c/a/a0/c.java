// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the initialisation listener.
package j.c.b.c.a.a0;

import j.c.b.c.e.a.co2;

public interface c {
    void a(co2 status);
}
