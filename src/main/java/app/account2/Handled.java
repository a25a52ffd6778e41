/*
 * Interface for objects that expose a Lifecycle through handle().
 */
package app.account2;

public interface Handled {
    Lifecycle handle();
}
