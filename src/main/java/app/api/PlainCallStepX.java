package app.api;

import org.json.JSONException;

public final class PlainCallStepX extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public PlainCallStepX(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // updateDevotionPlan gets null input and this object; a JSONException is passed through.
        return service.updateDevotionPlan(null, this);
    }
}
