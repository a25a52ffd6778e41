/*
 * Factory that returns a new MutableState on each invoke, with the starting value chosen by the
 * variant. The value is false, an empty string, a fixed keyword such as "member", "overview" or
 * "student", EditorStep.ENTRY, null, the integer 1, or today's date. Nothing is shared between
 * calls, so each call yields an independent state object.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function0;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DefaultValueProvider implements Function0 {
    /**
     * Variants 0 through 28 have explicit cases, and any other value, including a negative one,
     * falls to the default empty string.
     */
    public final int variant;

    public DefaultValueProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 1:
                return ComposeRuntime.mutableStateOf("");
            case 2:
                return ComposeRuntime.mutableStateOf("");
            case 3:
                return ComposeRuntime.mutableStateOf("member");
            case 4:
                return ComposeRuntime.mutableStateOf("");
            case 5:
                return ComposeRuntime.mutableStateOf(EditorStep.ENTRY);
            case 6:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 7:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 8:
                return ComposeRuntime.mutableStateOf("");
            case 9:
                return ComposeRuntime.mutableStateOf("");
            case 10:
                return ComposeRuntime.mutableStateOf("");
            case 11:
                return ComposeRuntime.mutableStateOf("");
            case 12:
                return ComposeRuntime.mutableStateOf("");
            case 13:
                return ComposeRuntime.mutableStateOf("");
            case 14:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 15:
                return ComposeRuntime.mutableStateOf("");
            case 16:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 17:
                // Cases 17 and 18 start with null, so code that reads these states must handle a
                // missing value.
                return ComposeRuntime.mutableStateOf(null);
            case 18:
                return ComposeRuntime.mutableStateOf(null);
            case 19:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 20:
                return ComposeRuntime.mutableStateOf("overview");
            case 21:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 22:
                // The initial value is an autoboxed Integer rather than a string or boolean.
                return ComposeRuntime.mutableStateOf(1);
            case 23:
                // The date is computed when invoke runs, not when the provider is built. The
                // current instant is formatted as yyyy-MM-dd in the JVM default time zone, and
                // Locale.US fixes the formatting symbols whatever the device locale is.
                return ComposeRuntime.mutableStateOf(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            case 24:
                return ComposeRuntime.mutableStateOf("student");
            case 25:
                return ComposeRuntime.mutableStateOf("");
            case 26:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 27:
                return ComposeRuntime.mutableStateOf("");
            case 28:
                return ComposeRuntime.mutableStateOf("");
            // Any variant without its own case starts as an empty string, just like the many
            // explicit empty-string cases.
            default:
                return ComposeRuntime.mutableStateOf("");
        }
    }
}
