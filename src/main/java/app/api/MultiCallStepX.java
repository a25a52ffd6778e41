package app.api;

import org.json.JSONException;

public final class MultiCallStepX extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public MultiCallStepX(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Four nulls go to createWorkCardDraft; a JSONException from it escapes unchanged.
        return service.createWorkCardDraft(null, null, null, null, this);
    }
}
