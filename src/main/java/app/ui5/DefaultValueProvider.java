package app.ui5;

import app.account2.Composables;
import functions.NoArgCallback;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default values for form state holders, chosen by index. They are false flags, empty strings,
 * null, the number 1, today's date, or fixed keywords such as "member", "overview" and "student".
 */
public final class DefaultValueProvider implements NoArgCallback {
    public final int variant;

    public DefaultValueProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Composables.stateOf(Boolean.FALSE);
            case 1:
                return Composables.stateOf("");
            case 2:
                return Composables.stateOf("");
            case 3:
                return Composables.stateOf("member");
            case 4:
                return Composables.stateOf("");
            case 5:
                return Composables.stateOf(EditorStep.ENTRY);
            case 6:
                return Composables.stateOf(Boolean.FALSE);
            case 7:
                return Composables.stateOf(Boolean.FALSE);
            case 8:
                return Composables.stateOf("");
            case 9:
                return Composables.stateOf("");
            case 10:
                return Composables.stateOf("");
            case 11:
                return Composables.stateOf("");
            case 12:
                return Composables.stateOf("");
            case 13:
                return Composables.stateOf("");
            case 14:
                return Composables.stateOf(Boolean.FALSE);
            case 15:
                return Composables.stateOf("");
            case 16:
                return Composables.stateOf(Boolean.FALSE);
            case 17:
                // Variants 17 and 18 start out with null, so readers of these states must handle a
                // missing value.
                return Composables.stateOf(null);
            case 18:
                return Composables.stateOf(null);
            case 19:
                return Composables.stateOf(Boolean.FALSE);
            case 20:
                return Composables.stateOf("overview");
            case 21:
                return Composables.stateOf(Boolean.FALSE);
            case 22:
                return Composables.stateOf(1);
            case 23:
                // Locale.US keeps the digits ASCII whatever the user's language is. The date uses
                // the default time zone and is fixed when this variant runs; it does not update
                // later.
                return Composables.stateOf(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            case 24:
                return Composables.stateOf("student");
            case 25:
                return Composables.stateOf("");
            case 26:
                return Composables.stateOf(Boolean.FALSE);
            case 27:
                return Composables.stateOf("");
            case 28:
                return Composables.stateOf("");
            // Every index not listed above, including negative ones and anything past 28, also
            // starts as an empty string.
            default:
                return Composables.stateOf("");
        }
    }
}
