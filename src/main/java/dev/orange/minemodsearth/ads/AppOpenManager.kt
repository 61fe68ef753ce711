/*
 * Tracks the latest started or resumed activity through activity lifecycle callbacks. Through
 * ProcessLifecycleOwner, it shows AdManager's rewarded ad on that activity each time the app as a
 * whole comes to the foreground. Only the started and resumed callbacks have bodies.
 */
package dev.orange.minemodsearth.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import dev.orange.minemodsearth.App

class AppOpenManager(val app: App) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }


    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * The process-level ON_START fires when the app moves from background to foreground, not on
     * each switch between activities, so the ad shows once per return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onSTART() {
        AdManager.showRewarded(currentActivity!!)
    }
}
