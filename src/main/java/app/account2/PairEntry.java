/*
 * Pending operation carrying a key and a record; SnapshotSession.applyPending puts it into the
 * store.
 */
package app.account2;

import records.EventRecord;

public final class PairEntry implements PendingOp {
    public final Object key;
    public final EventRecord value;

    public PairEntry(Object key, EventRecord value) {
        this.key = key;
        this.value = value;
    }
}
