package app.api;

import java.io.UnsupportedEncodingException;

/**
 * Keeps token and name as fields; getPassage is re-entered with three nulls and this object.
 */
public final class TwoStringCallStep extends oc.c_2 {
    public String token;
    public String name;
    public Object result;
    public int label;
    public final ApiClient service;

    public TwoStringCallStep(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws UnsupportedEncodingException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.getPassage(null, null, null, this);
    }
}
