/*
 * Submit action for a text field: it always sets submitting to true first, then does nothing more
 * when read-only. Otherwise it submits only when pendingText exists and valid holds true, passing
 * the trimmed text, the pending text and TRUE to the handler.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.adapters.Focus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class SubmitAction implements Function0 {
    public final MutableState text;
    public final String pendingText;
    public final FocusRequester focusRequester;
    public final boolean isReadOnly;
    public final Function3 submitHandler;
    public final MutableState valid;
    public final MutableState submitting;

    public SubmitAction(boolean readOnly, String pendingText, FocusRequester focusRequester, Function3 submitHandler, MutableState submitting, MutableState valid, MutableState text) {
        this.isReadOnly = readOnly;
        this.pendingText = pendingText;
        this.focusRequester = focusRequester;
        this.submitHandler = submitHandler;
        this.submitting = submitting;
        this.valid = valid;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Set before any check, so read-only or invalid presses still mark submitting.
        this.submitting.setValue(Boolean.TRUE);
        if (!this.isReadOnly) {
            String pending = this.pendingText;
            // With no pending text, focus is requested from focusRequester instead of submitting.
            if (pending == null) {
                Focus.requestFocus(this.focusRequester);
            } else if (((Boolean) this.valid.getValue()).booleanValue()) {
                // Leading and trailing whitespace is removed: "  hello " becomes "hello".
                String trimmed = StringsKt.trim((String) this.text.getValue()).toString();
                this.submitHandler.invoke(trimmed, pending, Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
