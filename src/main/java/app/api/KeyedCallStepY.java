/*
 * Resumes ApiClient.saveNotebookEntry: stores the delivered value and re-enters that method with
 * three nulls and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedCallStepY extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStepY(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return service.saveNotebookEntry(null, null, null, this);
    }
}
