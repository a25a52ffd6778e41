package app

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AssistantViewModel
import app.model.NativeUiState
import kotlinx.coroutines.Job
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, where view models launch their work, until [condition] holds; the network
 * calls in between finish on other threads.
 */
fun settle(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) fail("the view model did not settle")
        Thread.sleep(10)
    }
}

/** Runs the main looper until the assistant view model's tasks are done, then gives its state. */
fun AssistantViewModel.settle(): NativeUiState {
    settle { viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
    return uiState.value
}
