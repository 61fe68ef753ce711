// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the ad request builder.
package j.c.b.c.e.a;

import java.util.ArrayList;
import java.util.List;

public class tn2 {
    /** Test device ids. */
    public final List<String> d = new ArrayList<>();
}
