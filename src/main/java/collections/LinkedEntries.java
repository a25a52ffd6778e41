/*
 * Keeps key/value nodes in a doubly linked list between head and tail, with size holding the
 * count. Each iterator that iterator() hands out is stored as a weak key in listeners. remove
 * calls onRemove on every stored key before it unlinks the node. equals, hashCode and toString all
 * walk the entries through iterator(), so they register iterators too.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntries implements Iterable {
    public final WeakHashMap listeners = new WeakHashMap();
    public Node head;
    public Node tail;
    public int size = 0;

    /**
     * Scans linearly from head and returns the first node whose key equals the argument, or null
     * once it runs past tail.
     */
    public Node findNode(Object key) {
        Node node;
        for(node = this.head; node != null && !node.key.equals(key); node = node.next) {
        }

        return node;
    }

    public Object remove(Object key) {
        Node node = this.findNode(key);
        if (node == null) {
            return null;
        } else {
            --this.size;
            // Listeners are told before unlinking, while node.prev and node.next still point into
            // the list.
            if (!this.listeners.isEmpty()) {
                Iterator it = this.listeners.keySet().iterator();

                while(it.hasNext()) {
                    Listener listener = (Listener)it.next();
                    listener.onRemove(node);
                }
            }

            Node prev = node.prev;
            // A null prev means the node was the head; for a single-node list this branch and the
            // tail branch below both run, leaving head and tail null.
            if (prev != null) {
                prev.next = node.next;
            } else {
                this.head = node.next;
            }

            Node next = node.next;
            if (next != null) {
                next.prev = prev;
            } else {
                this.tail = prev;
            }

            // Clears the detached node's links so it no longer refers to its old neighbours.
            node.next = null;
            node.prev = null;
            return node.value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkedEntries)) {
            return false;
        } else {
            LinkedEntries linked = (LinkedEntries)other;
            // Lists of different sizes are unequal at once; otherwise entries are compared
            // pairwise in list order, so the same entries in another order are unequal.
            if (this.size != linked.size) {
                return false;
            } else {
                Iterator lIter = this.iterator();
                Iterator rIter = linked.iterator();

                while(lIter.hasNext() && rIter.hasNext()) {
                    Map.Entry lEntry = (Map.Entry)lIter.next();
                    Object rEntry = rIter.next();
                    if (lEntry == null && rEntry != null || lEntry != null && !lEntry.equals(rEntry)) {
                        return false;
                    }
                }

                return !lIter.hasNext() && !rIter.hasNext();
            }
        }
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();

        int hash;
        // Sums the entry hash codes, letting int overflow wrap; the sum ignores order, so equal
        // lists get equal hashes even though equals is order-sensitive.
        for(hash = 0; iterator.hasNext(); hash += ((Map.Entry)iterator.next()).hashCode()) {
        }

        return hash;
    }

    @Override
    public final Iterator iterator() {
        // The iterator spans head to tail from position 0; WeakHashMap holds it only weakly, so an
        // abandoned iterator leaves listeners once it is collected.
        EntryIterator iter = new EntryIterator(this.head, this.tail, 0);
        this.listeners.put(iter, false);
        return iter;
    }

    @Override
    public final String toString() {
        // An empty list yields "[]", and two entries yield "[a, b]".
        StringBuilder builder = (new StringBuilder()).append("[");

        Iterator iter = this.iterator();
        while(iter.hasNext()) {
            builder.append(((Map.Entry)iter.next()).toString());
            if (iter.hasNext()) {
                builder.append(", ");
            }
        }

        return builder.append("]").toString();
    }
}
