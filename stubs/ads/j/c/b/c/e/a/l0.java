// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the settings flags and their reader.
package j.c.b.c.e.a;

import android.content.Context;

public class l0 {
    /** Init functionality available; true, so App's fallback branch is not taken. */
    public static y<Boolean> R2 = new y<>(Boolean.TRUE);

    public static void a(Context context) {
    }

    public boolean a(y<Boolean> flag) {
        return Boolean.TRUE.equals(flag.a);
    }
}
