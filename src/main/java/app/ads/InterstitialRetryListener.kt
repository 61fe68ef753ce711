package app.ads

import android.app.Activity

import j.c.b.c.a.m_2

class InterstitialRetryListener(private val activity: Activity) : m_2() {

    /**
     * Clears the ad that failed to show and falls back to an interstitial, which in turn may fall
     * back to StartApp.
     */
    override fun b(adError: j.c.b.c.a.a) {
        AdManager.rewardedAd = null
        AdManager.showInterstitial(activity)
    }

    /**
     * Clearing rewardedAd is required, or loadRewardedAd would return early.
     */
    override fun a() {
        AdManager.rewardedAd = null
        AdManager.adShown = true
        AdManager.clicked = false
        AdManager.loadRewardedAd(activity, ReloadAction.instance)
    }

    override fun c() {
        AdManager.clicked = true
    }
}
