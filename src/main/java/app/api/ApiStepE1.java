/*
 * Kotlin continuation for ApiClient.saveWorkCard. invokeSuspend records the resumed value in
 * result, sets the top bit of state, then calls saveWorkCard with null and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class ApiStepE1
  extends ContinuationImpl
{
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepE1(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.saveWorkCard(null, this);
  }
}
