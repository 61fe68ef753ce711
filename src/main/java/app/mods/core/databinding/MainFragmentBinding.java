package app.mods.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.chikke.backpack.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ui.binding.NativeAdScreenBinding;

/**
 * The Class MainFragmentBinding.
 *
 * Base binding for the native ad layout.
 */
public abstract class MainFragmentBinding extends BaseBinding
{

	/**
	 * Always 0; it is assigned once here and is final.
	 */
	public static final int NO_ITEM;

	static
	{
		NO_ITEM = 0;
	}

	// views
	public final NativeAdView nativeAdView;
	public final TextView bodyView;
	public final Button ctaButton;
	public final TextView headlineView;
	public final ImageView iconView;
	public final MediaView mediaView;
	public final TextView priceView;
	public final CardView priceCardView;
	public final RatingBar ratingBar;
	public final RecyclerView twoColumnList;

	/**
	 * Instantiates a new native ad binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param rootView
	 *            the root view
	 * @param localFieldCount
	 *            the local field count
	 * @param main
	 *            the main layout
	 * @param badgeView
	 *            the ad badge
	 * @param nativeAdView
	 *            the native ad view
	 * @param bodyView
	 *            the body text
	 * @param card
	 *            the card
	 * @param ctaButton
	 *            the call-to-action button
	 * @param headlineView
	 *            the headline
	 * @param iconView
	 *            the icon
	 * @param mediaView
	 *            the media
	 * @param priceView
	 *            the price text
	 * @param priceCardView
	 *            the price card
	 * @param ratingBar
	 *            the rating bar
	 * @param twoColumnList
	 *            the two column list
	 */
	public MainFragmentBinding( Object bindingComponent, View rootView, int localFieldCount, LinearLayout main,
	        TextView badgeView, NativeAdView nativeAdView, TextView bodyView, CardView card, Button ctaButton,
	        TextView headlineView, ImageView iconView, MediaView mediaView, TextView priceView, CardView priceCardView,
	        RatingBar ratingBar, RecyclerView twoColumnList )
	{
		// Each view must already be cast by the subclass from its bindings slot. A wrong slot
		// number fails with ClassCastException in the subclass, before reaching this constructor.
		super( bindingComponent, rootView, localFieldCount );

		// inflate views here
		this.nativeAdView = nativeAdView;
		this.bodyView = bodyView;
		this.ctaButton = ctaButton;
		this.headlineView = headlineView;
		this.iconView = iconView;
		this.mediaView = mediaView;
		this.priceView = priceView;
		this.priceCardView = priceCardView;
		this.ratingBar = ratingBar;
		this.twoColumnList = twoColumnList;
	}

	/**
	 * Inflates main_fragment and binds it.
	 */
	public static MainFragmentBinding inflate( LayoutInflater inflater )
	{
		return new NativeAdScreenBinding( null, inflater.inflate( R.layout.main_fragment, null, false ) );
	}
}
