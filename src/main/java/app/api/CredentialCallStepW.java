package app.api;

import app.model.AppLocale;

import java.io.UnsupportedEncodingException;

public final class CredentialCallStepW extends oc.c_2 {
    public AppLocale credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public CredentialCallStepW(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws UnsupportedEncodingException {
        // The resumed value is stored before the label changes, and both happen before
        // listRoundtables runs.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.listRoundtables(null, null, null, this);
    }
}
