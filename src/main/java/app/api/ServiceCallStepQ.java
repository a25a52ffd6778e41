/*
 * Resumes ApiClient.publishSurvey: stores the delivered value in result and calls that method
 * again with null and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallStepQ extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepQ(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return service.publishSurvey(null, this);
    }
}
