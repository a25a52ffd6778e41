/*
 * Keeps two object stacks; clearCaches pushes the default CacheCleaner onto the primary stack only
 * and leaves the secondary stack as it is.
 */
package app.state;

import app.cache.CacheCleaner;
import app.collection.ObjectStack;

public final class ResourceHolder {
    public final ObjectStack primaryCache;
    public final ObjectStack secondaryCache;

    public ResourceHolder() {
        this.primaryCache = new ObjectStack();
        this.secondaryCache = new ObjectStack();
    }

    public final void clearCaches() {
        primaryCache.push(CacheCleaner.DEFAULT);
    }
}
