// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): an ad request as sent to a loader.
package j.c.b.c.e.a;

import android.content.Context;

public class jk2 {
    public final un2 b;

    private jk2(un2 request) {
        this.b = request;
    }

    public static jk2 a(Context context, un2 request) {
        return new jk2(request);
    }
}
