/*
 * Adapts several callback shapes to one (Any?) -> Any? function. The Int callback picks a branch,
 * which casts the two constructor values and the per-call argument to the types it needs. The
 * constructor values are fixed for each instance, while value changes with every call, and each
 * handled branch returns Unit.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.model.NativeUiState
import app.model.RoundtableTopic
import app.model.SelfAssessmentQuestion

// Each value of [callback] selects one of the handlers below.
// The library kinds 5, 6 and any other value (foundation's lazy-layout pinning and saveable-state
// holder) stand in CallbackLambdaInternals.kt, out of the build.
class CallbackLambda(
    val callback: Int,
    val contactNumber: Any?,
    val topic: Any?
) : (Any?) -> Any? {
    /**
     * These casts are unchecked because generic arguments are erased. A List or MutableState with
     * the wrong element type passes the cast and fails only when an element is used, while a wrong
     * outer type throws ClassCastException right away.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (callback) {
            0 -> {
                val localCallback = contactNumber as Function4<Any?, Any?, Any?, Any?, Any?>
                val callCardsAvailable = topic as MutableState<Boolean>

                val topic = value as RoundtableTopic

                // The topic's fields go to the four-argument function in the order category,
                // visibility, title, body.
                localCallback(
                    topic.category,
                    topic.visibility,
                    topic.title,
                    topic.body
                )
                // The flag is cleared only after the callback returns, so if the callback throws,
                // the flag stays true.
                callCardsAvailable.value = false
                return Unit
            }

            1 -> {
                val callback = contactNumber as (Any?) -> Any?
                val contactNumber = topic as String
                val time = value as String
                // The two strings are joined with a single space, so "A" and "B" arrive as "A B".
                callback.invoke("$contactNumber $time")
                return Unit
            }

            2 -> {
                val notifications = contactNumber as List<Any>
                val writingHistory = topic as MutableState<*>

                val lazyRowScope = value as LazyListScope
                // The item count is read from notifications.size at this call, and the list and
                // state are passed to the item objects unchanged.
                Foundation.lazyItems(
                    lazyRowScope, notifications.size,
                    null,
                    ListItemGetter2(23, notifications),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ItemRenderer(notifications, writingHistory, 3)
                    )
                )
                return Unit
            }

            3 -> {
                val questionId = contactNumber as SelfAssessmentQuestion
                val onOpenSettings = topic as MutableState<Map<String, String>>

                val emotionKey = value as String
                // Map plus Pair builds a new map and replaces any earlier answer under the same
                // id. Assigning that fresh map is what changes the state. Text is cut to 4000
                // characters, so a 4500-character answer keeps only its first 4000.
                onOpenSettings.value = onOpenSettings.value + Pair(
                    questionId.id,
                    emotionKey.take(4000)
                )
                return Unit
            }

            4 -> {
                val callback =
                    contactNumber as (Any?, Any?) -> Any?
                val contactNumber = topic as NativeUiState

                val answers =
                    value as Map<*, *>

                callback.invoke(
                    contactNumber.selfAssessmentQuestions,
                    answers
                )
                return Unit
            }

            else -> throw IllegalArgumentException("library kind $callback: see CallbackLambdaInternals.kt")
        }
    }
}
