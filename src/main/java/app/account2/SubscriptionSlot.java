/*
 * Releasable slot holding a Subscription; reset only drops the reference, and onError rethrows the
 * error unchanged.
 */
package app.account2;

import app.ui2.Releasable;
import subscriptions.Subscription;

public final class SubscriptionSlot extends Releasable {
    public Subscription subscription;

    @Override
    public final void reset() {
        this.subscription = null;
    }

    @Override
    public final void onError(Throwable error) {
        // Rethrows the error without declaring it
        try {
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
