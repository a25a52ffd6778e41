/*
 * Resumes ApiClient.getSimilarPosts: records the delivered value in result and re-enters that
 * method with three nulls and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

import java.io.UnsupportedEncodingException;

public final class CredentialCallStepV extends ContinuationImpl {
    public AppLocale credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public CredentialCallStepV(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume instead of a first call, and the other bits are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return service.getSimilarPosts(null, null, null, this);
    }
}
