/*
 * Resumes ApiClient.getDocument: the delivered value goes into result, then that method is
 * re-entered with two nulls and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class StringCallStepU extends ContinuationImpl {
    public String token;
    public Object result;
    public int label;
    public final ApiClient service;

    public StringCallStepU(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return service.getDocument(null, null, this);
    }
}
