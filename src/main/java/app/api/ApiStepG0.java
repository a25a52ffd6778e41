package app.api;

import app.model.TelradorStudent;
import java.io.UnsupportedEncodingException;

public final class ApiStepG0
  extends oc.c_2
{
  public TelradorStudent request;
  public Object result;
  public int state;
  public final ApiClient service;
  
  public ApiStepG0(ApiClient client, oc.c_2 completion)
  {
    super(completion);
    this.service = client;
  }
  
  @Override
  public final Object invokeSuspend(Object value)
    throws UnsupportedEncodingException
  {
    this.result = value;
    // OR sets only the sign bit; the low bits of state are kept.
    this.state |= 0x80000000;
    // An UnsupportedEncodingException from inferStudentProfile propagates out of this method
    // unchanged, to the caller.
    return service.inferStudentProfile(null, null, this);
  }
}
