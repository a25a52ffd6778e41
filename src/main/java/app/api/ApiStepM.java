/*
 * Kotlin continuation for ApiClient.getBooks that also has an AppLocale session field.
 * invokeSuspend records the resumed value in result, sets the top bit of state, then calls
 * getBooks with null and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

public final class ApiStepM
  extends ContinuationImpl
{
  public AppLocale session;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepM(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.getBooks(null, this);
  }
}
