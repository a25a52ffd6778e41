/*
 * Exposes the shared Defaults singleton as the constant defaults.
 */
package app.account2;

public interface Themed {
    public static final Defaults defaults = Defaults.INSTANCE;
}
