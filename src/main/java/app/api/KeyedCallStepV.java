package app.api;

import org.json.JSONException;

public final class KeyedCallStepV extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStepV(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // createSelfAssessment receives three nulls; any JSONException propagates to the caller.
        return service.createSelfAssessment(null, null, null, this);
    }
}
