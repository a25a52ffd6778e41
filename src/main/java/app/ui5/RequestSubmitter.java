package app.ui5;

import app.account2.MutableState;
import app.core.Unit;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.model.ContentBook;

public final class RequestSubmitter implements NoArgCallback {
    public final int selection;
    public final TwoArgFunction onSubmit;
    public final ContentBook book;
    public final MutableState selected;
    public final MutableState result;
    public final MutableState loading;
    public final MutableState visible;
    public final MutableState currentId;

    public RequestSubmitter(int selection, TwoArgFunction onSubmit, ContentBook book, MutableState selected, MutableState result, MutableState loading, MutableState visible, MutableState currentId) {
        this.selection = selection;
        this.onSubmit = onSubmit;
        this.book = book;
        this.selected = selected;
        this.result = result;
        this.loading = loading;
        this.visible = visible;
        this.currentId = currentId;
    }

    @Override // NoArgCallback
    public final Object invoke() {
        // Resets the selection, clears the result, and sets loading and visible to false before
        // submitting. The id comes from the book, or from currentId when book is null. The
        // selection is sent as a decimal string, e.g. 3 becomes "3".
        int selection = this.selection;
        this.selected.setValue(Integer.valueOf(selection));
        this.result.setValue(null);
        Boolean bool = Boolean.FALSE;
        this.loading.setValue(bool);
        this.visible.setValue(bool);
        ContentBook contentBook = this.book;
        String id = contentBook != null ? contentBook.id : (String) this.currentId.getValue();
        String valueOf = String.valueOf(selection);
        this.onSubmit.invoke(id, valueOf);
        return Unit.INSTANCE;
    }
}
