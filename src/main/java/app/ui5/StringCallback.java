/*
 * A no-argument callback that passes the stored topic's id to the stored one-argument function and
 * returns Unit, whatever that function returns. Both selector values do the same.
 */
package app.ui5;

import app.model.RoundtableTopic;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int $arg0;
    public final Function1 $this$rememberBillingProductDetail;
    public final RoundtableTopic $param;

    public StringCallback(Function1 $this$rememberBillingProductDetail, RoundtableTopic $param, int i) {
        this.$arg0 = i;
        this.$this$rememberBillingProductDetail = $this$rememberBillingProductDetail;
        this.$param = $param;
    }

    @Override
    public final Object invoke() {
        switch (this.$arg0) {
            case 0:
                // The id is read when the callback runs, not when it is created.
                this.$this$rememberBillingProductDetail.invoke(this.$param.getId());
                return Unit.INSTANCE;
            default:
                this.$this$rememberBillingProductDetail.invoke(this.$param.getId());
                return Unit.INSTANCE;
        }
    }
}
