// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the init status handed to the listeners.
package j.c.b.c.e.a;

public class co2 {
    public final xn2 a;

    public co2(xn2 manager) {
        this.a = manager;
    }
}
