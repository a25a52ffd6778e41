/*
 * Kotlin continuation for ApiClient.getTelradorAssignment. invokeSuspend records the resumed value
 * in result, sets the top bit of state, then calls getTelradorAssignment with null and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiStepJ1
  extends ContinuationImpl
{
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepJ1(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.getTelradorAssignment(null, this);
  }
}
