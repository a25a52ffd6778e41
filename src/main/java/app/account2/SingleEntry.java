/*
 * Pending operation holding one record; applyPending removes that record from the store.
 */
package app.account2;

import records.EventRecord;

public final class SingleEntry implements PendingOp {
    public final EventRecord item;

    public SingleEntry(EventRecord item) {
        this.item = item;
    }
}
