// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): an ad load error.
package j.c.b.c.a;

public class o_2 extends a {
    /** responseInfo is not kept: nothing reads it. */
    public o_2(int code, String message, String domain, a cause, Object responseInfo) {
        super(code, message, domain, cause);
    }
}
