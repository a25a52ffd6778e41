package app.api;

import org.json.JSONException;

public final class FlaggedCallStepU extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public FlaggedCallStepU(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The boolean and int are passed as false and 0 on re-entry, alongside two nulls.
        return service.submitFormationSurvey(null, null, false, 0, this);
    }
}
