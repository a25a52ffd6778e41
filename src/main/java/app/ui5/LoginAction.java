/*
 * Handles a submit press. In LOGIN auth mode, invoke passes the current email and password field
 * values to onLogin. In any other mode it sets submitting to true and calls onSuccess. It then
 * either moves focus to the first notice whose flag is set, checked in a fixed order, or, when no
 * flag is set, builds a RegistrationForm and passes it to onSubmit. The flags and focus requesters
 * are fixed at construction, while the MutableState fields are read at the moment of the call, so
 * the latest typed values are used.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.adapters.Focus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model.AuthMode;
import app.model.NativeUiState;
import app.model.RegistrationForm;
import kotlin.text.StringsKt;

public final class LoginAction implements Function0 {
    public final NativeUiState sessionState;
    public final Function2 onLogin;
    public final Function0 onSuccess;
    public final boolean isLoginMode;
    public final FocusRequester errorNotice;
    public final boolean hasError;
    public final FocusRequester pendingNotice;
    public final boolean isLoading;
    public final FocusRequester lockedNotice;
    public final boolean isLocked;
    public final FocusRequester retryNotice;
    public final boolean isRetrying;
    public final Function1 onSubmit;
    public final String clientId;
    public final MutableState emailField;
    public final MutableState passwordField;
    public final MutableState submitting;
    public final MutableState trimmedEmail;
    public final MutableState rememberMe;

    public LoginAction(NativeUiState sessionState, Function2 onLogin, Function0 onSuccess, boolean isLoginMode, FocusRequester errorNotice, boolean hasError, FocusRequester pendingNotice, boolean isLoading, FocusRequester lockedNotice, boolean isLocked, FocusRequester retryNotice, boolean isRetrying, Function1 onSubmit, String clientId, MutableState emailField, MutableState passwordField, MutableState submitting, MutableState trimmedEmail, MutableState rememberMe) {
        this.sessionState = sessionState;
        this.onLogin = onLogin;
        this.onSuccess = onSuccess;
        this.isLoginMode = isLoginMode;
        this.errorNotice = errorNotice;
        this.hasError = hasError;
        this.pendingNotice = pendingNotice;
        this.isLoading = isLoading;
        this.lockedNotice = lockedNotice;
        this.isLocked = isLocked;
        this.retryNotice = retryNotice;
        this.isRetrying = isRetrying;
        this.onSubmit = onSubmit;
        this.clientId = clientId;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.submitting = submitting;
        this.trimmedEmail = trimmedEmail;
        this.rememberMe = rememberMe;
    }

    @Override
    public final Object invoke() {
        NativeUiState nativeUiState = sessionState;
        // Only the auth mode read from the session decides the path; the captured isLoginMode flag
        // plays no part in this check.
        if (nativeUiState.getAuthMode() == AuthMode.LOGIN) {
            onLogin.invoke((String) emailField.getValue(), (String) passwordField.getValue());
        } else {
            submitting.setValue(Boolean.TRUE);
            onSuccess.invoke();
            // The first true flag wins and only its requester gets focus. For example, hasError
            // and isLoading both true focuses pendingNotice alone, and no form is submitted.
            if (isLoginMode) {
                Focus.requestFocus(errorNotice);
            } else if (hasError) {
                Focus.requestFocus(pendingNotice);
            } else if (isLoading) {
                Focus.requestFocus(lockedNotice);
            } else if (isLocked) {
                Focus.requestFocus(retryNotice);
            } else if (!isRetrying) {
                String string = StringsKt.trim((String) trimmedEmail.getValue()).toString();
                String string2 = StringsKt.trim((String) emailField.getValue()).toString();
                String str = clientId;
                // A null clientId throws here, after submitting has already been set to true and
                // onSuccess has already run.
                if (str == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The trimmed value of trimmedEmail goes first and the trimmed value of emailField
                // second, followed by the client id, password and the rememberMe value.
                onSubmit.invoke(new RegistrationForm(string, string2, str, (String) passwordField.getValue(), "2026-07-25", (Boolean) rememberMe.getValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
