package app.mod.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import app.chikke.backpack.R;
import app.mods.core.databinding.BaseBinding;

import ui.binding.ButtonsBinding;
import ui.model.Item;

/**
 * The Class FragmentModBinding.
 *
 * Base binding for the mod layout; its four buttons call the bound item.
 */
public abstract class FragmentModBinding extends BaseBinding
{
	// views
	public final Button button1;
	public final Button button2;
	public final Button button3;
	public final Button button4;
	public final TextView textView;
	public final TextView textView2;
	public final ImageView imageView;

	// variables
	protected Item item;

	public FragmentModBinding( Object bindingComponent, View rootView, int localFieldCount, Button button1,
	        Button button2, Button button3, Button button4, TextView textView, TextView textView2, ImageView imageView )
	{
		super( bindingComponent, rootView, localFieldCount );
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
		this.button4 = button4;
		this.textView = textView;
		this.textView2 = textView2;
		this.imageView = imageView;
	}

	/**
	 * Inflates fragment_mod and binds it.
	 */
	public static FragmentModBinding inflate( LayoutInflater inflater )
	{
		return new ButtonsBinding( null, inflater.inflate( R.layout.fragment_mod, null, false ) );
	}

	public abstract void setItem( Item item );

	/**
	 * Click handler of the buttons: ids 1 to 4 call the item's four actions.
	 */
	public void onButtonClick( int sourceId )
	{
		if ( item == null )
			return;
		switch ( sourceId )
		{
			case 1:
				item.showMoreMods();
				break;
			case 2:
				item.showDownloadChoice();
				break;
			case 3:
				item.showInstallHelp();
				break;
			case 4:
				item.showAboutDialog();
				break;
		}
	}
}
