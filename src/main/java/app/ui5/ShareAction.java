package app.ui5;

import app.model.FormationSurvey;
import app.model.SelfAssessment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wc.f_2;

public final class ShareAction implements Function0 {
    public final int $r8$classId;
    public final f_2 $exporter;
    public final FormationSurvey $item;
    public final SelfAssessment $role;

    public ShareAction(f_2 contentLambda, FormationSurvey formationSurvey, SelfAssessment selfAssessment, int i) {
        this.$r8$classId = i;
        this.$exporter = contentLambda;
        this.$item = formationSurvey;
        this.$role = selfAssessment;
    }

    @Override
    public final Object invoke() {
        // The id fixes which literal goes to the exporter: 0 sends "summary", 1 sends "full", and
        // any other value sends "none".
        switch (this.$r8$classId) {
            case 0:
                // Both ids are read at call time, so a null $item or $role throws here.
                this.$exporter.a(this.$item.id, this.$role.id, "summary");
                break;
            case 1:
                this.$exporter.a(this.$item.id, this.$role.id, "full");
                break;
            default:
                this.$exporter.a(this.$item.id, this.$role.id, "none");
                break;
        }
        return Unit.INSTANCE;
    }
}
