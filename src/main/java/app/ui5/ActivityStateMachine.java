package app.ui5;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.ob_2;

import u2.h_2;

/**
 * Passes itself as the last argument to CardScreensKt.loadPackageDetails and keeps its values in
 * public fields between calls.
 */
public final class ActivityStateMachine extends oc.c_2 {
    public int continuationState;
    public Object result;
    public Activity activity;
    public h_2 session;
    public String name;

    public ActivityStateMachine(mc.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws PackageManager.NameNotFoundException, ob_2 {
        this.result = result;
        // Sets the sign bit and keeps the low bits. For example, 2 becomes 0x80000002, and
        // repeating the OR changes nothing.
        this.continuationState |= Integer.MIN_VALUE;
        return CardScreensKt.loadPackageDetails(null, null, this);
    }
}
