package app.api;

import org.json.JSONException;

public final class KeyedCallStepW extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStepW(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveWritingSubmission with four nulls; the stored result is set first.
        return service.saveWritingSubmission(null, null, null, null, this);
    }
}
