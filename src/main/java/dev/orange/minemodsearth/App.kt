/*
 * Sets up process-wide state when the application starts. It copies two API links from string
 * resources into the companion object, sets up the ads SDK and starts YandexMetrica analytics. It
 * then adjusts StartApp and finally builds an AppOpenManager. The ads setup runs inside
 * synchronized blocks on the object from xn2.e(), and its flags d_3 and e decide whether the full
 * setup runs or the listener is only queued. Code that reads mainApiLink or secondApiLink sees
 * empty strings until this onCreate has run.
 */
package dev.orange.minemodsearth

import android.os.RemoteException
import app.chikke.backpack.R
import app.mods.core.BaseApplication
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dev.orange.minemodsearth.ads.AppOpenManager
import j.c.b.c.a.r_2
import j.c.b.c.b.l.d
import j.c.b.c.c.b
import j.c.b.c.e.a.ao2
import j.c.b.c.e.a.co2
import j.c.b.c.e.a.db
import j.c.b.c.e.a.gl2
import j.c.b.c.e.a.l0
import j.c.b.c.e.a.tk
import j.c.b.c.e.a.um2
import j.c.b.c.e.a.wa
import j.c.b.c.e.a.xn2
import j.c.b.c.e.a.y
import j.c.b.c.e.a.zn2

class App : BaseApplication() {

    companion object {
        /**
         * These are mutable globals shared by the whole process, and each stays empty until
         * App.onCreate reads its string resource.
         */
        var mainApiLink: String = ""
        var secondApiLink: String = ""
    }

    override fun onCreate() {
        super.onCreate()

        mainApiLink = getString(R.string.main_api_link)
        secondApiLink = getString(R.string.second_api_link)

        val testDevices = listOf("39A1A79BB16882276615175F7D4B84B9")
        val testDeviceIds = ArrayList<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(testDevices)
        val requestConfiguration = r_2(-1, -1, null, testDeviceIds, null)

        // Apply the request configuration with the test devices
        val settingsManager = xn2.e()
        // Writes g while holding the b lock, which the setup block below also takes, so the two
        // never interleave.
        synchronized(settingsManager.b) {
            settingsManager.g = requestConfiguration
        }

        // Initialize the ads SDK once; later callers are only queued as listeners
        val listener = InitListener.instance
        val initManager = xn2.e()
        synchronized(initManager.b) {
            // There are three cases. If d_3 is already set, the listener is only added. If e is
            // set, a() is called instead. Otherwise d_3 is set before any work starts, so a second
            // call during setup takes the first branch.
            if (initManager.d_3) {
                xn2.e().a_4.add(listener)
            } else if (initManager.e) {
                initManager.a()
            } else {
                initManager.d_3 = true
                xn2.e().a_4.add(listener)
                // A RemoteException from any step leaves d_3 true, so later calls only queue their
                // listener and the setup here is not run again.
                try {
                    if (wa.b == null) {
                        wa.b = wa()
                    }
                    wa.b.a(this, null)
                    initManager.d(this)
                    initManager.c.D0(initManager.a(null))
                    initManager.c.O4(db())
                    initManager.c.K()
                    val service: um2 = initManager.c
                    val initCallback = ao2(initManager, this)
                    service.A6(null, b(initCallback))
                    l0.a(this)
                    val initFlag: y<Boolean> = l0.R2
                    // Only when the check on l0.R2 fails and initManager.b() does not end in "0"
                    // is the message logged, h replaced and a zn2 holding the listener posted to
                    // tk.b.
                    if (!gl2.j.f.a(initFlag) && !initManager.b().endsWith("0")) {
                        d.t1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        initManager.h = co2(initManager)
                        tk.b.post(zn2(initManager, listener))
                    }
                } catch (e: RemoteException) {
                    d.j1("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        val config = YandexMetricaConfig.newConfigBuilder(
            getString(R.string.app_metrica)
        ).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        StartAppAd.disableSplash()
        StartAppSDK.setTestAdsEnabled(false)

        // The instance is not stored, but it stays reachable through the lifecycle registrations
        // that its init block makes.
        AppOpenManager(this)
    }


}
