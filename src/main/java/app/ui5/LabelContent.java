/*
 * Shows one text label whose string is derived from text and the locale by a helper chosen by
 * kind: 0 for progress, 1 for category, 2 for scope, 3 for country name, and any other value for
 * assignment title. Each branch skips recomposition when the low flag bits report no change,
 * keeping the earlier output.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.AppLocale;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;

public final class LabelContent implements Function2 {

    /**
     * Values above 3, and negative values, all fall to the assignment-title branch.
     */
    public final int kind;
    public final AppLocale source;
    public final String text;

    public LabelContent(AppLocale appLocale, String str, int i) {
        this.kind = i;
        this.source = appLocale;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // Skipped only when the low two bits equal 2 and the force bit is clear; otherwise
                // the label is recomposed.
                if (ComposeRuntime.shouldExecute(composer, iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The text is recomputed from text and source on each execution and shown with
                    // default styling.
                    Material3.text(CardScreens.localizeProgress(this.text, this.source), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer2, iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    Material3.text(CardScreens.categoryLabel(this.text, this.source), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer3, iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    Material3.text(CardScreens.scopeLabel(this.text, this.source), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer4, iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    Material3.text(CardScreens.localizeCountryName(this.text, this.source), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer5, iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    Material3.text(CardScreens.assignmentTitle(this.text, this.source), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
