package app.ads

import android.app.Activity

import j.c.b.c.a.m_2

/**
 * Clearing interstitialAd in a() and b() is required, since loadInterstitial returns early while it
 * is non-null.
 */
class InterstitialAdListener(private val activity: Activity) : m_2() {

    override fun b(adError: j.c.b.c.a.a?) {
        AdManager.interstitialAd = null
        AdManager.showStartAppAd(activity)
    }

    /**
     * Frees the used ad, resets the click flag and preloads the next interstitial.
     */
    override fun a() {
        AdManager.interstitialAd = null
        AdManager.adShown = true
        AdManager.clicked = false
        AdManager.loadInterstitial(activity)
    }

    override fun c() {
        AdManager.clicked = true
    }
}
