/*
 * Resumes ApiClient.listDevotionPlans: saves the delivered value, then calls that method again
 * with this object as its only argument.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallStepW extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepW(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, not a first call.
        this.label |= Integer.MIN_VALUE;
        return service.listDevotionPlans(this);
    }
}
