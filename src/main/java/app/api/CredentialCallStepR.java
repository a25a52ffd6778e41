/*
 * Resumes ApiClient.sendEmailVerification: the delivered value goes into result, then that method
 * is called again with two nulls and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

public final class CredentialCallStepR extends ContinuationImpl {
    public AppLocale credential;
    public ApiClient service;
    public String token;
    public String name;
    public Object result;
    public int label;
    public final ApiClient owner;

    public CredentialCallStepR(ApiClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.sendEmailVerification(null, null, this);
    }
}
