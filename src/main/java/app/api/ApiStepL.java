/*
 * Kotlin continuation for ApiClient.completeFirebaseAuth that also has nextService, path, name and
 * session fields. invokeSuspend records the resumed value in result, sets state's top bit, then
 * calls completeFirebaseAuth with two nulls and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.AppLocale;

public final class ApiStepL
  extends ContinuationImpl
{
  public ApiClient nextService;
  public Object result;
  public String path;
  public String name;
  public AppLocale session;
  public int state;
  public final ApiClient service;
  
  public ApiStepL(ApiClient client, ContinuationImpl completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    this.state |= 0x80000000;
    return service.completeFirebaseAuth(null, null, this);
  }
}
