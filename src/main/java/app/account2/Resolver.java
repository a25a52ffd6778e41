/*
 * Turns a CompositionLocalMap into a value; LazyResolver ignores the map.
 */
package app.account2;

public interface Resolver {
    Object resolve(CompositionLocalMap locals);
}
