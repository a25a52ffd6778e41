/*
 * A UiState built from a Lifecycle handle and template id, marked Handled.
 */
package app.account2;

public final class HandleWrapper extends UiState implements Handled {

    public HandleWrapper(Lifecycle handle, int templateId) {
        super(handle, templateId);
    }
}
