/*
 * Holds a shared singleton and a default style map set to the empty PersistentHashMap.
 */
package app.account2;

import app.ui2.PersistentHashMap;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final PersistentHashMap DEFAULT_STYLE;

    static {
        PersistentHashMap empty = PersistentHashMap.EMPTY;
        DEFAULT_STYLE = empty;
    }
}
