// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): an ad request.
package j.c.b.c.e.a;

import java.util.ArrayList;
import java.util.List;

public class un2 {
    public final List<String> d;

    public un2(tn2 builder) {
        this.d = new ArrayList<>(builder.d);
    }
}
