package app.ui5;

import app.account2.Composables;
import app.model.ContentBook;
import app.model.NativeUiState;
import app.model.PhoneNumbers;
import collections.ListsKt;
import functions.NoArgCallback;
import lookup.Lookup;
import result.ResultKt;
import text.StringsKt;

/**
 * Supplies the initial state for one profile field, picked by variant. Each call reads the current
 * NativeUiState, so the value reflects the state at the moment of the call.
 */
public final class ProfileFieldProvider implements NoArgCallback {
    public final int variant;
    public final NativeUiState state;

    public ProfileFieldProvider(NativeUiState nativeUiState, int i) {
        this.variant = i;
        this.state = nativeUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NativeUiState nativeUiState = this.state;
                String preferredName = nativeUiState.preferredName;
                // A blank preferred name falls back to the username, so whitespace-only input such
                // as "   " shows the username instead.
                if (StringsKt.isBlank(preferredName)) {
                    preferredName = nativeUiState.username;
                }
                return Composables.stateOf(preferredName);
            case 1:
                return Composables.stateOf(this.state.bio);
            case 2:
                return Composables.stateOf(this.state.notificationPreference);
            case 3:
                return Composables.stateOf(this.state.assistantIconXFraction);
            case 4:
                return Composables.stateOf(this.state.assistantIconYFraction);
            case 5:
                Lookup lookup = PhoneNumbers.lookup;
                // Variants 5 and 7 both derive the same value from the state's locale.
                return Composables.stateOf(PhoneNumbers.forLocale(this.state.locale));
            case 6:
                String str = this.state.googleProfileDisplayName;
                StringBuilder sb = new StringBuilder();
                // All whitespace is removed, not only the ends, so "Jo Ann Lee" becomes "JoAnnLee"
                // before the length rules below apply.
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    if (!ResultKt.isWhitespace(charAt)) {
                        sb.append(charAt);
                    }
                }
                // At most 32 characters; shorter than 3 counts as no name
                String H0 = StringsKt.take(32, sb.toString());
                if (H0.length() < 3) {
                    H0 = null;
                }
                // Callers never get null here. For example, "A B" strips to "AB", which has 2
                // characters, so the result is "".
                if (H0 == null) {
                    H0 = "";
                }
                return Composables.stateOf(H0);
            case 7:
                Lookup lookup2 = PhoneNumbers.lookup;
                return Composables.stateOf(PhoneNumbers.forLocale(this.state.locale));
            default:
                // An empty contentBooks list, or a first book without an id, yields "". Only the
                // first book is ever looked at.
                ContentBook contentBook = (ContentBook) ListsKt.firstOrNull(this.state.contentBooks);
                String str2 = contentBook != null ? contentBook.id : null;
                return Composables.stateOf(str2 != null ? str2 : "");
        }
    }
}
