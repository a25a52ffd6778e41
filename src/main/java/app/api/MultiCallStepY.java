/*
 * Resumes ApiClient.updateProfile: stores the delivered value in result and calls that method
 * again with four nulls and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiCallStepY extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public MultiCallStepY(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, not a first call.
        this.label |= Integer.MIN_VALUE;
        return service.updateProfile(null, null, null, null, this);
    }
}
