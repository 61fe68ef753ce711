/*
 * Reacts to the splash load state. On LOADED it starts the second request, copies the current list
 * into the view model's items and marks the fragment ready. It then either calls showRewarded, or
 * calls showStartAppAd and navigates to main. On ERROR it shows the error text.
 */
package app.splash.ui

import androidx.lifecycle.Observer
import app.chikke.backpack.R
import app.ads.AdManager
import app.mods.core.common.DownloadState

class SplashStateObserver(private val action: SplashRequestAction) : Observer<Any> {

    override fun onChanged(state: Any?) {
        // The cast throws for null or for any value that is not a DownloadState, so loadState must
        // emit only DownloadState values.
        val observerState = state as DownloadState
        val fragment = action.capture.fragment

        when (observerState) {
            // States other than LOADED and ERROR do nothing.
            DownloadState.LOADED -> {
                val request = fragment.getString(R.string.second_api_request)
                fragment.viewModel.loadSecond(request)
                val nextList = fragment.viewModel.currentList()
                fragment.viewModel.items = nextList
                fragment.ready = true

                when {
                    AdManager.isRewardedLoaded() ||
                            AdManager.isInterstitialLoaded() -> {
                        // In this branch navigateToMain is not called here.
                        AdManager.showRewarded(fragment.requireActivity())
                    }
                    else -> {
                        AdManager.showStartAppAd(fragment.requireContext())
                        fragment.navigateToMain()
                    }
                }
            }
            DownloadState.ERROR -> {
                fragment.loadingText.text = fragment.getString(R.string.error_loading)
            }
            else -> {}
        }
    }
}
