package app.api;

import java.io.UnsupportedEncodingException;

/**
 * Keeps a token field while getDocument is re-entered with two nulls and this object.
 */
public final class StringCallStepU extends oc.c_2 {
    public String token;
    public Object result;
    public int label;
    public final ApiClient service;

    public StringCallStepU(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws UnsupportedEncodingException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.getDocument(null, null, this);
    }
}
