/*
 * Resumes ApiClient.getChapter: saves the delivered value and calls that method again with null,
 * null, 0 and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class KeyedCallStep extends ContinuationImpl {
    public String key;
    public int page;
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStep(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return service.getChapter(null, null, 0, this);
    }
}
