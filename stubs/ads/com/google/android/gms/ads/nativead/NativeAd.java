// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image of a native ad. */
    public static abstract class Image {
        public abstract Drawable getDrawable();
    }

    public abstract Image getIcon();

    /** The call to action. */
    public abstract String b();

    /** The headline. */
    public abstract String c();
}
