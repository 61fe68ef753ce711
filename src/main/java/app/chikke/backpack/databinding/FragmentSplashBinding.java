/*
 * Declares the splash layout's binding, holding its image view and loading text view; inflate()
 * builds the concrete LoadingBinding over a freshly inflated fragment_splash.
 */
package app.chikke.backpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.chikke.backpack.R;
import app.mods.core.databinding.BaseBinding;

import ui.binding.LoadingBinding;

/**
 * The Class FragmentSplashBinding.
 *
 * Base binding for the splash layout.
 */
public abstract class FragmentSplashBinding extends BaseBinding
{
	// views
	public final ImageView imageView;
	public final TextView loadingTxt;

	public FragmentSplashBinding( Object bindingComponent, View rootView, int localFieldCount, ImageView imageView,
	        TextView loadingTxt )
	{
		super( bindingComponent, rootView, localFieldCount );
		this.imageView = imageView;
		this.loadingTxt = loadingTxt;
	}

	/**
	 * Inflates fragment_splash and binds it.
	 */
	public static FragmentSplashBinding inflate( LayoutInflater inflater )
	{
		// The layout is inflated with no parent and is not attached, so the caller adds the root
		// view itself; the binding component passed is null.
		return new LoadingBinding( null, inflater.inflate( R.layout.fragment_splash, null, false ) );
	}
}
