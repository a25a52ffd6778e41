/*
 * Kotlin continuation for ApiClient.getUsage. invokeSuspend stores the resumed value in result,
 * sets the top bit of state, then calls getUsage with itself as the continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiStepC
  extends ContinuationImpl
{
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepC(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.getUsage(this);
  }
}
