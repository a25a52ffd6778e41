package app.ui5;

/**
 * Every kind does the same thing: it writes value into state. kind changes no behaviour.
 */
public final class StringValueSetter implements wc.a_2 {

    public final int kind;

    public final String value;

    public final s0.v0_2 state;

    public StringValueSetter(String value, s0.v0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return ic.a0_2.a;
            case 1:
                this.state.setValue(this.value);
                return ic.a0_2.a;
            case 2:
                this.state.setValue(this.value);
                return ic.a0_2.a;
            case 3:
                this.state.setValue(this.value);
                return ic.a0_2.a;
            case 4:
                this.state.setValue(this.value);
                return ic.a0_2.a;
            default:
                this.state.setValue(this.value);
                return ic.a0_2.a;
        }
    }
}
