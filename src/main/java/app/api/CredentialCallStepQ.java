/*
 * Resumes ApiClient.createRoundtable: each resume stores the delivered value in result and calls
 * that method again with this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

import org.json.JSONException;

public final class CredentialCallStepQ extends ContinuationImpl {
    public AppLocale credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public CredentialCallStepQ(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption rather than a fresh call; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return service.createRoundtable(null, null, null, null, null, this);
    }
}
