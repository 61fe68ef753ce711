// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): video options as sent to a loader (not kept: nothing reads them).
package j.c.b.c.e.a;

public class r_2 {
    public r_2(Object videoOptions) {
    }
}
