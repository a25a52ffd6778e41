package app.api;

/**
 * Stores the resumed value, then re-enters getStudentsByClass with this object as the last
 * argument.
 */
public final class ServiceCallStepP extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepP(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.getStudentsByClass(null, this);
    }
}
