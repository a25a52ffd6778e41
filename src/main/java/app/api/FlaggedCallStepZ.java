/*
 * Resumes ApiClient.updateResponseConsent: stores the delivered value and calls that method again
 * with null, false, 0 and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class FlaggedCallStepZ extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public FlaggedCallStepZ(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return service.updateResponseConsent(null, false, 0, this);
    }
}
