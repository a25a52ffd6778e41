/*
 * Resumes ApiClient.updateChurchProfile: keeps the delivered value in result, then re-enters that
 * method with null and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class PlainCallStepW extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public PlainCallStepW(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume; the lower bits hold the step.
        this.label |= Integer.MIN_VALUE;
        return service.updateChurchProfile(null, this);
    }
}
