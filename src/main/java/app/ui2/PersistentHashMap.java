/*
 * Immutable hash-trie map from StateKey to Resolver, used as a CompositionLocalMap. put returns a
 * new map over the updated trie, or this same instance when the trie reports no update. builder
 * gives a PersistentMapBuilder for a batch of edits. Lookups reject keys or values of other types
 * before reaching the trie.
 */
package app.ui2;

import app.account2.CompositionLocalMap;
import app.account2.Resolver;
import app.account2.StateKey;
import app.persistent.MapBase;
import app.persistent.PersistentNode;
import com.google.android.gms.internal.firebase_auth_api.TrieUpdate;

public final class PersistentHashMap extends MapBase implements CompositionLocalMap {
    /**
     * Shared empty map over the empty node with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(PersistentNode.EMPTY, 0);

    public PersistentHashMap(PersistentNode node, int i) {
        super(node, i);
    }

    @Override
    public final PersistentMapBuilder builder() {
        PersistentMapBuilder builder = new PersistentMapBuilder(this);
        // The builder keeps this map so build can return it as is when no edit replaced the root
        // node.
        builder.map = this;
        return builder;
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

    public final PersistentHashMap put(StateKey key, Resolver value) {
        int hashCode = key.hashCode();
        TrieUpdate result = this.node.put(key, hashCode, 0, value);
        // A null update result returns this same map rather than an equal copy.
        if (result == null) return this;
        // Size moves by sizeDelta, e.g. 3 plus 1 for a new key, or 3 plus 0 when a key's value is
        // replaced.
        return new PersistentHashMap((PersistentNode) result.node, this.size + result.sizeDelta);
    }

    @Override
    public final Object get(Object key) {
        // Keys other than StateKey answer null without touching the trie.
        if (!(key instanceof StateKey)) return null;
        return (Resolver) super.get((StateKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof StateKey)) return defaultValue;
        return (Resolver) super.getOrDefault((StateKey) key, (Resolver) defaultValue);
    }
}
