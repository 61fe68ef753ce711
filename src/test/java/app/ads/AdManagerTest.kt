/*
 * Robolectric tests of AdManager's shared state: app start, the process-start ad, the
 * every-second-call toggle, the rewarded fallback chain, interstitial clearing and reloading, and
 * failed loads. Tests set AdManager's fields directly and then check which activity was started;
 * AdStandInActivity's name means an ad was shown, and null means none. Loads finish only as
 * main-looper work, so tests call idle() before checking them.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.chikke.backpack.R
import dev.orange.minemodsearth.App
import dev.orange.minemodsearth.InitListener
import dev.orange.minemodsearth.freshProcess
import j.c.b.c.a.AdStandInActivity
import j.c.b.c.e.a.xn2
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart.Companion.find
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * This is 14,400,000 ms. A rewarded ad one minute younger than this is still shown, and one
     * exactly this old is not.
     */
    private val fourHours = 4 * 60 * 60 * 1000L

    @After
    fun reset() = freshProcess()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * nextStartedActivity removes the intent it returns, so each call sees only activities started
     * since the previous call.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun appStartReadsLinksAndInitialisesAds() {
        // The ads SDK state is per process and outlives earlier tests: start it afresh.
        val sdk = xn2.e()
        sdk.d_3 = false; sdk.e = false; sdk.g = null; sdk.a_4.clear()
        // The links are blanked so the two equality checks prove that onCreate() set them from the
        // string resources.
        App.mainApiLink = ""; App.secondApiLink = ""
        app.onCreate()
        assertEquals(app.getString(R.string.main_api_link), App.mainApiLink)
        assertEquals(app.getString(R.string.second_api_link), App.secondApiLink)
        assertNotNull(sdk.g)
        assertEquals(listOf(InitListener.instance), sdk.a_4)
        idle()
        assertTrue(sdk.e && !sdk.d_3 && sdk.a_4.isEmpty())
    }

    @Test
    fun processStartShowsStartAppAdAndLoadsInterstitial() {
        // Registers ProcessLifecycleOwner as a real launch does, so the activity start below
        // counts as a process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val a = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(AdManager.adShown)
        assertNull(started(a.get()))
        // The interstitial is only in place after the looper runs.
        idle()
        assertNotNull(AdManager.interstitialAd)
    }

    @Test
    fun toggleAdShowsOnEverySecondCall() {
        val a = activity()
        AdManager.interstitialAd = j.c.b.c.a.b0.a()
        AdManager.toggleAd(a)
        assertNull(started(a))
        AdManager.toggleAd(a)
        assertEquals(AdStandInActivity::class.java.name, started(a))
        AdManager.toggleAd(a)
        assertNull(started(a))
    }

    @Test
    fun showRewardedFallsBackFromStaleOrFailingRewardedToInterstitialToStartApp() {
        val a = activity()
        AdManager.rewardedAd = j.c.b.c.a.v.a()
        AdManager.rewardedLoadTime = Date().time - fourHours + 60_000
        // Loaded 3 h 59 min ago, so it is still fresh: it is shown and adShown stays false.
        AdManager.showRewarded(a)
        assertEquals(AdStandInActivity::class.java.name, started(a))
        assertFalse(AdManager.adShown)

        AdManager.rewardedLoadTime = Date().time - fourHours
        // It is stale now: no activity starts, adShown is set, and once the looper runs an
        // interstitial and a rewarded ad are both loaded.
        AdManager.showRewarded(a)
        assertNull(started(a))
        assertTrue(AdManager.adShown)
        idle()
        assertNotNull(AdManager.interstitialAd)
        assertTrue(AdManager.isRewardedLoaded())

        AdManager.adShown = false
        AdManager.rewardedLoadTime = Date().time - fourHours
        // Stale again, but now the interstitial loaded above is shown instead.
        AdManager.showRewarded(a)
        assertEquals(AdStandInActivity::class.java.name, started(a))
        assertFalse(AdManager.adShown)

        // a fresh rewarded ad that fails to show falls back to the interstitial and is not shown again
        idle()
        val broken = j.c.b.c.a.v.a()
        AdManager.rewardedAd = broken
        AdManager.rewardedLoadTime = Date().time
        // The error goes to InterstitialRetryListener directly, and the interstitial is started at
        // once.
        InterstitialRetryListener(a).b(j.c.b.c.a.a(0, "Show failed.", "com.google.android.gms.ads", null))
        assertEquals(AdStandInActivity::class.java.name, started(a))
        AdManager.showRewarded(a)
        idle()
        // The next showRewarded does not reuse broken; after the looper runs a new rewarded ad is
        // in place.
        assertNotSame(broken, AdManager.rewardedAd)
    }

    @Test
    fun dismissedOrFailingInterstitialIsClearedAndNextLoaded() {
        val a = activity()
        val used = j.c.b.c.a.b0.a()
        AdManager.interstitialAd = used
        AdManager.showInterstitial(a)
        // Robolectric only records started intents, so the ad activity is built from the intent
        // here to reach its Close button.
        val ad = Robolectric.buildActivity(AdStandInActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertTrue(AdManager.clicked)
        find(ad.window.decorView) { it is Button && it.text == "Close" }!!.performClick()
        assertNull(AdManager.interstitialAd)
        assertFalse(AdManager.clicked)
        assertTrue(AdManager.adShown)
        idle()
        assertNotNull(AdManager.interstitialAd)
        assertNotSame(used, AdManager.interstitialAd)

        // one that fails to show is cleared too: the next show falls back to StartApp and loads anew
        val broken = AdManager.interstitialAd
        InterstitialAdListener(a).b(j.c.b.c.a.a(0, "Show failed.", "com.google.android.gms.ads", null))
        AdManager.showInterstitial(a)
        assertNull(started(a))
        idle()
        assertNotSame(broken, AdManager.interstitialAd)
    }

    @Test
    fun loadedRewardedIsNotShownWhileClicked() {
        val a = activity()
        AdManager.rewardedAd = j.c.b.c.a.v.a()
        AdManager.rewardedLoadTime = Date().time
        // While clicked is true, showRewarded starts nothing and loads no interstitial even after
        // the looper runs; the cached rewarded ad is kept and shown once clicked is cleared.
        AdManager.clicked = true
        AdManager.showRewarded(a)
        idle()
        assertNull(started(a))
        assertFalse(AdManager.adShown)
        assertNull(AdManager.interstitialAd)
        AdManager.clicked = false
        AdManager.showRewarded(a)
        assertEquals(AdStandInActivity::class.java.name, started(a))
    }

    @Test
    fun failedLoadsStillRunTheirCallbacks() {
        val a = activity()
        // With loads set to fail, both callbacks still run and no ad is cached, so code waiting on
        // a callback carries on.
        AdStandInActivity.failLoads = true
        var rewarded = false
        var native = false
        AdManager.loadRewardedAd(a) { rewarded = true }
        AdManager.loadNativeAd(a) { native = true }
        idle()
        assertTrue(rewarded && native)
        assertNull(AdManager.rewardedAd)
        assertNull(AdManager.nativeAd)
    }
}
