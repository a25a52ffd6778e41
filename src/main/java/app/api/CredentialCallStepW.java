/*
 * Resumes ApiClient.listRoundtables: records the delivered value in result and re-enters that
 * method with three nulls and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

import java.io.UnsupportedEncodingException;

public final class CredentialCallStepW extends ContinuationImpl {
    public AppLocale credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public CredentialCallStepW(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, not a first call.
        this.label |= Integer.MIN_VALUE;
        return service.listRoundtables(null, null, null, this);
    }
}
