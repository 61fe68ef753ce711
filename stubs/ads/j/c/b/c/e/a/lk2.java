// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): an ad size.
package j.c.b.c.e.a;

public class lk2 {
    public static lk2 e() {
        return new lk2();
    }
}
