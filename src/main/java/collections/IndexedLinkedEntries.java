/*
 * Finds nodes through a key-to-node hash map instead of the base class's list scan, and drops the
 * key from that map on removal.
 */
package collections;

import java.util.HashMap;

public final class IndexedLinkedEntries extends LinkedEntries {
    public final HashMap entries = new HashMap();

    public IndexedLinkedEntries() {
    }

    @Override
    public final Node findNode(Object key) {
        return (Node)this.entries.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        // Runs after super.remove, because that call finds the node through this map.
        this.entries.remove(key);
        return removed;
    }
}
