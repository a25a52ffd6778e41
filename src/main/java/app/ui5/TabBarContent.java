package app.ui5;

import app.model.AppLocale;
import app.ui2.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.screen.u_2;
import app.account2.f0_2;

/**
 * One class serving four variants picked by $r8$classId; each variant passes $onClick and an
 * OnboardingActionLambda built from $item.
 */
public final class TabBarContent implements Function2 {
    public final int $r8$classId;
    public final Function0 $onClick;
    public final AppLocale $item;

    public TabBarContent(Function0 noArgCallback, AppLocale appLocale, int i) {
        this.$r8$classId = i;
        this.$onClick = noArgCallback;
        this.$item = appLocale;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Ids 0 to 2 each have their own branch; every other id, negative ones included, takes the
        // default branch.
        switch (this.$r8$classId) {
            case 0:
                f0_2 composer = (f0_2) object;
                int intValue = ((Integer) object2).intValue();
                // Both flags come from the low two bits of the int argument: 2 gives (0, false), 3
                // gives (1, true), 6 gives (0, false).
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    // Only variant 0 calls u_2.b; the others call u_2.m, differing only in the key
                    // passed to p_2.d and the lambda mode (1, 5 or 22).
                    u_2.b(this.$onClick, null, false, null, null, null, null, null, p_2.d(-138681205, new OnboardingActionLambda(this.$item, 0), composer), composer, 805306368, 510);
                    break;
                } else {
                    // When T returns false the variant's content is not built and only W is
                    // called.
                    composer.W();
                    break;
                }
            case 1:
                f0_2 composer2 = (f0_2) object;
                int intValue2 = ((Integer) object2).intValue();
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    u_2.m(this.$onClick, null, false, null, null, null, p_2.d(1553357978, new OnboardingActionLambda(this.$item, 1), composer2), composer2, 805306368, 510);
                    break;
                } else {
                    composer2.W();
                    break;
                }
            case 2:
                f0_2 composer3 = (f0_2) object;
                int intValue3 = ((Integer) object2).intValue();
                if (composer3.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    u_2.m(this.$onClick, null, false, null, null, null, p_2.d(-976382286, new OnboardingActionLambda(this.$item, 5), composer3), composer3, 805306368, 510);
                    break;
                } else {
                    composer3.W();
                    break;
                }
            default:
                f0_2 composer4 = (f0_2) object;
                int intValue4 = ((Integer) object2).intValue();
                if (composer4.T(intValue4 & 1, (intValue4 & 3) != 2)) {
                    u_2.m(this.$onClick, null, false, null, null, null, p_2.d(-406273085, new OnboardingActionLambda(this.$item, 22), composer4), composer4, 805306368, 510);
                    break;
                } else {
                    composer4.W();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
