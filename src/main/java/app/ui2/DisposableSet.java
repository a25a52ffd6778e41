/*
 * Lifecycle that, when abandoned, drops each handle in its list from the shared tracked set and
 * abandons it; remember and forget do nothing.
 */
package app.ui2;

import app.account2.Handled;
import app.account2.Lifecycle;
import app.handles.HandleList;
import java.util.Set;

public final class DisposableSet implements Lifecycle {
    public final Set tracked;
    public final HandleList handled;

    public DisposableSet(Set tracked) {
        this.tracked = tracked;
        // The backing array starts at 16 slots; size, not the array length, bounds the loop in
        // abandon.
        this.handled = new HandleList(new Handled[16]);
    }

    @Override
    public final void abandon() {
        HandleList list = this.handled;
        Object[] items = list.items;
        int count = list.size;
        for (int i = 0; i < count; i++) {
            Lifecycle lifecycle = ((Handled) items[i]).handle();
            // Removal from tracked comes before abandon, so the set no longer holds the lifecycle
            // while it is being abandoned.
            this.tracked.remove(lifecycle);
            lifecycle.abandon();
        }
    }

    @Override
    public final void remember() {
    }

    @Override
    public final void forget() {
    }
}
