/*
 * Resumes ApiClient.registerFirebaseUser: each resume saves the delivered value in result and
 * calls that method again with three nulls and this object as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

import org.json.JSONObject;

public final class JsonCredentialCallStep extends ContinuationImpl {
    public AppLocale credential;
    public ApiClient service;
    public String token;
    public String name;
    public JSONObject json;
    public Object result;
    public int label;
    public final ApiClient owner;

    public JsonCredentialCallStep(ApiClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption, so the called method can tell it from a fresh
        // call; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return owner.registerFirebaseUser(null, null, null, this);
    }
}
