/*
 * Clock abstraction that reports the current time as a long count of milliseconds.
 */
package time;

public interface TimeProvider {
    long currentMillis();
}
