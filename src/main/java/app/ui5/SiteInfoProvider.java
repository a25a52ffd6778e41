/*
 * Builds the initial MutableState text for a survey field. Kind 0 joins the survey's reminder
 * schedule with newlines. Other kinds take the "site_name" answer from the survey's own response,
 * falling back to "".
 */
package app.ui5;

import java.util.Map;
import app.model.FormationResponse;
import app.model.FormationSurvey;

public final class SiteInfoProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final FormationSurvey survey;

    public SiteInfoProvider(FormationSurvey survey, int kind) {
        this.kind = kind;
        this.survey = survey;
    }

    @Override
    public final Object invoke() {
        Map responses;
        switch (this.kind) {
            case 0:
                // A limit of -1 means no truncation, so the "..." marker is never appended and
                // every entry is joined.
                return app.adapters.ComposeRuntime.mutableStateOf(kotlin.collections.CollectionsKt.joinToString(this.survey.getReminderSchedule(), "\n", "", "", -1, "...", null));
            default:
                FormationResponse ownResponse = this.survey.getOwnResponse();
                // A null own response, a null answers map or a missing key all fall through to "".
                String str = (ownResponse == null || (responses = ownResponse.getAnswers()) == null) ? null : (String) responses.get("site_name");
                return app.adapters.ComposeRuntime.mutableStateOf(str == null ? "" : str);
        }
    }
}
