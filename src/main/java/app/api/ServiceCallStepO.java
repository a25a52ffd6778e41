package app.api;

public final class ServiceCallStepO extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepO(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so a label of 2 becomes -2147483646 and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return service.getPublicProfile(null, this);
    }
}
