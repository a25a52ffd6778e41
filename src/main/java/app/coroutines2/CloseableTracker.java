/*
 * Holds an insertion-ordered set and an insertion-ordered map of closeables, a LockState, and a
 * volatile closed flag, so a write to the flag on one thread is seen by readers on others.
 * closeQuietly does nothing for null; otherwise it closes through HashCombiner and rethrows any
 * failure as an unchecked RuntimeException.
 */
package app.coroutines2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import support.HashCombiner;

public final class CloseableTracker {
    public final LinkedHashSet closeables = new LinkedHashSet();
    public final LockState lockState = new LockState();
    public final LinkedHashMap keyedCloseables = new LinkedHashMap();
    public volatile boolean closed = false;

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null)
            try {
                HashCombiner.close(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
}
