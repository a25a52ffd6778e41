/*
 * Keeps a store of record entries, changed through a queue of pending operations or cleared by
 * reset, plus a cache of one DispatchFunction per record. The constructor adds a SnapshotCallback
 * to Registry's observers and keeps the Registration so reset can remove it. enqueue queues a
 * removal, applyPending drains the queue into the store under lock, and discard drops a record's
 * callback and removes the record at once.
 */
package app.account2;

import app.ui.SnapshotCallback;
import app.work.DispatchFunction;
import com.google.android.gms.internal.firebase_auth_api.UnknownLocaleException;
import observers.Registry;
import snapshot.SessionBase;
import collection.Empties;
import collection.OpList;
import collection.Tracker;
import handles.Registration;
import lists.ListsKt;
import records.EventRecord;
import records.TrackedRecord;
import chat.ChatIcons;
import callbacks.ValueCallback;

import java.util.ArrayList;
import java.util.Collection;

public final class SnapshotSession extends SessionBase {
    public final OpList store;
    public final ArrayList pending;
    public final Registration registration;
    public final Tracker tracker;
    public final OpList providers;

    public SnapshotSession() {
        super(3);
        this.store = ChatIcons.newMap();
        this.pending = new ArrayList<>();
        Tracker empty = Empties.EMPTY;
        this.tracker = new Tracker();
        this.providers = new OpList();

        var listener = new SnapshotCallback(this, 19);
        // The observer list is replaced under Registry.lock, so a concurrent update cannot drop
        // this addition.
        Registry.flush(Registry.ROOT);
        synchronized (Registry.lock) {
            Registry.observers = ListsKt.plus((Collection) Registry.observers, listener);
        }
        this.registration = new Registration(listener, 8);
    }

    @Override
    public final void enqueue(EventRecord record) {
        SingleEntry entry = new SingleEntry(record);
        pending.add(entry);
    }

    @Override
    public final void applyPending() {
        synchronized (lock) {
            var list = pending;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                var op = (PendingOp) list.get(i);
                if (op instanceof PairEntry) {
                    ChatIcons.putEntry(store, ((PairEntry) op).key, ((PairEntry) op).value);
                } else if (op instanceof SingleEntry) {
                    ChatIcons.removeEntry(store, ((SingleEntry) op).item);
                } else {
                    // An unknown op type stops the loop with an exception. Earlier ops stay
                    // applied, and pending is not cleared because the clear below is never
                    // reached.
                    throw new UnknownLocaleException(6);
                }
            }
        }
        pending.clear();
    }

    @Override
    public final void reset() {
        registration.unregister();
        pending.clear();
        providers.clear();
        synchronized (lock) {
            store.clear();
        }
    }

    @Override
    public final ValueCallback callbackFor(EventRecord record) {
        OpList providers2 = providers;
        var cached = (ValueCallback) providers2.get(record);
        if (cached == null) {
            cached = new DispatchFunction(16, this, record);
            int index = providers2.findIndex(record);
            // When record is absent, findIndex returns a negative number whose complement is the
            // slot to use: -3 becomes ~(-3) = 2.
            if (index < 0) index = ~index;
            Object[] vals = providers2.values;
            Object oldValue = vals[index];
            providers2.keys[index] = record;
            vals[index] = cached;
        }
        return cached;
    }

    @Override
    public final void discard(TrackedRecord value) {
        OpList providers2 = providers;
        providers2.remove(value);

        // The removal is applied at once, together with any ops queued earlier.
        enqueue(value);
        applyPending();
    }

}
