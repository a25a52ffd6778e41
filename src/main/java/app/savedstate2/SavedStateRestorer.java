/*
 * Keeps per-owner restore bookkeeping: attached and restored flags, a saved Bundle, an
 * insertion-ordered provider map and a restore switch that starts true. attach() is a one-time
 * step allowed only while the owner still reports p_2.INITIALIZED. It runs the deferred task,
 * hands a new f5.d_2 wrapping this instance to the owner, and only then sets attached.
 */
package app.savedstate2;

import android.os.Bundle;

import androidx.lifecycle.p_2;
import androidx.lifecycle.u_2;

import java.util.LinkedHashMap;

public final class SavedStateRestorer {
    public final r5.e_2 owner;
    public final n5.d_2 onAttach;
    public final n9.a0_2 components = new n9.a0_2(29);
    public boolean attached;
    public boolean restored;
    public Bundle savedState;
    public final LinkedHashMap providers = new LinkedHashMap<>();
    public boolean allowRestore = true;

    public SavedStateRestorer(r5.e_2 savedStateOwner, n5.d_2 deferredTask) {
        this.owner = savedStateOwner;
        this.onAttach = deferredTask;
    }

    public final void attach() {
        u_2 lifecycleOwner = this.owner;
        if (lifecycleOwner.D().c != p_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.onAttach.invoke();
        lifecycleOwner.D().a(new f5.d_2(this, 1));
        // If the task or the hand-off throws, attached stays false.
        this.attached = true;
    }
}
