package app.mods.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The Class BaseBinding.
 *
 * Base of the bindings whose layouts bind no variables and observe no fields.
 */
public abstract class BaseBinding extends ViewDataBinding
{
	public BaseBinding( Object bindingComponent, View rootView, int localFieldCount )
	{
		super( bindingComponent, rootView, localFieldCount );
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
