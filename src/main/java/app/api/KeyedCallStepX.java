/*
 * Resumes ApiClient.translateComment: stores the delivered value and re-enters that method with
 * three nulls and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class KeyedCallStepX extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStepX(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption; the lower bits hold the step.
        this.label |= Integer.MIN_VALUE;
        return service.translateComment(null, null, null, this);
    }
}
