package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A click action over two states and a callback, as its callers build it (R8 merged these
 * lambdas under one name; written from the calls, the class itself is not in the first commit):
 * 11 is the privacy policy's agree button (ScreenContent3's kind 0): it ticks the consent in
 * [first], closes the policy in [second] and tells [action]. AttendanceStatusContent's kind 20
 * marks a student's attendance.
 */
class ActionRunner(val action: Any?, val first: Any?, val second: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            11 -> {
                (first as MutableState<Any?>).value = true
                (second as MutableState<Any?>).value = false
                (action as () -> Any?).invoke()
            }
            // AttendanceStatusContent's status chip: [first] is the chip's (status, label), and
            // [second] the marks by student (external person id) of [action], a TelradorStudent.
            20 -> {
                val marks = second as MutableState<Any?>
                marks.value = (marks.value as Map<String, String>) +
                    ((action as app.model.TelradorStudent).externalPersonId to (first as Pair<String, String>).first)
            }
            else -> throw IllegalArgumentException("kind $kind is not written yet")
        }
        return Unit
    }
}
