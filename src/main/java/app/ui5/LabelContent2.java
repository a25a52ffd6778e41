/*
 * Renders one localized label as Material3 text through Function2, given a Composer and Integer
 * flags. stringLookup maps a fixed key to the shown string. Kind 0 uses "usernameOrEmail" with
 * plain arguments. Kind 1 uses "noDevotionPlans" and any other kind uses "noSchedule", both padded
 * and tinted with the colour scheme's onSurfaceVariant. The lookup result is cast to String, so a
 * lookup that returns another type throws.
 */
package app.ui5;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.adapters.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContent2 implements Function2 {

    /**
     * 0 selects the sign-in field label, 1 the empty-plans message, and any other value the
     * empty-schedule message.
     */
    public final int kind;
    /**
     * Called once per draw with a fixed key; its result must be a String or the cast throws.
     */
    public final Function1 stringLookup;

    public LabelContent2(Function1 stringLookup, int kind) {
        this.kind = kind;
        this.stringLookup = stringLookup;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                // Drawn only when shouldExecute accepts the low flag bits; otherwise skipToGroupEnd.
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // Every other option is passed as null, zero or false, with trailing 0, 0 and
                    // 262142.
                    Material3.text((String) stringLookup.invoke("usernameOrEmail"), null, 0L, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 0, 0, 262142);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // Kind 1 adds a modifier and a colour read from LocalColorScheme (onSurfaceVariant). To
                    // match, the trailing arguments change to 48, 0 and 262136, which is 262142
                    // minus 6.
                    Material3.text((String) stringLookup.invoke("noDevotionPlans"), Modifiers.padding(Modifier.Companion, 17), Material3.onSurfaceVariant((ColorScheme) composerValue.consume(Material3.LocalColorScheme)), 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 48, 0, 262136);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by every kind except 0 and 1.
            default: {
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // Same arguments as kind 1 except key "noSchedule" and padding 18 instead of
                    // 17; consume reads LocalColorScheme at draw time, so the colour follows the
                    // current scheme.
                    Material3.text((String) stringLookup.invoke("noSchedule"), Modifiers.padding(Modifier.Companion, 18), Material3.onSurfaceVariant((ColorScheme) composerValue.consume(Material3.LocalColorScheme)), 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 48, 0, 262136);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
