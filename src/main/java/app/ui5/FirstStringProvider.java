package app.ui5;

import java.util.List;

/**
 * Both kinds behave the same, and the elements must be Strings or the cast fails.
 */
public final class FirstStringProvider implements wc.a_2 {

    public final int kind;

    public final List items;

    public FirstStringProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) jc.m_2.u0(this.items);
                // A null from u0 becomes an empty string before wrapping.
                return s0.p_2.x(str == null ? "" : str);
            default:
                String str2 = (String) jc.m_2.u0(this.items);
                return s0.p_2.x(str2 == null ? "" : str2);
        }
    }
}
