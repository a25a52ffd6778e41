/*
 * A no-argument action that calls the captured three-argument exporter with the survey's id, the
 * assessment's id and a mode string chosen by the integer fixed at construction.
 */
package app.ui5;

import app.model.FormationSurvey;
import app.model.SelfAssessment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ShareAction implements Function0 {
    public final int $r8$classId;
    public final Function3 $exporter;
    public final FormationSurvey $item;
    public final SelfAssessment $role;

    public ShareAction(Function3 contentLambda, FormationSurvey formationSurvey, SelfAssessment selfAssessment, int i) {
        this.$r8$classId = i;
        this.$exporter = contentLambda;
        this.$item = formationSurvey;
        this.$role = selfAssessment;
    }

    @Override
    public final Object invoke() {
        // Id 0 passes "summary", 1 passes "full", and any other value, for example 2 or -1, passes
        // "none"; both ids are read fresh from the item and role on every call.
        switch (this.$r8$classId) {
            case 0:
                this.$exporter.invoke(this.$item.getId(), this.$role.getId(), "summary");
                break;
            case 1:
                this.$exporter.invoke(this.$item.getId(), this.$role.getId(), "full");
                break;
            default:
                this.$exporter.invoke(this.$item.getId(), this.$role.getId(), "none");
                break;
        }
        return Unit.INSTANCE;
    }
}
