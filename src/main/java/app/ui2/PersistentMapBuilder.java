/*
 * Mutable builder for a PersistentHashMap: edits go to the inherited node and size, and build
 * turns them back into an immutable map. Lookups and remove reject keys that are not StateKey and
 * values that are not Resolver before reaching the base class.
 */
package app.ui2;

import app.account2.Resolver;
import app.account2.StateKey;
import app.ownership.OwnershipToken;
import app.persistent.MapBase;
import app.persistent.MapBuilderBase;
import app.persistent.PersistentNode;

public final class PersistentMapBuilder extends MapBuilderBase {
    /**
     * Last map this builder handed out; build compares the current root node against its node.
     */
    public PersistentHashMap map;

    public PersistentMapBuilder(MapBase map) {
        super(map);
    }

    @Override
    public final PersistentHashMap build() {
        PersistentNode node = this.node;
        PersistentHashMap current = this.map;
        // Only a changed root yields a new map, and then ownership is renewed; with no change the
        // same map and token are kept.
        if (node != current.node) {
            this.ownership = new OwnershipToken();
            current = new PersistentHashMap(this.node, this.size);
        }
        // Storing the result makes repeated build calls with no edits between them return the same
        // instance.
        this.map = current;
        return current;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof StateKey)) return false;
        return super.containsKey((StateKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof Resolver)) return false;
        return super.containsValue((Resolver) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof StateKey)) return null;
        return (Resolver) super.get((StateKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof StateKey)) return defaultValue;
        return (Resolver) super.getOrDefault((StateKey) key, (Resolver) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        // Removing a key that is not a StateKey returns null and leaves the builder unchanged.
        if (!(key instanceof StateKey)) return null;
        return (Resolver) super.remove((StateKey) key);
    }
}
