/*
 * Resumes ApiClient.saveTelradorSubmission, handing this object back as the continuation so that
 * the call goes on after a suspension.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class KeyedCallStepW extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStepW(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption rather than a fresh call; the remaining bits keep the
        // step number untouched.
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveTelradorSubmission with four nulls; the stored result is set first.
        return service.saveTelradorSubmission(null, null, null, null, this);
    }
}
