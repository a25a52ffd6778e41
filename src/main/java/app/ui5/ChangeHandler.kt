/*
 * Casts the value to WorkCard, passes it to onChange, then sets both held states to null.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.WorkCard

class ChangeHandler(
    private val onChange: (Any?) -> Any?,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val changed = value as WorkCard
        onChange(changed)
        // The states are cleared only after onChange returns, so a throwing onChange leaves them
        // set.
        firstState.value = null
        secondState.value = null
        return Unit
    }
}
