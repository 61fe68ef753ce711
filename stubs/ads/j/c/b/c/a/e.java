// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the native ad loader.
package j.c.b.c.a;

import android.content.Context;

import j.c.b.c.e.a.wl2;

public class e {
    public final Context a;
    public final wl2 b;

    public e(Context context, wl2 loader) {
        this.a = context;
        this.b = loader;
    }
}
