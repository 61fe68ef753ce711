package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chikke.backpack.R;
import app.mods.core.databinding.MainFragmentBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The Class NativeAdScreenBinding.
 *
 * Binding for the native ad screen, rooted in a scroll view.
 */
public class NativeAdScreenBinding extends MainFragmentBinding
{
	// views for binding
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Values are indexes 1 to 13 into the bindings array, and 0 is the root NestedScrollView.
		// The casts in the private constructor must match, for example native_cta is 12 and is
		// cast to Button.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main, 1);
		sViewsWithIds.put(R.id.native_ad_view, 2);
		sViewsWithIds.put(R.id.native_card, 3);
		sViewsWithIds.put(R.id.native_media, 4);
		sViewsWithIds.put(R.id.native_icon, 5);
		sViewsWithIds.put(R.id.native_ad_badge, 6);
		sViewsWithIds.put(R.id.native_headline, 7);
		sViewsWithIds.put(R.id.native_rating_bar, 8);
		sViewsWithIds.put(R.id.native_price_card, 9);
		sViewsWithIds.put(R.id.native_price, 10);
		sViewsWithIds.put(R.id.native_body, 11);
		sViewsWithIds.put(R.id.native_cta, 12);
		sViewsWithIds.put(R.id.two_column_rv, 13);
	}

	// views
	public final NestedScrollView rootView;

	// variable values
	public long dirtyFlags_ = -1L;

	/**
	 * Instantiates a new native ad screen binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param rootView
	 *            the root view
	 */
	public NativeAdScreenBinding( DataBindingComponent bindingComponent, View rootView )
	{
		// 14 is the array size, covering slots 0 to 13.
		this( bindingComponent, rootView, ViewDataBinding.mapBindings( bindingComponent, rootView, 14, null, sViewsWithIds ) );
	}

	private NativeAdScreenBinding( DataBindingComponent bindingComponent, View root, Object[] bindings )
	{
		// Arguments follow the base constructor's order, not index order. The badge at slot 6
		// comes before the native ad view at slot 2.
		super( bindingComponent, root, 0, ( LinearLayout ) bindings[1], ( TextView ) bindings[6],
                ( NativeAdView ) bindings[2], ( TextView ) bindings[11], ( CardView ) bindings[3], ( Button ) bindings[12],
                ( TextView ) bindings[7], ( ImageView ) bindings[5], ( MediaView ) bindings[4], ( TextView ) bindings[10],
                ( CardView ) bindings[9], ( RatingBar ) bindings[8], ( RecyclerView ) bindings[13] );

		// inflate views here
		this.rootView = ( NestedScrollView ) bindings[0];
		this.rootView.setTag( null );
		root.setTag( R.id.dataBinding, this );
		synchronized ( this )
		{
			// Bit 0x1 keeps hasPendingBindings() true until the first executeBindings() runs.
			dirtyFlags_ = 0x1L;
		}
		requestRebind();
	}

	/**
	 * Applies the pending bindings; there is nothing to bind, so the flags are cleared.
	 */
	@Override
	public void executeBindings()
	{
		// There are no variables, so binding only clears the pending flags.
		synchronized ( this )
		{
			dirtyFlags_ = 0;
		}
	}

	/**
	 * Reports whether bindings are pending.
	 */
	@Override
	public boolean hasPendingBindings()
	{
		synchronized ( this )
		{
			// True while any flag bit is set.
			if ( dirtyFlags_ != 0 )
			{
				return true;
			}
		}
		return false;
	}
}
