/*
 * Draws the stored integer as plain Material3 text when Compose asks it to, and skips the group
 * otherwise.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NumberLabel implements Function2 {
    public final int number;

    public NumberLabel(int onStepBack) {
        this.number = onStepBack;
    }

    @Override
    public final Object invoke(Object string, Object string2) {
        Composer composer = (Composer) string;
        int flags = (Integer) string2;
        boolean exe = ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2);
        if (!exe) {
            composer.skipToGroupEnd();
        } else {
            // String.valueOf writes the decimal form, so -3 shows as "-3" and 0 as "0". The string
            // is rebuilt on each draw.
            Material3.text(String.valueOf(this.number), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
