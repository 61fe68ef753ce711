package material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import app.chikke.backpack.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.Locale;

/**
 * Text field with a dropdown list held in a separate ListPopupWindow popup. In an AT_MOST width it widens
 * itself to fit up to 15 adapter items.
 */
public class AutoCompleteDropdown extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public final Rect paddingRect = new Rect();

    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;

    public AutoCompleteDropdown(Context context, AttributeSet attrs) {
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);

        Context themedContext = getContext();
        TypedArray attributes = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When android:inputType is present and none, the key listener is removed, so the text
        // cannot be typed and only picked from the list.
        if (attributes.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && attributes.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL)
            setKeyListener(null);

        accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // The popup gets the current adapter here, and setAdapter hands it over again so both
        // always show the same data.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new DropdownItemClickListener(this));
        attributes.recycle();
    }

    public final TextInputLayout getTextInputLayout() {
        // Checks every ancestor, not just the direct parent, and returns the nearest
        // TextInputLayout. Returns null when there is none.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout)
                return (TextInputLayout) parent;
        }
        return null;
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        // When the layout's isProvidingHint() is true, the layout's hint is reported in place of this view's
        // own hint.
        if (textInputLayout != null && textInputLayout.isProvidingHint())
            return textInputLayout.getHint();
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // On Meizu devices, set an empty hint when the enclosing layout shows the hint
        // and this view has none of its own.
        TextInputLayout textInputLayout = getTextInputLayout();
        // super.getHint() is used because the overridden getHint() would return the layout's hint
        // and hide that this view has none.
        if (textInputLayout != null
                && textInputLayout.isProvidingHint()
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu"))
            setHint("");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // Only an AT_MOST width is adjusted. EXACTLY and UNSPECIFIED keep the width measured by
        // super.
        if (widthMode == MeasureSpec.AT_MOST) {
            int origMeasuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout layout = getTextInputLayout();

            int measuredWidth = 0;
            if (adapter != null && layout != null) {
                // Items are measured UNSPECIFIED so each reports its natural width.
                int dialogWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);

                int selectedItemPosition = -1;
                // A selection is read only when the popup is showing. Otherwise the window starts at
                // item 0.
                if (popup.isShowing()) selectedItemPosition = popup.getSelectedItemPosition();
                int selectedPosition = Math.max(0, selectedItemPosition);
                // Window of at most 15 items ending near the selection. With 40 items and
                // selection 30, end is 40 and start is 25. With 10 items, end is 10 and start is
                // 0.
                int end = Math.min(adapter.getCount(), selectedPosition + 15);
                int start = Math.max(0, end - 15);

                View itemView = null;
                int itemType = 0;
                for (int i = start; i < end; i++) {
                    int positionType = adapter.getItemViewType(i);
                    // A view is only reused for an item of the same view type. A type change drops
                    // it so getView inflates a fresh one.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }

                    itemView = adapter.getView(i, itemView, layout);
                    // measure needs layout params, so items without any get WRAP_CONTENT in both
                    // directions.
                    if (itemView.getLayoutParams() == null)
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemView.measure(dialogWidth, heightSpec);
                    measuredWidth = Math.max(measuredWidth, itemView.getMeasuredWidth());
                }

                // Add background padding to measured width
                Drawable popupBackground = this.popup.getBackground();
                if (popupBackground != null) {
                    popupBackground.getPadding(paddingRect);
                    measuredWidth += paddingRect.left + paddingRect.right;
                }

                // Add the end icon width to the measured width.
                measuredWidth += layout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // Never narrower than the first measurement and never wider than the AT_MOST limit.
            // With 200 originally, 320 from items and a 300 limit, the width is 300.
            setMeasuredDimension(Math.min(Math.max(origMeasuredWidth, measuredWidth), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, the popup is shown through popup.show() instead of the inherited
        // showDropDown.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled())
            popup.show();
        else
            super.showDropDown();
    }

    /**
     * Passing false sets the text without filtering, so choosing an item does not re-run the
     * adapter filter.
     */
    public static void applySelection(AutoCompleteDropdown dropdown, Object selectedItem) {
        dropdown.setText(dropdown.convertSelectionToString(selectedItem), false);
    }
}
