package app.splash.ui

import androidx.lifecycle.Observer
import app.chikke.backpack.R
import app.ads.AdManager
import app.mods.core.common.DownloadState
import java.util.ArrayList

/**
 * Any value other than a DownloadState, null included, makes the cast below throw.
 */
class SplashStateObserver(private val outer: SplashRequestAction) : Observer<Any> {

    override fun onChanged(state: Any?) {
        val observerState = state as DownloadState
        val fragment = outer.outer.fragment

        // the states are told apart by their ordinal
        when (observerState.ordinal) {
            // States other than ordinals 1 and 10 do nothing.
            1 -> {
                val request = fragment.getString(R.string.second_api_request)
                fragment.viewModel.loadSecond(request)
                val adCount = fragment.resources.getInteger(R.integer.nativeAdCount)
                val list = ArrayList<Any>()
                val interval = fragment.resources.getInteger(R.integer.nativeAdInterval)

                val nextList = fragment.viewModel.currentList()
                fragment.viewModel.items = nextList
                fragment.ready = true

                val instance = AdManager.instance
                // When a rewarded or interstitial ad is loaded, only showRewarded runs and
                // navigation is not started here; otherwise a StartApp ad is shown and navigation
                // starts at once.
                when {
                    instance.isRewardedLoaded() ||
                            instance.isInterstitialLoaded() -> {
                        instance.showRewarded(fragment.requireActivity())
                    }
                    else -> {
                        instance.showStartAppAd(fragment.requireContext())
                        fragment.navigateToMain()
                    }
                }
            }
            10 -> {
                fragment.loadingText.text = fragment.getString(R.string.error_loading)
            }
        }
    }
}
