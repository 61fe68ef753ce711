package material.textfield;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Item click of the AutoCompleteDropdown's popup: applies the picked item to the dropdown, passes
 * the click on to the dropdown's own OnItemClickListener and closes the popup.
 */
public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final AutoCompleteDropdown dropdown;

    public DropdownItemClickListener(AutoCompleteDropdown dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListPopupWindow popup = dropdown.popup;
        // A negative position (e.g. a key press) means the popup's selected item is meant.
        Object selectedItem = position < 0 ? popup.getSelectedItem() : dropdown.getAdapter().getItem(position);
        AutoCompleteDropdown.applySelection(dropdown, selectedItem);

        AdapterView.OnItemClickListener listener = dropdown.getOnItemClickListener();
        if (listener != null) {
            if (position < 0) {
                view = popup.getSelectedView();
                position = popup.getSelectedItemPosition();
                id = popup.getSelectedItemId();
            }
            listener.onItemClick(popup.getListView(), view, position, id);
        }
        popup.dismiss();
    }
}
