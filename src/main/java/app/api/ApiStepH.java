package app.api;

public final class ApiStepH
  extends oc.c_2
{
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepH(ApiClient client, oc.c_2 completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    // OR sets only the sign bit; the low bits of state are kept.
    this.state |= 0x80000000;
    return service.bindTelrador(null, null, null, this);
  }
}
