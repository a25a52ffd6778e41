package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.model.AppLocale;
import app.model.FormationPlan;
import core.Unit;
import functions.TwoArgFunction;

/**
 * Draws SurveyUi.SurveyList for the captured locale and plan. Both variants do exactly the same
 * thing.
 */
public final class BlockRenderer implements TwoArgFunction {
    public final int variant;
    public final AppLocale appLocale;
    public final FormationPlan plan;

    /**
     * The third int argument is not stored; only the fourth one selects the variant.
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
                // The fixed value 65 is passed to updateFlags; the incoming obj2 is ignored.
                int G = Composables.updateFlags(65);
                SurveyUi.SurveyList(this.appLocale, this.plan, composer, G);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int G2 = Composables.updateFlags(65);
                SurveyUi.SurveyList(this.appLocale, this.plan, composer2, G2);
                break;
        }
        return Unit.INSTANCE;
    }
}
