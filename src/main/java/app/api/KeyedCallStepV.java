/*
 * Resumes ApiClient.generateSelfAssessmentQuiz: each resume places the delivered value in result
 * before calling that method again with this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class KeyedCallStepV extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStepV(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resumption, so it is not treated as a first call; the
        // lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        // generateSelfAssessmentQuiz receives three nulls; any JSONException propagates to the caller.
        return service.generateSelfAssessmentQuiz(null, null, null, this);
    }
}
