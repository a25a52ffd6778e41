package app.api;

import org.json.JSONException;

public final class PlainCallStepW extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public PlainCallStepW(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // updateChurchProfile is re-entered with null input; its JSONException is declared and
        // passed on.
        return service.updateChurchProfile(null, this);
    }
}
