/*
 * Lifecycle that creates a Resource from the factory on start and disposes it on release; abandon
 * leaves it untouched.
 */
package app.account2;

import callbacks.ValueCallback;

public final class ResourceHolder implements Lifecycle {
    public Resource resource;
    public final ValueCallback factory;

    public ResourceHolder(final ValueCallback factory) {
        this.factory = factory;
    }

    @Override
    public final void start() {
        this.resource = (Resource) factory.invoke(Composables.EFFECT_SCOPE);
    }

    @Override
    public final void abandon() {
    }

    @Override
    public final void release() {
        Resource resource = this.resource;
        if (resource != null) {
            resource.dispose();
        }
        // Clearing the field makes a second release do nothing instead of disposing the same
        // resource twice.
        this.resource = null;
    }
}
