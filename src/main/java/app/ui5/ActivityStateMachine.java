/*
 * Continuation for the suspending loadPackageDetails. Its fields carry values across suspensions,
 * and invokeSuspend resumes that function with this object.
 */
package app.ui5;

import android.app.Activity;

import app.billing3.BillingManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityStateMachine extends ContinuationImpl {
    public int continuationState;
    public Object result;
    public Activity activity;
    public BillingManager session;
    public String name;

    public ActivityStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit lets loadPackageDetails recognise this object as a resumed continuation
        // and reuse it.
        this.continuationState |= Integer.MIN_VALUE;
        return CardScreensKt.loadPackageDetails(null, null, this);
    }
}
