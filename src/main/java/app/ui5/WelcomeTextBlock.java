package app.ui5;

import app.account2.Composer;
import app.core.Unit;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.ui.screen.Text;

/**
 * Variant 0 draws the welcome title and other variants draw the body. Each looks up an
 * account-required string or a guest string depending on accountRequired. The constructor takes
 * (variant, strings, accountRequired) in that order.
 */
public final class WelcomeTextBlock implements TwoArgFunction {
    public final int variant;
    public final boolean accountRequired;
    public final ValueCallback strings;

    public WelcomeTextBlock(int i, ValueCallback valueCallback, boolean z) {
        this.variant = i;
        this.accountRequired = z;
        this.strings = valueCallback;
    }

    @Override // TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When the low two bits of the changed mask equal 2, the composer may skip this
                // text instead of drawing it again.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean required = this.accountRequired;
                    Text.render((String) this.strings.invoke(required ? "aiRequiresAccountTitle" : "guestWelcomeTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer bodyComposer = (Composer) composerArg;
                int bodyChanged = ((Integer) changedArg).intValue();
                if (bodyComposer.shouldExecute(bodyChanged & 1, (bodyChanged & 3) != 2)) {
                    boolean bodyRequired = this.accountRequired;
                    Text.render((String) this.strings.invoke(bodyRequired ? "aiRequiresAccountBody" : "guestWelcomeBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyComposer, 0, 0, 262142);
                } else {
                    bodyComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
