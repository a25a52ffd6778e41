/*
 * Kotlin continuation for ApiClient.updateStudentProfile that also has a TelradorStudent request
 * field. invokeSuspend records the resumed value in result, sets state's top bit, then calls
 * updateStudentProfile with null and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.TelradorStudent;
import org.json.JSONException;

public final class ApiStepD1
  extends ContinuationImpl
{
  public TelradorStudent request;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepD1(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.updateStudentProfile(null, this);
  }
}
