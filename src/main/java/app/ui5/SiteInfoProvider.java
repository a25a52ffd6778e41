package app.ui5;

import java.util.Map;
import app.model.FormationResponse;
import app.model.FormationSurvey;

public final class SiteInfoProvider implements wc.a_2 {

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
                // Kind 0 passes reminderSchedule and a newline separator to z0 before wrapping the
                // result.
                return s0.p_2.x(jc.m_2.z0(this.survey.reminderSchedule, "\n", null, null, null, 62));
            default:
                FormationResponse ownResponse = this.survey.ownResponse;
                // A missing own response, a null responses map, or no "site_name" entry all give
                // an empty string.
                String str = (ownResponse == null || (responses = ownResponse.responses) == null) ? null : (String) responses.get("site_name");
                return s0.p_2.x(str == null ? "" : str);
        }
    }
}
