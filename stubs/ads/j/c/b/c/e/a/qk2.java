// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the rewarded ad format setting.
package j.c.b.c.e.a;

public class qk2 {
    public qk2(int format) {
    }
}
