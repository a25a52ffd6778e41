package app.ui5;

public final class NumberLabel implements wc.e_2 {
    public final int number;

    /**
     * The number is shown exactly as String.valueOf gives it: -3 as "-3", and 1000 as "1000" with
     * no grouping.
     */
    public NumberLabel(int onStepBack) {
        this.number = onStepBack;
    }

    @Override
    public final Object invoke(Object string, Object string2) {
        s0.f0_2 composer = (s0.f0_2) string;
        int flags = (Integer) string2;
        boolean exe = composer.T(flags & 1, (flags & 3) != 2);
        if (!exe) {
            composer.W();
        } else {
            p0.h7_2.b(String.valueOf(this.number), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }

        return ic.a0_2.a;
    }
}
