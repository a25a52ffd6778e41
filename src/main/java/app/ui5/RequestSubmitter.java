/*
 * Submit handler for a numbered choice. It records the chosen number, resets result to null and
 * the loading and visible flags to false, then calls onSubmit with an id and the number as text.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.ContentBook;

public final class RequestSubmitter implements Function0 {
    public final int selection;
    public final Function2 onSubmit;
    public final ContentBook book;
    public final MutableState selected;
    public final MutableState result;
    public final MutableState loading;
    public final MutableState visible;
    public final MutableState currentId;

    public RequestSubmitter(int selection, Function2 onSubmit, ContentBook book, MutableState selected, MutableState result, MutableState loading, MutableState visible, MutableState currentId) {
        this.selection = selection;
        this.onSubmit = onSubmit;
        this.book = book;
        this.selected = selected;
        this.result = result;
        this.loading = loading;
        this.visible = visible;
        this.currentId = currentId;
    }

    @Override // Function0
    public final Object invoke() {
        int selection = this.selection;
        // The states are reset before onSubmit runs, so anything onSubmit writes to them at once
        // is not overwritten afterwards.
        this.selected.setValue(Integer.valueOf(selection));
        this.result.setValue(null);
        Boolean bool = Boolean.FALSE;
        this.loading.setValue(bool);
        this.visible.setValue(bool);
        ContentBook contentBook = this.book;
        // The book's id takes precedence, and currentId is read only when book is null. With book
        // null, currentId "x1" and selection 3, onSubmit receives ("x1", "3").
        String id = contentBook != null ? contentBook.getId() : (String) this.currentId.getValue();
        String valueOf = String.valueOf(selection);
        this.onSubmit.invoke(id, valueOf);
        return Unit.INSTANCE;
    }
}
