/*
 * Composable text lambdas for a welcome screen. Variant 0 draws the title and any other variant
 * draws the body; each text is looked up through strings with a key chosen by accountRequired.
 * Both variants skip their body when shouldExecute reports no change.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WelcomeTextBlock implements Function2 {
    public final int variant;
    public final boolean accountRequired;
    public final Function1 strings;

    /**
     * The parameters come in the order variant, strings, flag, unlike the order of the fields.
     */
    public WelcomeTextBlock(int i, Function1 valueCallback, boolean z) {
        this.variant = i;
        this.accountRequired = z;
        this.strings = valueCallback;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When shouldExecute returns false, skipToGroupEnd keeps the text drawn earlier.
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    boolean required = this.accountRequired;
                    // accountRequired true picks "aiRequiresAccountTitle" and false picks
                    // "guestWelcomeTitle"; the lookup result is cast to String.
                    Material3.text((String) this.strings.invoke(required ? "aiRequiresAccountTitle" : "guestWelcomeTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer bodyComposer = (Composer) composerArg;
                int bodyChanged = ((Integer) changedArg).intValue();
                if (ComposeRuntime.shouldExecute(bodyComposer, bodyChanged & 1, (bodyChanged & 3) != 2)) {
                    boolean bodyRequired = this.accountRequired;
                    // The body makes the same choice, between "aiRequiresAccountBody" and
                    // "guestWelcomeBody".
                    Material3.text((String) this.strings.invoke(bodyRequired ? "aiRequiresAccountBody" : "guestWelcomeBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyComposer, 0, 0, 262142);
                } else {
                    bodyComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
