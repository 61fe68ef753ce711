// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): an ad error.
package j.c.b.c.a;

public class a {
    public final int a;
    public final String b;
    public final String c;
    public final a d;

    public a(int code, String message, String domain, a cause) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
    }
}
