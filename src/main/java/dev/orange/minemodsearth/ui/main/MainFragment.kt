/*
 * Builds the home screen view: a two-column grid of the MainViewModel's items, shown through an
 * adapter given a ModNavigator, plus a native ad panel filled from AdManager.nativeAd. When no
 * native ad is cached, the panel is hidden and a load is requested instead.
 */
package dev.orange.minemodsearth.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.mods.core.databinding.MainFragmentBinding
import app.moreapps.adapter.ModListAdapter
import app.ui.home.ModNavigator
import app.ui.home.SpacingItemDecoration
import app.ui.home.UnitAction
import dev.orange.minemodsearth.viewmodel.MainViewModel
import j.c.b.c.e.a.ee

class MainFragment : Fragment() {

    /**
     * activityViewModels scopes the view model to the hosting activity, so its items outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var binding: MainFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainFragmentBinding.inflate(inflater)
        val modNavigator = ModNavigator(requireActivity())
        val adapter = ModListAdapter(modNavigator).apply {
            items = viewModel.items
        }
        val gridLayoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.twoColumnList.layoutManager = gridLayoutManager
        // Adds spacing of 5 around cells; because binding is inflated anew on every onCreateView,
        // each new RecyclerView gets exactly one decoration.
        binding.twoColumnList.addItemDecoration(SpacingItemDecoration(5))
        binding.twoColumnList.adapter = adapter

        val nativeAd = AdManager.nativeAd
        if (nativeAd == null) {
            binding.nativeAdView.visibility = View.GONE
            // The panel stays hidden for this view while the load is requested with
            // UnitAction.instance as its callback.
            AdManager.loadNativeAd(requireContext(), UnitAction.instance)
        } else {
            binding.apply {
                headlineView.text = nativeAd.c()
                bodyView.text = nativeAd.a()
                // The rating bar is shown only when the ad has a rating; otherwise it keeps the
                // visibility set in the layout.
                if (nativeAd.g() != null) {
                    ratingBar.rating = nativeAd.g().toFloat()
                    ratingBar.visibility = View.VISIBLE
                }
                // Prefer the media content; fall back to the icon
                if (nativeAd.e() != null) {
                    nativeAdView.mediaView = mediaView
                    mediaView.setMediaContent(nativeAd.e())
                    iconView.visibility = View.GONE
                } else if (nativeAd.d() != null) {
                    iconView.setImageDrawable((nativeAd.d() as ee).b_3)
                    mediaView.visibility = View.GONE
                }
                val price = nativeAd.f()
                // A blank or null price leaves the price card as the layout sets it, so "Free"
                // would be shown but "  " would not.
                if (!price.isNullOrBlank()) {
                    priceView.text = nativeAd.f()
                    priceCardView.visibility = View.VISIBLE
                }
                ctaButton.text = nativeAd.b()
                nativeAdView.callToActionView = ctaButton
                // setNativeAd comes last, after mediaView and callToActionView are assigned, so
                // the ad view is given its assets before the ad is attached.
                nativeAdView.setNativeAd(nativeAd)
            }
        }
        return binding.root
    }


}
