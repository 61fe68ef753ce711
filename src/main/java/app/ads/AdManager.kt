/*
 * Holds the app's ad state in one singleton and loads and shows interstitial, native and rewarded
 * ads, with StartApp as the fallback. Each load stores its result through a callback class
 * (AdLoadCallback, NativeAdCallback, RewardedLoadCallback). The is...Loaded checks read those
 * stored fields, so a load returns early while an ad is held. Showing an ad first attaches a
 * listener, which clears the stored ad in its callbacks and starts the next load. toggleAd lets
 * every second call show an interstitial, and the clicked flag blocks rewarded shows.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException

import com.startapp.sdk.adsbase.StartAppAd

import j.c.b.c.a.e
import j.c.b.c.a.o_2
import j.c.b.c.b.l.d
import j.c.b.c.e.a.al2
import j.c.b.c.e.a.bk2
import j.c.b.c.e.a.bl2
import j.c.b.c.e.a.ck2
import j.c.b.c.e.a.db
import j.c.b.c.e.a.gl2
import j.c.b.c.e.a.he
import j.c.b.c.e.a.hg2
import j.c.b.c.e.a.jk2
import j.c.b.c.e.a.k8
import j.c.b.c.e.a.lk2
import j.c.b.c.e.a.qk2
import j.c.b.c.e.a.r_2
import j.c.b.c.e.a.tn2
import j.c.b.c.e.a.un2
import j.c.b.c.e.a.vk2
import j.c.b.c.e.a.wl2
import j.c.b.c.e.a.y2
import j.c.b.c.e.a.zl2

import java.util.Date
import java.util.Objects

object AdManager {

    var interstitialAd: j.c.b.c.a.b0.a? = null
    var nativeAd: j.c.b.c.a.d0.b? = null
    /**
     * Flipped by toggleAd and also reset to false by showStartAppAd.
     */
    var shouldShowAd = false
    var adShown = false
    /**
     * Set by the show listeners' c() and cleared by their a(); while true, showRewarded does
     * nothing even with a loaded rewarded ad.
     */
    var clicked = false
    var rewardedAd: j.c.b.c.a.v.a? = null
    /**
     * Epoch milliseconds of the last rewarded load, set in RewardedLoadCallback; 0 until the first
     * load.
     */
    var rewardedLoadTime: Long = 0
    /**
     * Each load reads its ID at call time, so these must be assigned before the matching load
     * runs.
     */
    var interstitialAdUnitId = ""
    var nativeAdUnitId = ""
    var rewardedAdUnitId = ""

    fun isInterstitialLoaded(): Boolean {
        return interstitialAd != null
    }

    fun isRewardedLoaded(): Boolean {
        // A loaded ad is treated as stale after four hours
        val expired = (Date().time - rewardedLoadTime) >= 4*60*60*1000
        return rewardedAd != null && !expired
    }

    fun loadInterstitial(ctx: Context) {
        // InterstitialAdListener clears the field after showing, which lets the next call reload.
        if (isInterstitialLoaded())
            return
        val requestBuilder = tn2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = un2(requestBuilder)
        val adUnitId = interstitialAdUnitId
        val loadCallback = AdLoadCallback()
        i.u.a.g(ctx, "Context cannot be null.")
        i.u.a.g(adUnitId, "AdUnitId cannot be null.")
        i.u.a.g(loadCallback, "LoadCallback cannot be null.")
        val loader = k8(ctx, adUnitId)
        try {
            // The loaded ad arrives later in AdLoadCallback.b, not as a result of this call.
            loader.b.S5(jk2.a(ctx, adRequest), bk2(loadCallback, loader))
        } catch (ex: RemoteException) {
            d.o1("#007 Could not call remote method.", ex)
            // On a failed remote call, the callback's a() receives an error object directly.
            loadCallback.a(o_2(0, "Internal Error.", "com.google.android.gms.ads", null, null))
        }
    }

    fun loadNativeAd(ctx: Context, callback: () -> (Unit)) {
        // With a native ad already cached, runs callback and returns.
        if (nativeAd != null) return callback()
        val adUnitId = nativeAdUnitId
        i.u.a.g(ctx, "context cannot be null")
        val clientApi: vk2 = gl2.j.b
        val adapterCreator = db()
        Objects.requireNonNull(clientApi)
        // The ad listener, the callback listener and the options must all be set on this builder
        // before i4() builds the loader.
        val builder = bl2(clientApi, ctx, adUnitId, adapterCreator).b(ctx, false) as wl2

        try {
            // The ad itself is stored by NativeAdCallback.instance, separately from the caller's
            // callback.
            builder.l5(he(NativeAdCallback.instance))
        } catch (ex: RemoteException) {
            d.j1("Failed to add google native ad listener", ex)
        }

        // The caller's callback runs from both y and t of AdCallbackListener, so it also fires on
        // error.
        val adListener = AdCallbackListener(callback)
        try {
            builder.x0(ck2(adListener))
        } catch (ex: RemoteException) {
            d.j1("Failed to set AdListener.", ex)
        }

        val options = j.c.b.c.a.d0.c.a().a()
        var adLoader: e? = null
        try {
            val videoOptions = options.e
            builder.u3(y2(4, options.a, -1, options.c, options.d, if (videoOptions != null) r_2(videoOptions) else null, options.f, options.b))
        } catch (ex: RemoteException) {
            d.j1("Failed to specify native ad options", ex)
        }
        try {
            // If i4() throws, adLoader stays null and the safe calls below skip the request.
            adLoader = e(ctx, builder.i4())
        } catch (ex: RemoteException) {
            d.f1("Failed to build AdLoader.", ex)
        }

        val requestBuilder = tn2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = un2(requestBuilder)
        try {
            adLoader?.b?.b1(jk2.a(adLoader.a, adRequest))
        } catch (ex: RemoteException) {
            d.f1("Failed to load ad.", ex)
        }
    }

    fun loadRewardedAd(activity: Activity, callback: () -> Unit) {
        // While a fresh rewarded ad is cached, runs callback and returns.
        if (isRewardedLoaded()) return callback()

        val requestBuilder = tn2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = un2(requestBuilder)
        val adUnitId = rewardedAdUnitId
        // RewardedLoadCallback stores the ad and its load time, then runs callback on either
        // success or failure.
        val loadCallback = RewardedLoadCallback(callback)
        i.u.a.g(activity, "Context cannot be null.")
        i.u.a.g(adUnitId, "adUnitId cannot be null.")
        val adapterCreator = db()
        try {
            val adSize = lk2.e()
            val clientApi: vk2 = gl2.j.b
            Objects.requireNonNull(clientApi)
            val loader = al2(clientApi, activity, adSize, adUnitId, adapterCreator).b(activity, false) as zl2
            loader.E3(qk2(1))
            loader.x3(hg2(loadCallback, adUnitId))
            loader.L2(jk2.a(activity, adRequest))
        } catch (ex: RemoteException) {
            // Only logging happens here; callback is not run on this path.
            d.o1("#007 Could not call remote method.", ex)
        }
    }

    fun toggleAd(activity: Activity) {
        // Starting from false, call 1 only sets the flag, and call 2 shows and resets it, so every
        // second call shows.
        if (shouldShowAd) {
            AdManager.showInterstitial(activity)
            shouldShowAd = false
        } else {
            shouldShowAd = true
        }
    }

    fun showInterstitial(activity: Activity) {
        if (isInterstitialLoaded()) {
            // The listener is attached before showing, so its callbacks clear interstitialAd and
            // trigger a reload.
            interstitialAd!!.a(InterstitialAdListener(activity))
            interstitialAd!!.b(activity)
        } else {
            // With nothing loaded, StartApp shows now and a load starts for the next call.
            showStartAppAd(activity)
            loadInterstitial(activity)
        }
    }

    fun showRewarded(activity: Activity) {
        if (isRewardedLoaded()) {
            if (!clicked) {
                rewardedAd!!.a(InterstitialRetryListener(activity))
                rewardedAd!!.b(activity)
            }
        }
        else {
            // Falls back to an interstitial, which may itself fall back to StartApp, and loads a
            // rewarded ad with a no-op callback.
            showInterstitial(activity)
            loadRewardedAd(activity, UnitAction.instance)
        }
    }

    fun showStartAppAd(ctx: Context) {
        // Also clears shouldShowAd, so the toggle restarts its two-call count.
        adShown = true
        StartAppAd.showAd(ctx)
        shouldShowAd = false
    }

    /**
     * Keeps the loaded interstitial; a failed load leaves nothing stored.
     */
    class AdLoadCallback : j.c.b.c.a.d() {
        /**
         * Storing the ad here makes isInterstitialLoaded true, which blocks further loads until a
         * listener clears it.
         */
        override fun b(ad: j.c.b.c.a.b0.a) {
            AdManager.interstitialAd = ad
        }
    }
}
