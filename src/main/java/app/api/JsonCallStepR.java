package app.api;

import org.json.JSONException;

public final class JsonCallStepR extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public JsonCallStepR(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters postComment with three nulls; a JSONException escapes to the caller.
        return service.postComment(null, null, null, this);
    }
}
