/*
 * Holds resume state for CardScreens.requestGoogleIdToken. invokeSuspend stores the incoming
 * result, sets the sign bit of label, and calls that function again with this object as its
 * continuation.
 */
package app.ui5;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.ob_2;

public final class ResolveContinuation extends oc.c_2 {
  public Object result;

  public int label;

  @Override
  public final Object invokeSuspend(Object $result) throws PackageManager.NameNotFoundException, ob_2 {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return CardScreens.requestGoogleIdToken(null, null, null, false, this);
  }

  public ResolveContinuation(mc.c_2 completion) {
    super(completion);
  }
}
