/*
 * Hosts the navigation graph, passes ad unit IDs from resources to AdManager, and starts an
 * interstitial load when none is cached. A destination listener keeps currentDestinationId up to
 * date. onBackPressed reads that value to call AdManager.toggleAd on every back press except on
 * mainFragment.
 */
package dev.orange.minemodsearth

import android.os.Bundle
import android.os.RemoteException
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.chikke.backpack.R
import app.mods.core.BaseActivity
import app.ads.AdManager
import j.c.b.c.a.d
import j.c.b.c.a.o_2
import j.c.b.c.e.a.bk2
import j.c.b.c.e.a.jk2
import j.c.b.c.e.a.k8
import j.c.b.c.e.a.tn2
import j.c.b.c.e.a.un2

class MainActivity : BaseActivity() {
    /**
     * Holds 0 until the navigation listener first fires, and since resource IDs are nonzero, a
     * back press before then counts as not being on mainFragment.
     */
    private var currentDestinationId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        val interAdUnitId = getString(R.string.inter_ad)
        val nativeAdUnitId = getString(R.string.native_ad_modpage)
        // The rewarded unit is read from R.string.open_ad, and AppOpenManager shows this rewarded
        // ad whenever the app returns to the foreground.
        val rewardedAdUnitId = getString(R.string.open_ad)
        AdManager.interstitialAdUnitId = interAdUnitId
        AdManager.nativeAdUnitId = nativeAdUnitId
        AdManager.rewardedAdUnitId = rewardedAdUnitId
        // Load an interstitial (with a test device) when none is loaded yet
        if (AdManager.interstitialAd == null) {
            // This is skipped when AdManager.interstitialAd is already set, for example when the
            // activity is recreated, so a cached ad is not requested again.
            val requestBuilder = tn2()
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = un2(requestBuilder)
            val adUnitId = AdManager.interstitialAdUnitId
            val loadCallback: d = AdManager.AdLoadCallback()
            i.u.a.g(this, "Context cannot be null.")
            i.u.a.g(adUnitId, "AdUnitId cannot be null.")
            i.u.a.g(loadCallback, "LoadCallback cannot be null.")
            val interstitial = k8(this, adUnitId)
            try {
                // Both outcomes reach loadCallback. bk2 wraps it for the remote call, while a
                // RemoteException hands it an o_2 built with "Internal Error.", so the callback
                // learns of a failure either way.
                interstitial.b.S5(jk2.a(this, adRequest), bk2(loadCallback, interstitial))
            } catch (e: RemoteException) {
                j.c.b.c.b.l.d.o1("#007 Could not call remote method.", e)
                loadCallback.a(o_2(0, "Internal Error.", "com.google.android.gms.ads", null, null))
            }
        }
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        val callback = NavController.OnDestinationChangedListener { _, destination, _ ->
            currentDestinationId = destination.id
        }
        // Report the current destination right away, then listen for changes
        navController.addOnDestinationChangedListener(callback)
    }

    override fun onBackPressed() {
        // toggleAd runs before super.onBackPressed, so the ad is triggered while this screen is
        // still current; on mainFragment the back press goes straight through.
        if (currentDestinationId != R.id.mainFragment)
            AdManager.toggleAd(this)
        super.onBackPressed()
    }
}
