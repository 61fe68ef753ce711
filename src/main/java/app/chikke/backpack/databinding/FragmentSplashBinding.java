package app.chikke.backpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chikke.backpack.R;

import ui.binding.LoadingBinding;

/**
 * The Class FragmentSplashBinding.
 *
 * Base binding for the splash layout.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding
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
		return new LoadingBinding( null, inflater.inflate( R.layout.fragment_splash, null, false ) );
	}

	@Override
	public void invalidateAll()
	{
		requestRebind();
	}

	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
	{
		return false;
	}

	@Override
	public boolean setVariable( int variableId, Object value )
	{
		return false;
	}
}
