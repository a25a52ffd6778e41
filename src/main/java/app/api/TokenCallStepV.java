/*
 * Resumes ApiClient.updateAnnotation: the delivered value goes into result, then that method is
 * re-entered with null and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.ReadingAnnotation;

import org.json.JSONException;

public final class TokenCallStepV extends ContinuationImpl {
    public ReadingAnnotation credential;
    public Object result;
    public int label;
    public final ApiClient service;

    public TokenCallStepV(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption, not a fresh call; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return service.updateAnnotation(null, this);
    }
}
