/*
 * Resumes ApiClient.saveRoleSetup: keeps the delivered value in result, then re-enters that method
 * with null and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlainCallStepZ extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public PlainCallStepZ(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume; the lower bits hold the step.
        this.label |= Integer.MIN_VALUE;
        return service.saveRoleSetup(null, this);
    }
}
