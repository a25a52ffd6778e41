/*
 * Kotlin continuation for ApiClient.inferStudentProfile that also has a TelradorStudent request
 * field. invokeSuspend records the resumed value in result, sets state's top bit, then calls
 * inferStudentProfile with two nulls and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.TelradorStudent;
import java.io.UnsupportedEncodingException;

public final class ApiStepG0
  extends ContinuationImpl
{
  public TelradorStudent request;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepG0(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.inferStudentProfile(null, null, this);
  }
}
