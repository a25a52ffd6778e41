/*
 * Factory for the initial MutableState of a profile-editing field, read from the captured
 * NativeUiState when invoke runs, with the variant choosing the field. Some variants copy a single
 * property. Others derive a value: a display name that falls back to the username, a phone region
 * taken from the locale, a whitespace-stripped profile name, or the first content book's id.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import app.model.ContentBook;
import app.model.NativeUiState;
import app.model.PhoneNumbers;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ProfileFieldProvider implements Function0 {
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
                String preferredName = nativeUiState.getDisplayName();
                // isBlank treats an empty or whitespace-only display name as missing, so a name of
                // "  " falls back to the username.
                if (StringsKt.isBlank(preferredName)) {
                    preferredName = nativeUiState.getUsername();
                }
                return ComposeRuntime.mutableStateOf(preferredName);
            case 1:
                return ComposeRuntime.mutableStateOf(this.state.getBio());
            case 2:
                return ComposeRuntime.mutableStateOf(this.state.getNotificationPreference());
            case 3:
                return ComposeRuntime.mutableStateOf(this.state.getAssistantIconXFraction());
            case 4:
                return ComposeRuntime.mutableStateOf(this.state.getAssistantIconYFraction());
            case 5:
                PhoneNumberUtil lookup = PhoneNumbers.INSTANCE.getPhoneUtil();
                // Variants 5 and 7 both start from the region that PhoneNumbers.defaultRegion
                // derives from the state's locale.
                return ComposeRuntime.mutableStateOf(PhoneNumbers.INSTANCE.defaultRegion(this.state.getLocale()));
            case 6:
                String str = this.state.getGoogleProfileDisplayName();
                StringBuilder sb = new StringBuilder();
                // Removes every whitespace character. For example, " ab  c " becomes "abc", which
                // is kept at three characters, while "a b" becomes "ab" and ends as an empty
                // string.
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    if (!CharsKt.isWhitespace(charAt)) {
                        sb.append(charAt);
                    }
                }
                // At most 32 characters; shorter than 3 counts as no name
                String H0 = StringsKt.take(sb.toString(), 32);
                if (H0.length() < 3) {
                    H0 = null;
                }
                if (H0 == null) {
                    H0 = "";
                }
                return ComposeRuntime.mutableStateOf(H0);
            case 7:
                PhoneNumberUtil lookup2 = PhoneNumbers.INSTANCE.getPhoneUtil();
                return ComposeRuntime.mutableStateOf(PhoneNumbers.INSTANCE.defaultRegion(this.state.getLocale()));
            default:
                // Takes the id of the first content book; an empty list or a null id yields an
                // empty string.
                ContentBook contentBook = (ContentBook) CollectionsKt.firstOrNull(this.state.getContentBooks());
                String str2 = contentBook != null ? contentBook.getId() : null;
                return ComposeRuntime.mutableStateOf(str2 != null ? str2 : "");
        }
    }
}
