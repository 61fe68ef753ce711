// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the request configuration.
package j.c.b.c.a;

import java.util.List;

public class r_2 {
    public final List<String> d;

    public r_2(int childDirectedTag, int underAgeTag, String maxContentRating, List<String> testDeviceIds,
            Object unused) {
        this.d = testDeviceIds;
    }
}
