/*
 * Kotlin continuation for ApiClient.getTelradorContext that also has an ApiClient nextService
 * field. invokeSuspend stores the resumed value in result, sets state's top bit, then calls
 * getTelradorContext with itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiStepL1
  extends ContinuationImpl
{
  public ApiClient nextService;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepL1(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.getTelradorContext(this);
  }
}
