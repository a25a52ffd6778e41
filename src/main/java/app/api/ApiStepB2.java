/*
 * Kotlin continuation for ApiClient.updateRoundtable that also has an AppLocale session field.
 * invokeSuspend records the resumed value in result, sets state's top bit, then calls
 * updateRoundtable with two nulls and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;
import org.json.JSONException;

public final class ApiStepB2
  extends ContinuationImpl
{
  public AppLocale session;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepB2(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.updateRoundtable(null, null, this);
  }
}
