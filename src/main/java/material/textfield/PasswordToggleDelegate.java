/*
 * Wires the password-visibility end icon into a TextInputLayout: clicking the icon swaps the edit
 * text between masked and plain display, and the icon's checked state mirrors that, checked
 * meaning the text is shown. setUpEndIcon installs the drawable, click handler and two layout
 * listeners, then masks the field if its input type is a password one. The attach listener and the
 * text watcher keep the checked state in step whenever the edit text is attached or edited. The
 * icon-change listener undoes the setup when the layout moves away from this icon.
 */
package material.textfield;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.chikke.backpack.R;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleDelegate extends EndIconDelegate {
    /**
     * Runs before each edit, so a visibility change made elsewhere shows in the icon before the
     * text changes.
     */
    public final TextWatcher passwordTextWatcher =
            new com.google.android.material.internal.TextWatcherAdapter() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
                }
            };
    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
                    // Removing before adding keeps exactly one registration of the watcher even
                    // when an edit text is attached more than once.
                    editText.removeTextChangedListener(passwordTextWatcher);
                    editText.addTextChangedListener(passwordTextWatcher);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(final TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    // Acts only when the icon being replaced was the password toggle, and re-masks
                    // the text so it is not left readable under another icon.
                    if (editText == null || previousIcon != TextInputLayout.END_ICON_PASSWORD_TOGGLE) return;
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    // The watcher is removed later, on the edit text's message queue, not inside
                    // this callback.
                    editText.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    editText.removeTextChangedListener(passwordTextWatcher);
                                }
                            });
                }
            };

    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * Hidden means the edit text's current transformation is a PasswordTransformationMethod; with
     * no edit text it returns false.
     */
    public static boolean isPasswordHidden(PasswordToggleDelegate passwordToggleDelegate) {
        EditText editText = passwordToggleDelegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public void setUpEndIcon() {
        textInputLayout.setEndIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText == null) return;

                        // Save the cursor position before toggling the password visibility
                        // so that it can be restored afterward.
                        int selection = editText.getSelectionEnd();

                        // Clearing the transformation shows plain text, and setting the shared
                        // instance masks it.
                        if (isPasswordHidden(PasswordToggleDelegate.this))
                            editText.setTransformationMethod(null);
                        else
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        // Only restore the selection if the cursor was present.
                        if (selection >= 0) editText.setSelection(selection);
                        // Refreshes the icon's drawable state so its checked look follows the
                        // toggle.
                        textInputLayout.refreshEndIconDrawableState();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(endIconChangedListener);

        EditText editText = textInputLayout.getEditText();
        // The field counts as a password field only when its whole input type equals one of these
        // four values.
        boolean isEditTextValid =
                editText != null
                        && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                        || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        // Masking at setup makes the field start hidden, so the icon begins unchecked.
        if (isEditTextValid) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
