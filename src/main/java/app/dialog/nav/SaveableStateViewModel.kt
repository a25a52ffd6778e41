package app.dialog.nav

import androidx.lifecycle.a1_2
import androidx.lifecycle.r0_2
import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateViewModel(savedStateHandle: r0_2) : a1_2() {
    // Reuses the key saved for this back stack entry, or creates and saves a new one
    val backStackKey: String = savedStateHandle.a("SaveableStateHolder_BackStackEntryKey") as String? ?: run {
        val uuid = UUID.randomUUID().toString()
        savedStateHandle.b(uuid, "SaveableStateHolder_BackStackEntryKey")
        uuid
    }

    /**
     * Must be assigned before d() runs, or the lateinit access throws.
     */
    lateinit var saveableStateHolderRef: nb.c_2

    /**
     * Drops this entry's state from the holder if the holder is still reachable, then clears the
     * weak reference.
     */
    public override fun d() {
        ((saveableStateHolderRef.b as WeakReference<*>).get() as f1.d_2?)?.b(backStackKey)
        (saveableStateHolderRef.b as WeakReference<*>).clear()
    }
}
