package app.api;

import org.json.JSONException;

public final class JsonCallStepP extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public JsonCallStepP(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters askQuestion with seven null arguments; a JSONException from that call
        // propagates unchanged.
        return service.askQuestion(null, null, null, null, null, null, null, this);
    }
}
