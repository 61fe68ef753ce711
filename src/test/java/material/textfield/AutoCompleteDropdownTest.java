/*
 * Robolectric tests of AutoCompleteDropdown placed inside a Material TextInputLayout that has the
 * dropdown end icon. Java runs field initializers and the instance block in textual order, so the
 * dropdown exists before the block adds it to the layout and gives the layout its hint. An
 * anonymous subclass counts performFiltering calls in filtered, and the item listener records the
 * clicked position in passedOn. The tests check picking from the popup, where the hint comes from,
 * and the AT_MOST width rule.
 */
package material.textfield;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import app.chikke.backpack.R;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AutoCompleteDropdownTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Material views need a MaterialComponents theme, so every view here is built with this themed
     * context instead of the bare activity.
     */
    final ContextThemeWrapper ctx = new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light);
    /**
     * passedOn stays -1 until the item listener runs, so a value of 1 proves the click reached it.
     */
    int filtered, passedOn = -1;
    final AutoCompleteDropdown dropdown = new AutoCompleteDropdown(ctx, null) {
        @Override protected void performFiltering(CharSequence text, int keyCode) { filtered++; super.performFiltering(text, keyCode); }
    };
    final TextInputLayout layout = new TextInputLayout(ctx);
    { layout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU); layout.addView(dropdown); layout.setHint("Fruit"); }

    // Job: the popup lists the adapter's items; picking one sets the text without refiltering and closes the popup.
    @Test public void pickFromPopup() {
        dropdown.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, Arrays.asList("Apple", "Banana", "Cherry")));
        activity.setContentView(layout);
        shadowOf(dropdown.accessibilityManager).setTouchExplorationEnabled(true); // popup shown directly
        dropdown.setOnItemClickListener((parent, view, position, id) -> passedOn = position);
        dropdown.showDropDown();
        // Idling the main looper lets the popup's list view create its rows before they are
        // counted.
        ShadowLooper.idleMainLooper();
        ViewGroup list = dropdown.popup.getListView();
        assertEquals(3, list.getChildCount());
        assertEquals("Cherry", ((TextView) list.getChildAt(2)).getText().toString());

        // Counting restarts at zero here, so only filtering started by the item click is measured.
        filtered = 0;
        // Position 1 is Banana, the second of Apple, Banana and Cherry.
        dropdown.popup.performItemClick(1);
        assertEquals("Banana", dropdown.getText().toString());
        assertEquals(0, filtered);
        assertEquals(1, passedOn);
        assertFalse(dropdown.popup.isShowing());
    }

    // Rule: the hint comes from the enclosing TextInputLayout.
    @Test public void hintFromLayout() { assertEquals("Fruit", dropdown.getHint().toString()); }

    // Rule: an AT_MOST width grows to the widest item + popup padding + end icon, but not past the limit.
    @Test public void atMostWidthFitsWidestItem() {
        // Each item view's minimum width is its number, so the widest of 120, 400 and 250 is 400.
        dropdown.setAdapter(new ArrayAdapter<Integer>(ctx, 0, Arrays.asList(120, 400, 250)) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(getContext());
                item.setMinimumWidth(getItem(position));
                return item;
            }
        });
        // Measuring the layout first gives the end icon a measured width for the expected value
        // below.
        layout.measure(makeMeasureSpec(1000, AT_MOST), makeMeasureSpec(0, UNSPECIFIED));
        ShapeDrawable background = new ShapeDrawable();
        background.setPadding(10, 0, 15, 0);
        dropdown.popup.setBackgroundDrawable(background);
        // 400 + 10 + 15 is 425; the end icon's measured width is added to that.
        int fit = 400 + 10 + 15 + layout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();

        // With a 2000 limit the fitted width is smaller, so the measured width equals fit.
        dropdown.measure(makeMeasureSpec(2000, AT_MOST), makeMeasureSpec(0, UNSPECIFIED));
        assertEquals(fit, dropdown.getMeasuredWidth());
        // Here the limit is 50 below fit, so the limit wins.
        dropdown.measure(makeMeasureSpec(fit - 50, AT_MOST), makeMeasureSpec(0, UNSPECIFIED));
        assertEquals(fit - 50, dropdown.getMeasuredWidth());
    }
}
