/*
 * Stores a loaded rewarded ad and its load time for the four-hour freshness check, then runs the
 * callback; a failure only runs it.
 */
package app.ads

import j.c.b.c.a.o_2

import java.util.Date

class RewardedLoadCallback(private val callback: () -> Unit) : j.c.b.c.a.v.a.a_2() {
    override fun a(error: o_2) {
        callback()
    }

    override fun b(ad: j.c.b.c.a.v.a) {
        AdManager.rewardedAd = ad
        AdManager.rewardedLoadTime = Date().time
        callback()
    }
}
