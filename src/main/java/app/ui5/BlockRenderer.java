/*
 * Composable callback that draws SurveyUi.SurveyList for a captured locale and FormationPlan. It
 * takes the Composer from its first argument and ignores the second. Variant 0 and every other
 * variant make the same call with the same fixed flags.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.model.AppLocale;
import app.model.FormationPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockRenderer implements Function2 {
    public final int variant;
    public final AppLocale appLocale;
    public final FormationPlan plan;

    /**
     * The variant is the fourth constructor argument, not the third.
     */
    public BlockRenderer(AppLocale appLocale, FormationPlan formationPlan, int i, int i2) {
        this.variant = i2;
        this.appLocale = appLocale;
        this.plan = formationPlan;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags given to SurveyList are the constant 65 passed through
                // ComposeRuntime.updateChangedFlags, so they do not depend on the incoming
                // arguments.
                int G = ComposeRuntime.updateChangedFlags(65);
                SurveyUi.SurveyList(this.appLocale, this.plan, composer, G);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int G2 = ComposeRuntime.updateChangedFlags(65);
                SurveyUi.SurveyList(this.appLocale, this.plan, composer2, G2);
                break;
        }
        return Unit.INSTANCE;
    }
}
