/*
 * Resumes ApiClient.createWorkCardDraft: stores the delivered value in result and calls that
 * method again with four nulls and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class MultiCallStepX extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public MultiCallStepX(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return service.createWorkCardDraft(null, null, null, null, this);
    }
}
