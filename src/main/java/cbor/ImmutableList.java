/*
 * Immutable collection that keeps its elements twice: in order in elements, and in an
 * open-addressed hash table used only for membership tests. Iteration and copying read the
 * elements array, while contains hashes the argument and probes table using mask. The hash is
 * computed up front and passed in, so hashCode just returns it. The EMPTY instance shares one
 * zero-length array for both arrays.
 */
package cbor;

import java.util.Iterator;

public final class ImmutableList extends ImmutableSetBase {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * A zero-length table makes contains return false at once, without probing.
     */
    public static final cbor.ImmutableList EMPTY = new cbor.ImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    /**
     * contains ANDs every probe index with this, so probing wraps around inside the table.
     */
    public final transient int mask;
    public final transient int size;

    public ImmutableList(int hash, int mask, int size, Object[] elements, Object[] table) {
        super();
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public int copyInto(Object[] destination) {
        // Only the first size elements are copied to the start of destination, so destination
        // needs at least size slots or arraycopy throws.
        System.arraycopy(this.elements, 0, destination, 0, this.size);
        return this.size;
    }

    @Override
    public ReadOnlyIterator listIterator2() {
        return listView().listIterator(0);
    }

    @Override
    public int count() {
        return this.size;
    }

    @Override
    public boolean contains(Object object) {
        // A null argument is never reported as present, and an empty table skips the hash
        // entirely.
        if (object != null) {
            Object[] hashTable = this.table;
            if (hashTable.length != 0) {
                // smeared hash, then linear probing through the open-addressed table
                int i = Integer.rotateLeft((int) (object.hashCode() * -862048943), 15) * 461845907;
                while (true) {
                    i &= this.mask;
                    Object entry = hashTable[i];
                    // An empty slot ends the probe run, so the object is absent.
                    if (entry == null) {
                        return false;
                    }
                    if (entry.equals(object)) {
                        return true;
                    }
                    // Moves to the next slot; the mask on the next pass wraps it to 0 past the
                    // end.
                    i++;
                }
            }
        }
        return false;
    }

    @Override
    public int offset() {
        // Elements start at index 0 of internalArray.
        return 0;
    }

    @Override
    public Object[] internalArray() {
        // Hands out the field's own array, so writes to it change this collection's contents.
        return this.elements;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public Iterator iterator() {
        return listView().listIterator(0);
    }

    @Override
    public MeasurementTask asList() {
        return MeasurementTask.fromArray(this.size, this.elements);
    }

    @Override
    public int size() {
        return this.size;
    }
}
