// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the settings and init manager (one per process).
package j.c.b.c.e.a;

import android.content.Context;

import j.c.b.c.a.a0.c;

import java.util.ArrayList;
import java.util.List;

public class xn2 {
    private static xn2 instance;

    public static synchronized xn2 e() {
        if (instance == null) {
            instance = new xn2();
        }
        return instance;
    }

    /** The lock for the fields below. */
    public final Object b = new Object();
    /** The request configuration. */
    public j.c.b.c.a.r_2 g;
    /** Init running. */
    public boolean d_3;
    /** Init done. */
    public boolean e;
    /** Listeners waiting for init to finish. */
    public final List<c> a_4 = new ArrayList<>();
    /** The init service, made by d(). */
    public um2 c;
    /** The status handed to listeners by zn2. */
    public co2 h;

    /** Already initialised: nothing to do. */
    public void a() {
    }

    /** A value for um2.D0; none here. */
    public Object a(Object unused) {
        return null;
    }

    public void d(Context context) {
        if (c == null) {
            c = new um2();
        }
    }

    /** The SDK version; ends in "0", so App's fallback branch is not taken. */
    public String b() {
        return "20.6.0";
    }
}
