/*
 * Resumes ApiClient.createFirebaseSession by saving the delivered value in result and re-entering
 * that method with this object as its continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

public final class CredentialCallStepT extends ContinuationImpl {
    public AppLocale credential;
    public ApiClient service;
    public String token;
    public String name;
    public Object result;
    public int label;
    public final ApiClient owner;

    public CredentialCallStepT(ApiClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this entry as a resume; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return owner.createFirebaseSession(null, null, this);
    }
}
