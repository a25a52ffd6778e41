package app.api;

public final class ServiceCallStepR extends oc.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public ServiceCallStepR(ApiClient service, oc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // getDocuments takes no argument but this object, so nothing else is passed on resume.
        return service.getDocuments(this);
    }
}
