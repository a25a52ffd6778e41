/*
 * Declares one check, isExpired, for objects that can report expiry.
 */
package app.account2;

public interface Expirable {
    boolean isExpired();
}
