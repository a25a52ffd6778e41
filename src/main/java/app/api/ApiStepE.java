/*
 * Kotlin continuation for ApiClient.checkAppVersion that also has an int versionCode field.
 * invokeSuspend records the resumed value, sets state's top bit, then calls checkAppVersion with
 * 0, null and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiStepE
  extends ContinuationImpl
{
  public int versionCode;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepE(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.checkAppVersion(0, null, this);
  }
}
