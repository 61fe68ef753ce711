package dev.orange.minemodsearth.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import app.ads.AdManager
import app.chikke.backpack.R
import app.chikke.backpack.databinding.FragmentSplashBinding
import app.splash.ui.BaseFragment
import app.splash.ui.SplashLoadCapture
import app.splash.ui.SplashRequestAction

import dev.orange.minemodsearth.viewmodel.MainViewModel

class SplashFragment : BaseFragment() {
    val viewModel: MainViewModel by activityViewModels()
    var ready = false
    lateinit var loadingText: TextView

    override fun onResume() {
        super.onResume()
        // Rechecked here because the ad flag can be set while this fragment is paused, after the
        // load callback has already run and found it unset.
        navigateToMain()
    }

    // Leaves the splash screen only once loading has finished and the ad flag is set
    fun navigateToMain() {
        if (ready && AdManager.adShown) {
            // The inclusive pop removes the splash from the back stack, so Back from the main
            // screen does not return here.
            findNavController().popBackStack(R.id.splashFragment, true)
            findNavController().navigate(R.id.mainFragment, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSplashBinding.inflate(inflater).let {
            // Assigned before the loads start because their callback writes to it.
            loadingText = it.loadingTxt

            val apiRequest = getString(R.string.main_api_request)
            AdManager.loadRewardedAd(requireActivity())
            {

                // The native ad is requested only from the rewarded-ad callback, so ready waits
                // for both loads. A splash left before a load ends goes no further.
                if (!isAdded) return@loadRewardedAd
                AdManager.loadNativeAd(requireContext()) {
                    if (isAdded) SplashRequestAction(SplashLoadCapture(this, apiRequest)).invoke()
                }
            }

            it.root
        }
    }
}
