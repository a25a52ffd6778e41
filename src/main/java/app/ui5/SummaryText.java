/*
 * Composable lambda that shows the title of a ContentBook as plain text with default text
 * parameters. All three branches of invoke run the same code, so every kind value produces the
 * same output; kind only selects which of the identical branches runs.
 */
package app.ui5;

import app.model.ContentBook;

public final class SummaryText implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The book whose getTitle is read on each composition that is not skipped.
     */
    public final ContentBook book;

    public SummaryText(ContentBook book, int kind) {
        this.kind = kind;
        this.book = book;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2;
                // when it returns false, skipToGroupEnd keeps the earlier output instead of
                // drawing again.
                if(app.adapters.ComposeRuntime.shouldExecute(comp, intValue & 1, (intValue & 3) != 2)) {
                    app.adapters.Material3.text(this.book.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                }
                else {
                    comp.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
                int intValue = ((Integer) changed).intValue();
                if(app.adapters.ComposeRuntime.shouldExecute(comp, intValue & 1, (intValue & 3) != 2)) {
                    app.adapters.Material3.text(this.book.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                }
                else {
                    comp.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
                int intValue = ((Integer) changed).intValue();
                if(app.adapters.ComposeRuntime.shouldExecute(comp, intValue & 1, (intValue & 3) != 2)) {
                    app.adapters.Material3.text(this.book.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                }
                else {
                    comp.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
