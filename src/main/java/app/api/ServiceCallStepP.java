package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the resumed value, then re-enters getClassStudents with this object as the last
 * argument.
 */
public final class ServiceCallStepP extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepP(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.getClassStudents(null, this);
    }
}
