package app.api;

public final class ServiceCallStepY extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepY(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // fetchChurchDirectory needs only this object; the stored result is set beforehand.
        return service.fetchChurchDirectory(this);
    }
}
