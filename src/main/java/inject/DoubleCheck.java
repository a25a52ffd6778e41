/*
 * Wraps a provider and caches its first result: the first get takes the lock, calls the wrapped
 * provider, stores the result and drops the provider. Later calls return the stored value from the
 * volatile field without locking. of returns an existing DoubleCheck unchanged, so wrappers never
 * nest.
 */
package inject;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    /**
     * Identity sentinel meaning no value has been stored yet; a null result differs from it and is
     * cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance;

    public DoubleCheck() {
    }

    public static Provider of(Provider paramProvider) {
        if (paramProvider instanceof DoubleCheck) {
            return paramProvider;
        } else {
            DoubleCheck local = new DoubleCheck();
            local.instance = UNINITIALIZED;
            local.provider = paramProvider;
            return local;
        }
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // A reentrant call from inside provider.get on the same thread can store a
                    // value first; an identical result is accepted, a different one is reported as
                    // circular.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Cleared only after instance holds a real value, so the unlocked fast path
                    // never needs the provider again.
                    this.provider = null;
                }
            }
        }

        return result;
    }
}
