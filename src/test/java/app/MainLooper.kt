package app

import android.os.Looper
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
