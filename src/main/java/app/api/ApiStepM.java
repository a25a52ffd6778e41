package app.api;

import app.model.AppLocale;

public final class ApiStepM
  extends oc.c_2
{
  public AppLocale session;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepM(ApiClient client, oc.c_2 completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    // OR sets only the sign bit; the low bits of state are kept, unchanged.
    this.state |= 0x80000000;
    return service.getBooks(null, this);
  }
}
