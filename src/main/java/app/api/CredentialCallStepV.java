package app.api;

import app.model.AppLocale;

import java.io.UnsupportedEncodingException;

public final class CredentialCallStepV extends oc.c_2 {
    public AppLocale credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public CredentialCallStepV(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws UnsupportedEncodingException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.getSimilarRoundtables(null, null, null, this);
    }
}
