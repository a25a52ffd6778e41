/*
 * Adapts a CoroutineScope to Lifecycle. start does nothing, and abandon and release both cancel
 * the scope: through cancel() when it implements Cancellable, and otherwise through
 * ExecutorDispatchers.cancel with a CancelAction(1).
 */
package app.account2;

import app.compose.CoroutineScope;
import app.compose.ExecutorDispatchers;

public final class JobHandle implements Lifecycle {
    public final CoroutineScope job;

    public JobHandle(final CoroutineScope job) {
        this.job = job;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void abandon() {
        if (job instanceof Cancellable) {
            ((Cancellable) job).cancel();
        } else {
            ExecutorDispatchers.cancel(job, new CancelAction(1));
        }
    }

    @Override
    public final void release() {
        if (job instanceof Cancellable) {
            ((Cancellable) job).cancel();
        } else {
            ExecutorDispatchers.cancel(job, new CancelAction(1));
        }
    }
}
