package app.ui5;

import app.model.RoundtableTopic;
import callbacks.NoArgCallback;
import callbacks.ValueCallback;
import lang.Unit;

/**
 * Sends the topic's id to the captured callback; both $arg0 values behave the same.
 */
public final class StringCallback implements NoArgCallback {
    public final int $arg0;
    public final ValueCallback $this$rememberBillingProductDetail;
    public final RoundtableTopic $param;

    public StringCallback(ValueCallback $this$rememberBillingProductDetail, RoundtableTopic $param, int i) {
        this.$arg0 = i;
        this.$this$rememberBillingProductDetail = $this$rememberBillingProductDetail;
        this.$param = $param;
    }

    @Override
    public final Object invoke() {
        switch (this.$arg0) {
            case 0:
                this.$this$rememberBillingProductDetail.invoke(this.$param.id);
                return Unit.INSTANCE;
            default:
                this.$this$rememberBillingProductDetail.invoke(this.$param.id);
                return Unit.INSTANCE;
        }
    }
}
