/*
 * Robolectric tests of PasswordToggleDelegate attached to a TextInputLayout with the password
 * toggle end icon. The instance block builds the layout in XML inflation order, removes the
 * layout's own edit-text and end-icon listeners, and then sets up the delegate, so clicks reach
 * only this delegate. state() gathers the masking, icon check state and cursor position into one
 * list, so each check compares all three at once.
 */
package material.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import androidx.appcompat.view.ContextThemeWrapper;
import app.chikke.backpack.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {
    final ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
    final TextInputEditText edit = new TextInputEditText(ctx);
    final TextInputLayout layout = new TextInputLayout(ctx);
    { // as inflated from XML (endIconMode="password_toggle", then the EditText); then this delegate replaces Material's own
        edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edit.setText("secret");
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        layout.addView(edit);
        // Clearing both listener lists leaves the delegate set up next as the only code that
        // reacts to the icon and to mode changes.
        layout.clearOnEditTextAttachedListeners();
        layout.clearOnEndIconChangedListeners();
        new PasswordToggleDelegate(layout).setUpEndIcon();
    }
    /**
     * This runs after the instance block, so the end icon it finds is the one the delegate has set
     * up.
     */
    final CheckableImageButton icon = layout.findViewById(R.id.text_input_end_icon);

    /**
     * The list is [text masked, icon checked, selection end], for example [true, false, 3] before
     * any click.
     */
    Object state() { return Arrays.asList(edit.getTransformationMethod() instanceof PasswordTransformationMethod, icon.isChecked(), edit.getSelectionEnd()); }

    // Job: starts masked; a click unmasks keeping the cursor and checks the icon; a second click masks again.
    @Test public void clickTogglesMasking() {
        // The cursor sits after the third character of secret, so a toggle that moved it would
        // change the last element.
        edit.setSelection(3);
        assertEquals(Arrays.asList(true, false, 3), state());
        icon.performClick();
        assertEquals(Arrays.asList(false, true, 3), state());
        icon.performClick();
        assertEquals(Arrays.asList(true, false, 3), state());
    }

    // Job: changing the end icon away masks the text again.
    @Test public void changingEndIconAwayMasks() {
        icon.performClick();
        // The icon was clicked first, so the text starts unmasked and masking must come from the
        // mode change itself.
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
