package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.NativeUiState
import app.model.RoundtableTopic
import app.model.SelfAssessmentQuestion

// Each value of [callback] selects one of the handlers below.
class CallbackLambda(
    val callback: Int,
    val contactNumber: Any?,
    val topic: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each case casts contactNumber, topic and value to its own types. A mismatch throws
        // ClassCastException.
        when (callback) {
            0 -> {
                val localCallback = contactNumber as Function4<Any?, Any?, Any?, Any?, Any?>
                val callCardsAvailable = topic as MutableState<Boolean>

                val topic = value as RoundtableTopic

                localCallback(
                    topic.category,
                    topic.visibility,
                    topic.title,
                    topic.body
                )
                // The flag is cleared only after the topic fields have been passed on.
                callCardsAvailable.value = false
                return Unit
            }

            1 -> {
                val callback = contactNumber as (Any?) -> Any?
                val contactNumber = topic as String
                val time = value as String
                // The two strings are joined with one space, so "A" and "9:00" give "A 9:00".
                callback.invoke("$contactNumber $time")
                return Unit
            }

            2 -> {
                val notifications = contactNumber as List<*>
                val writingHistory = topic as MutableState<*>

                val lazyRowScope = value as LazyListScope
                lazyRowScope.items(
                    notifications.size,
                    null,
                    ListItemGetter2(23, notifications),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ItemRenderer(notifications, writingHistory, 3)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            3 -> {
                val questionId = contactNumber as SelfAssessmentQuestion
                val onOpenSettings = topic as MutableState<Map<String, String>>

                val emotionKey = value as String
                // A new map is assigned so observers see the change. An existing answer for the
                // same id is replaced, and answers are cut to 4000 characters.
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

            5 -> {
                val aboutScreen = contactNumber as w.d_2
                val parentJob = topic as w.e_2

                aboutScreen.C?.b()
                // Both fields are nulled right after use, so invoking this case again skips both
                // calls.
                aboutScreen.C = null
                parentJob.b?.I(Unit)
                parentJob.b = null
                return Unit
            }

            6 -> {
                val owner = contactNumber as w.n0

                val provisionalName =
                    owner.c
                provisionalName.i(topic)
                // Unlike the other cases, this one returns a value instead of Unit.
                return a0.m2_2(
                    8,
                    owner,
                    topic
                )
            }

            else -> {
                // Any callback value outside 0 to 6 lands here.
                val callback = contactNumber as f1.f_2
                val contactNumber = topic as f1.d_2

                val restored = value as Map<String, List<Any?>>

                return w.n0(
                    callback,
                    restored,
                    contactNumber
                )
            }
        }
    }
}
