package dev.orange.minemodsearth

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.chikke.backpack.R
import com.sun.net.httpserver.HttpServer
import j.c.b.c.a.AdStandInActivity
import org.robolectric.android.controller.ActivityController
import start.AppStart
import java.net.URI
import java.nio.file.Path
import java.nio.file.Paths

/** Starts the stubs/ web API server on the port of the app's settings. */
fun startServer(): HttpServer = Class.forName("ModsServer").getMethod("start", Int::class.java, Path::class.java)
    .invoke(null, URI(App.mainApiLink).port, Paths.get("stubs/server/data")) as HttpServer

/**
 * Robolectric keeps statics between the tests of a class: after a test, puts back the ad state and
 * the process lifecycle that the next test's new process starts with.
 */
fun freshProcess() {
    AdManager.apply { interstitialAd = null; rewardedAd = null; nativeAd = null; rewardedLoadTime = 0 }
    AdManager.apply { shouldShowAd = false; adShown = false; clicked = false }
    AdStandInActivity.failLoads = false
    val owner = ProcessLifecycleOwner.get()
    val registry = owner.lifecycle as LifecycleRegistry
    val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap")
        .apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
    observers.map { it.key }.forEach(registry::removeObserver)
    if (registry.currentState != Lifecycle.State.INITIALIZED) registry.currentState = Lifecycle.State.CREATED
    for ((name, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true))
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
}

/** Launches the app and waits, closing the ad on the way, until the main grid is filled. */
fun launchToGrid(app: ActivityController<MainActivity> = AppStart.launch()): ActivityController<MainActivity> {
    AppStart.waitFor { AppStart.showAd(app) || AppStart.leftSplash(app) }
    AppStart.waitFor { AppStart.leftSplash(app) && grid(app).childCount > 0 }
    return app
}

fun grid(app: ActivityController<MainActivity>) = app.get().findViewById<RecyclerView>(R.id.two_column_rv)

fun screen(app: ActivityController<MainActivity>): Fragment =
    app.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

/** Taps the image of the grid item at the position. */
fun tapMod(app: ActivityController<MainActivity>, position: Int) {
    val main = screen(app)
    grid(app).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.modItem_imageView)
        .performClick()
    AppStart.waitFor { screen(app) !== main && screen(app).view != null }
}
