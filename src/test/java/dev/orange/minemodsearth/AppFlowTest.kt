/*
 * End-to-end Robolectric tests that launch MainActivity against a server and follow the user's
 * path: splash, the grid of mods with the native ad, a mod page and back, plus failed loads and
 * early exits. JUnit makes a new instance per test method, so each test gets its own server, and
 * stop() stops it before freshProcess(). Assertions read the grid adapter's items, the views on
 * screen and AdManager's cached ads.
 */
package dev.orange.minemodsearth

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.AdManager
import app.chikke.backpack.R
import app.moreapps.adapter.ModListAdapter
import com.google.android.gms.ads.nativead.NativeAd
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import j.c.b.c.a.AdStandInActivity
import dev.orange.minemodsearth.ui.mod.ModFragment
import dev.orange.minemodsearth.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    private val server = startServer()

    @After
    fun stop() {
        server.stop(0)
        freshProcess()
    }

    @Test
    fun splashLeadsToGridOfServedModsInIncludeOrderWithTheAdAmongThem() {
        val app = launchToGrid()
        val items = (grid(app).adapter as ModListAdapter).items
        // The ad lands at index 2 because after the second mod (index 1) (1 + 1) % 2 == 0 adds it,
        // and with one ad allowed none follows the fourth, giving mod, mod, ad, mod, mod.
        assertEquals(listOf("Pocket Furniture", "Stone Golems", "Frost Biome", "Sky Islands"),
            items.filterIsInstance<ModEntity>().map { it.title.rendered })
        // one ad (nativeAdCount) after every second mod (nativeAdInterval)
        assertEquals(listOf(2), items.indices.filter { items[it] is NativeAd })
        assertEquals("Placeholder ad", app.get().findViewById<TextView>(R.id.native_headline).text)
        assertEquals("Install", app.get().findViewById<TextView>(R.id.native_cta).text)
        // the splash is off the back stack
        assertNull(app.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.find { it is SplashFragment })
    }

    @Test
    fun reopenedInTheSameProcessTheAppGoesFromTheSplashToTheGridAgain() {
        val first = launchToGrid()
        // With the splash off the back stack, back from the grid finishes the activity.
        first.get().onBackPressed()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
        // the process lives on: the launcher activity alone is created again
        val app = launchToGrid(Robolectric.buildActivity(MainActivity::class.java).setup())
        assertEquals(4, (grid(app).adapter as ModListAdapter).items.filterIsInstance<ModEntity>().size)
    }

    @Test
    fun leavingTheSplashBeforeItsAdsLoadEndsItsLoadsWithoutACrash() {
        // resumed but not yet shown, so the splash's ad loads are still on their way
        fun openAndLeave() {
            val app = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
            assertTrue(screen(app) is SplashFragment)
            app.get().onBackPressed()
            assertTrue(app.get().isFinishing)
            app.pause().stop().destroy()
            // Five seconds of looper time let the loads begun on the splash finish after the
            // activity is destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        openAndLeave()
        assertNotNull(AdManager.rewardedAd)
        assertNull(AdManager.nativeAd)
        // with the rewarded ad cached, the native load starts at once and ends after the splash is left
        openAndLeave()
        assertNotNull(AdManager.nativeAd)
    }

    @Test
    fun failedLoadShowsErrorAndStaysOnSplash() {
        // The server is stopped before launch, so the mod request fails and the view model's load
        // state becomes ERROR.
        server.stop(0)
        val app = AppStart.launch()
        val text = app.get().findViewById<TextView>(R.id.loadingTxt)
        AppStart.waitFor { text.text == app.get().getString(R.string.error_loading) }
        assertTrue(screen(app) is SplashFragment)
    }

    @Test
    fun withEveryAdLoadFailingTheGridShowsWithTheNativeBlockHidden() {
        // No native ad is cached, so currentList() adds none and the items are just the four mods.
        AdStandInActivity.failLoads = true
        val app = launchToGrid()
        assertEquals(4, (grid(app).adapter as ModListAdapter).items.size)
        assertEquals(View.GONE, app.get().findViewById<View>(R.id.native_ad_view).visibility)
        assertNull(AdManager.nativeAd)
    }

    @Test
    fun tappingModOpensItsPageAndBackReturnsWithEverySecondCallShowingAnAd() {
        val app = launchToGrid()
        // Sets the toggle's phase: the tap below shows no ad, so the back press after it is the
        // one that does.
        AdManager.shouldShowAd = false
        // Adapter position 4 is the fourth mod, Sky Islands, because the ad takes position 2.
        tapMod(app, 4)
        val mod = screen(app) as ModFragment
        assertEquals("Sky Islands", mod.requireView().findViewById<TextView>(R.id.textView).text)
        assertNull(shadowOf(app.get()).nextStartedActivity)
        // back off the main screen is the second toggle: the ad shows
        app.get().onBackPressed()
        AppStart.waitFor { screen(app) !is ModFragment }
        // showAd returns true only if an activity was started, so this also asserts that the ad
        // was shown.
        assertTrue(AppStart.showAd(app))
        // Waits for the grid to lay out its tiles again after the ad closes.
        AppStart.waitFor { grid(app).childCount > 0 }
    }
}
