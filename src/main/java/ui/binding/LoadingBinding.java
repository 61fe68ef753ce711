package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chikke.backpack.R;
import app.chikke.backpack.databinding.FragmentSplashBinding;

/**
 * The Class LoadingBinding.
 *
 * Binding for the loading layout with an image and a text view.
 */
public class LoadingBinding extends FragmentSplashBinding
{
	// views for binding
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Values are indexes into the bindings array. 0 is the root ConstraintLayout, and the
		// constructor casts slots 1 and 2 using these same numbers.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageView, 1);
		sViewsWithIds.put(R.id.loadingTxt, 2);
	}

	// views
	public final ConstraintLayout rootLayout;

	// variable values
	public long dirtyFlags_ = -1L;

	/**
	 * Instantiates a new loading binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param rootView
	 *            the root view
	 */
	public LoadingBinding( DataBindingComponent bindingComponent, View rootView )
	{
		// 3 is the array size: the root plus the two views listed above.
		this( bindingComponent, rootView, ViewDataBinding.mapBindings( bindingComponent, rootView, 3, null, sViewsWithIds ) );
	}

	private LoadingBinding( DataBindingComponent bindingComponent, View root, Object[] bindings )
	{
		super( bindingComponent, root, 0, ( ImageView ) bindings[1], ( TextView ) bindings[2] );

		// inflate views here
		this.rootLayout = ( ConstraintLayout ) bindings[0];
		this.rootLayout.setTag( null );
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
