package app.api;

import java.io.UnsupportedEncodingException;

/**
 * Keeps key and page as fields; getChapter is re-entered with nulls and 0, plus this object.
 */
public final class KeyedCallStep extends oc.c_2 {
    public String key;
    public int page;
    public Object result;
    public int label;
    public final ApiClient service;

    public KeyedCallStep(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws UnsupportedEncodingException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.getChapter(null, null, 0, this);
    }
}
