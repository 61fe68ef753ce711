package app.ui.home

import android.app.Activity
import android.os.Bundle

import app.ads.AdManager
import app.chikke.backpack.R
import app.list.adapter.ModClickListener

import i.i.b.d

class ModNavigator(private val activity: Activity): ModClickListener {

    override fun onModClick(modId: Int) {
        // Toggled before navigating, so an ad appears on every second mod click.
        AdManager.toggleAd(activity)
        d.s(activity, R.id.navHostFragment).d(R.id.action_mainFragment_to_modFragment, Bundle().apply {
            putInt("modId", modId)
        })
    }
}
