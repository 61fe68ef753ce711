// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a native ad image.
package j.c.b.c.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class ee extends NativeAd.Image {
    public Drawable b_3;

    public ee(Drawable drawable) {
        this.b_3 = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return b_3;
    }
}
