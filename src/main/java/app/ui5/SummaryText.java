package app.ui5;

import app.model.ContentBook;

/**
 * Draws the title of the captured book. All three kinds make the same call, so kind changes
 * nothing visible.
 */
public final class SummaryText implements wc.e_2 {
    public final int kind;
    public final ContentBook book;

    public SummaryText(ContentBook book, int kind) {
        this.kind = kind;
        this.book = book;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                s0.f0_2 comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                // With changed 2 the check flag is false and only comp.W runs. A null book throws
                // only when this branch draws.
                if(comp.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.h7_2.b(this.book.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                }
                else {
                    comp.W();
                }

                return ic.a0_2.a;
            }
            case 1: {
                s0.f0_2 comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                if(comp.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.h7_2.b(this.book.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                }
                else {
                    comp.W();
                }

                return ic.a0_2.a;
            }
            default: {
                s0.f0_2 comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                if(comp.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.h7_2.b(this.book.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                }
                else {
                    comp.W();
                }

                return ic.a0_2.a;
            }
        }
    }
}
