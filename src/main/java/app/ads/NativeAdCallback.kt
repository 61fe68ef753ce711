/*
 * Stores each delivered native ad in AdManager through one shared instance.
 */
package app.ads

class NativeAdCallback() : j.c.b.c.a.d0.b.c {
    override fun a(ad: j.c.b.c.a.d0.b) {
        AdManager.nativeAd = ad
    }

    companion object {
        val instance = NativeAdCallback()
    }
}
