/*
 * Lazily produces one of four values, chosen by kind, from the source object given at
 * construction. Source must have the type that the chosen branch casts it to, or invoke throws
 * ClassCastException. Kind 0 allocates a ConstraintState slot per DataFlow. Kind 1 derives a Color
 * from a tag menu's range. Kind 2 groups a continuation's entries by key. Any other kind turns a
 * plan's progress into a fraction.
 */
package constraints;

import animation.Easings;

import collection.EmptyArrays;
import collection.GrowableList;
import collection.HashedMap;

import composition.KeyEntry;

import flow.DataFlow;

import graphics.Color;
import graphics.ColorMath;

import groups.GroupedMap;

import java.util.ArrayList;

import material.ColorRange;
import material.TagMenuContent;

import math.Numbers;

import app.model.DevotionPlan;

import runtime.CompositeKey;
import runtime.LogoutContinuation;

public final class ValueFactory implements functions.NoArgCallback {
    public final int kind;
    public final Object source;

    public ValueFactory(final Object source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Every slot starts null, with one slot per DataFlow in the source array.
                return new ConstraintState[((DataFlow[])source).length];
            }

            case 1: {
                final ColorRange timeRange = ((TagMenuContent)source).range;
                final long start = timeRange.start;
                final long end = timeRange.end;
                // Uses the standard easing evaluated at fraction 0 to interpolate between the
                // range's start and end, then wraps the long as a Color.
                final long blended = ColorMath.lerp(Easings.STANDARD.transform(0.0f), start, end);
                return new Color(blended);
            }

            case 2: {
                // groups the entries by key; a key seen more than once maps to a list of its entries
                final ArrayList entries = ((LogoutContinuation)source).entries;
                final int size = entries.size();
                // The entry count serves as the initial capacity hint for the map.
                final HashedMap grouped = new HashedMap(size);
                final int count = entries.size();
                for (int index = 0; index < count; index++) {
                    final KeyEntry entry = (KeyEntry)entries.get(index);
                    Object value = entry;
                    final Object objectKey = entry.objectKey;
                    final int key = entry.key;
                    // Entries that share an int key but have different non-null objectKeys get
                    // different CompositeKeys and so fall into separate groups. A null objectKey
                    // groups by the boxed int alone.
                    final Object mapKey;
                    if (objectKey != null) {
                        mapKey = new CompositeKey(key, entry.objectKey);
                    } else {
                        mapKey = key;
                    }
                    // findKeyIndex returns the slot of a present key and a negative value when the
                    // key is absent.
                    final int slot = grouped.findKeyIndex(mapKey);
                    final boolean absent = slot < 0;
                    final Object existing;
                    if (absent) {
                        existing = null;
                    } else {
                        existing = grouped.values[slot];
                    }
                    // The first entry for a key is stored bare. The second turns the value into a
                    // two-element GrowableList, and later entries are appended. For keys A, A, A
                    // the value goes e1, then [e1, e2], then [e1, e2, e3].
                    if (existing != null) {
                        if (existing instanceof GrowableList) {
                            final GrowableList list = (GrowableList)existing;
                            list.add(value);
                            value = list;
                        } else {
                            final Object[] emptyObjects = EmptyArrays.OBJECTS;
                            final GrowableList list = new GrowableList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    if (absent) {
                        // a negative index encodes the insertion slot
                        final int insertAt = ~slot;
                        grouped.keys[insertAt] = mapKey;
                        grouped.values[insertAt] = value;
                    } else {
                        // When an existing list was appended to, this writes back the same list
                        // object.
                        grouped.values[slot] = value;
                    }
                }

                return new GroupedMap(grouped);
            }

            default: {
                // Progress is limited to 0..100 and divided by 100.0f, so 45 gives 0.45f, 150
                // gives 1.0f and -5 gives 0.0f.
                return Numbers.clamp(((DevotionPlan)source).progress, 0, 100) / 100.0f;
            }
        }
    }
}
