/*
 * Handles a mod click by first advancing AdManager's every-second-call ad toggle, then navigating
 * from the main fragment to the mod fragment with the clicked position under "position".
 */
package app.ui.home

import android.app.Activity
import android.os.Bundle

import app.ads.AdManager
import app.chikke.backpack.R
import app.mods.core.common.listener.ModClickListener

import androidx.navigation.Navigation

class ModNavigator(private val activity: Activity): ModClickListener {

    override fun onClick(position: Int) {
        AdManager.toggleAd(activity)
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.action_mainFragment_to_modFragment, Bundle().apply {
            putInt("position", position)
        })
    }
}
