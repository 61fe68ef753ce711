// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a loaded native ad.
package j.c.b.c.a.d0;

import com.google.android.gms.ads.nativead.NativeAd;

public class b extends NativeAd {
    /** Receives each loaded native ad. */
    public interface c {
        void a(b ad);
    }

    private final String headline;
    private final String body;
    private final String callToAction;
    private final NativeAd.Image icon;
    private final String price;
    private final Double rating;

    public b(String headline, String body, String callToAction, NativeAd.Image icon, String price, Double rating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.rating = rating;
    }

    /** The body text. */
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }

    @Override
    public String c() {
        return headline;
    }

    /** The icon. */
    public NativeAd.Image d() {
        return icon;
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    /** The media content; the placeholder ad has none. */
    public Object e() {
        return null;
    }

    /** The price. */
    public String f() {
        return price;
    }

    /** The star rating. */
    public Double g() {
        return rating;
    }
}
