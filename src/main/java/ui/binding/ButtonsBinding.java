package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chikke.backpack.R;
import app.mod.core.databinding.FragmentModBinding;

import ui.callback.ButtonClickListener;
import ui.model.Item;

/**
 * The Class ButtonsBinding.
 *
 * Binding for a layout with four buttons, a title image and two text views.
 */
public class ButtonsBinding extends FragmentModBinding implements ButtonClickListener.ClickHandler
{
	// views for binding
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Each value is the index of that view in the bindings array. The casts in the private
	 * constructor must use the same numbers; slots 1 to 4 are the buttons and 0 is the root.
	 */
	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleImage, 5);
		sViewsWithIds.put(R.id.textView, 6);
		sViewsWithIds.put(R.id.textView2, 7);
	}

	// views
	public final ConstraintLayout rootLayout;

	// variable values
	public long dirtyFlags_ = -1L;

	/**
	 * Instantiates a new buttons binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param rootView
	 *            the root view
	 */
	public ButtonsBinding( DataBindingComponent bindingComponent, View rootView )
	{
		// 8 is the size of the bindings array, covering slots 0 to 7.
		this( bindingComponent, rootView, ViewDataBinding.mapBindings( bindingComponent, rootView, 8, null, sViewsWithIds ) );
	}

	private ButtonsBinding( DataBindingComponent bindingComponent, View root, Object[] bindings )
	{
		super( bindingComponent, root, 0, ( Button ) bindings[2], ( Button ) bindings[3], ( Button ) bindings[4],
		       ( Button ) bindings[1], ( TextView ) bindings[6], ( TextView ) bindings[7], ( ImageView ) bindings[5] );

		// inflate views here
		this.button1.setTag( null );
		this.button2.setTag( null );
		this.button3.setTag( null );
		this.button4.setTag( null );
		this.rootLayout = ( ConstraintLayout ) bindings[0];
		this.rootLayout.setTag( null );
		// The root's dataBinding tag maps the view back to this binding.
		root.setTag( R.id.dataBinding, this );
		// listeners
		mCallback3 = new ButtonClickListener( this, 3 );
		mCallback4 = new ButtonClickListener( this, 4 );
		mCallback1 = new ButtonClickListener( this, 1 );
		mCallback2 = new ButtonClickListener( this, 2 );

		synchronized ( this )
		{
			// Bit 0x2 marks the click listeners as pending so the first executeBindings() attaches them. Bit 0x1
			// is set by setItem.
			dirtyFlags_ = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Applies the pending bindings: attaches the click listeners to the buttons.
	 */
	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized ( this )
		{
			dirtyFlags = dirtyFlags_;
			// Flags are read and cleared under the lock, so a change arriving during binding stays
			// set for the next pass.
			dirtyFlags_ = 0;
		}

		if ( ( dirtyFlags & 0x2L ) != 0 )
		{
			// Callback ids map as button1 to 2, button2 to 3, button3 to 4 and button4 to 1. Each
			// id is what ButtonClickListener reports to the handler.
			this.button1.setOnClickListener( mCallback2 );
			this.button2.setOnClickListener( mCallback3 );
			this.button3.setOnClickListener( mCallback4 );
			this.button4.setOnClickListener( mCallback1 );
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
			if ( dirtyFlags_ != 0 )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the bound item and requests a rebind.
	 */
	@Override
	public void setItem( Item item )
	{
		this.item = item;

		synchronized ( this )
		{
			// Bit 0x1 records the item change, and requestRebind() then requests a rebind.
			this.dirtyFlags_ |= 1L;
		}
		requestRebind();
	}

	// callbacks
	public final android.view.View.OnClickListener mCallback3;
	public final android.view.View.OnClickListener mCallback4;
	public final android.view.View.OnClickListener mCallback1;
	public final android.view.View.OnClickListener mCallback2;
}
