/*
 * Resumes ApiClient.getRoundtable: stores the delivered value, then calls that method again,
 * passing this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

public final class CredentialCallStepU extends ContinuationImpl {
    public AppLocale credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public CredentialCallStepU(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // With the sign bit set the call is a resumption; the step number stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return service.getRoundtable(null, null, this);
    }
}
