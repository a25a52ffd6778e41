/*
 * Handles a click on an editor step state, by kind. Kinds 0 and 1 flip a Boolean, kind 2 steps
 * back, kind 3 clears the state, and other kinds set it to true. onDone then runs, except that
 * kind 2 calls it only when no previous step exists.
 */
package app.ui5

import androidx.compose.runtime.MutableState

class StepClickAction(private val onDone: () -> Unit, private val stepState: MutableState<Any?>, private val kind: Int) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        stepState.value = !(stepState.value as Boolean)
        onDone.invoke()
      }
      1 -> {
        stepState.value = !(stepState.value as Boolean)
        onDone.invoke()
      }
      2 -> {
        val state = stepState
        val step = state.value as EditorStep
        // previous step, or null to hand over to onDone
        when (step.ordinal) {
          0 -> null
          1 -> EditorStep.ENTRY
          2 -> EditorStep.CHURCH
          3 -> EditorStep.ROLE
          4, 5 -> EditorStep.ENTRY
          else -> throw NoWhenBranchMatchedException()
        }?.let { state.value = it } ?: onDone()
      }
      3 -> {
        stepState.value = null
        onDone.invoke()
      }
      else -> {
        stepState.value = java.lang.Boolean.TRUE
        onDone.invoke()
      }
    }
  }
}
