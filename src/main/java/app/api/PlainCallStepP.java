package app.api;

import org.json.JSONException;

public final class PlainCallStepP extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public PlainCallStepP(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // createSurvey is re-entered with null input; its JSONException passes straight through.
        return service.createSurvey(null, this);
    }
}
