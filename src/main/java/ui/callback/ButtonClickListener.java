package ui.callback;

import android.view.View;

/**
 * Click listener of a bound button: reports its id to the handler.
 */
public class ButtonClickListener implements View.OnClickListener
{
	public interface ClickHandler
	{
		void onButtonClick( int sourceId );
	}

	public final ClickHandler handler;
	public final int sourceId;

	public ButtonClickListener( ClickHandler handler, int sourceId )
	{
		this.handler = handler;
		this.sourceId = sourceId;
	}

	@Override
	public void onClick( View view )
	{
		handler.onButtonClick( sourceId );
	}
}
