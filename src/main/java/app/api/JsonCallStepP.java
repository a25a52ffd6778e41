/*
 * Resumes ApiClient.askQuestion: the delivered value is kept in result and the method is
 * re-entered with seven nulls and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class JsonCallStepP extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public JsonCallStepP(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit separates a resume from a fresh call; the lower bits hold the step.
        this.label |= Integer.MIN_VALUE;
        return service.askQuestion(null, null, null, null, null, null, null, this);
    }
}
