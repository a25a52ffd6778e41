/*
 * Builds one of four button contents for an app locale, chosen by the integer given at
 * construction, as a two-argument composable function taking a Composer and a flags integer. Every
 * variant asks ComposeRuntime.shouldExecute whether to draw. It then passes the stored click
 * callback to a Material3 button, with the locale wrapped in an OnboardingActionLambda and
 * remembered through ComposeRuntime.rememberLambda as the button's content.
 */
package app.ui5;

import app.model.AppLocale;
import app.adapters.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.adapters.Material3;
import androidx.compose.runtime.Composer;

public final class TabBarContent implements Function2 {
    public final int $r8$classId;
    public final Function0 $onClick;
    public final AppLocale $item;

    /**
     * The int is only read by the switch in invoke; 0, 1 and 2 pick their own cases and every
     * other value uses the default case.
     */
    public TabBarContent(Function0 noArgCallback, AppLocale appLocale, int i) {
        this.$r8$classId = i;
        this.$onClick = noArgCallback;
        this.$item = appLocale;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) object;
                // Unboxing throws NullPointerException if the flags argument is null.
                int intValue = ((Integer) object2).intValue();
                // The call receives bit 0 of the flags and whether the two low bits differ from 2;
                // for flags 2 that is 0 and false, for flags 3 it is 1 and true, and for flags 0
                // it is 0 and true.
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // Only variant 0 calls Material3.button; the others call Material3.textButton, differing only in the key
                    // passed to ComposeRuntime.rememberLambda and the lambda mode (1, 5 or 22).
                    Material3.button(this.$onClick, null, false, null, null, null, null, null, ComposeRuntime.rememberLambda(-138681205, new OnboardingActionLambda(this.$item, 0), composer), composer, 805306368, 510);
                    break;
                } else {
                    // When shouldExecute returns false the variant's content is not built and only skipToGroupEnd is
                    // called.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) object;
                int intValue2 = ((Integer) object2).intValue();
                if (ComposeRuntime.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    Material3.textButton(this.$onClick, null, false, null, null, null, ComposeRuntime.rememberLambda(1553357978, new OnboardingActionLambda(this.$item, 1), composer2), composer2, 805306368, 510);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) object;
                int intValue3 = ((Integer) object2).intValue();
                if (ComposeRuntime.shouldExecute(composer3, intValue3 & 1, (intValue3 & 3) != 2)) {
                    Material3.textButton(this.$onClick, null, false, null, null, null, ComposeRuntime.rememberLambda(-976382286, new OnboardingActionLambda(this.$item, 5), composer3), composer3, 805306368, 510);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) object;
                int intValue4 = ((Integer) object2).intValue();
                if (ComposeRuntime.shouldExecute(composer4, intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Each case passes the same 805306368 and 510 integers as trailing arguments,
                    // so a change to either must be made in all four places.
                    Material3.textButton(this.$onClick, null, false, null, null, null, ComposeRuntime.rememberLambda(-406273085, new OnboardingActionLambda(this.$item, 22), composer4), composer4, 805306368, 510);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
