package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.SelfAssessmentQuestion

/**
 * The pieces GuidedQuestionsScreen (the self-assessment sheet) builds that no first-commit file
 * holds, written from its call sites: the input kind of a guided question, the hint under choice
 * chips, the chips, the text fields' placeholder, the submit bar and the close icon.
 */
enum class QuestionKind { SINGLE_CHOICE, SHORT_TEXT, LONG_TEXT }

object AnswerHints {
    /** The hint shown under a question until it is answered. */
    @JvmStatic
    fun hintFor(locale: AppLocale, kind: QuestionKind): String = when (kind) {
        QuestionKind.SINGLE_CHOICE -> CardScreens.localize(locale, "請選一個最接近你的答案。", "请选一个最接近你的答案。", "Choose the answer closest to you.", "Pilih jawaban yang paling sesuai.", "最も近いものを一つ選んでください。")
        else -> CardScreens.localize(locale, "用幾句話寫下你的近況。", "用几句话写下你的近况。", "Write a few sentences.", "Tulis beberapa kalimat.", "数文で書いてください。")
    }
}

object GuidedQuestionsParts {
    /** The sheet's close button icon. */
    @JvmField
    val doneIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
}

/**
 * The chips of a single-choice question (FlowRow content, invoked with the row scope, the composer
 * and the changed flags): picking one stores it as the question's answer. The chips are a
 * composable lambda without parameters, called with the composer: a composable lambda reports
 * arity 2, so FlowRow's three-argument content has to be this class around it.
 */
class ChoiceChips(
    private val options: List<String>,
    private val question: SelfAssessmentQuestion,
    private val readOnly: Boolean,
    private val answers: MutableState<Map<String, String>>,
) : (Any?, Any?, Any?) -> Any? {
    private val chips: @Composable () -> Unit = {
        options.forEach { option ->
            FilterChip(
                selected = answers.value[question.id] == option,
                onClick = { answers.value = answers.value + (question.id to option) },
                label = { Text(option) },
                enabled = !readOnly,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (chips as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The placeholder of a text answer (kind 1: the guided questions' fields). */
fun AnswerLabel(kind: Int, locale: AppLocale, questionKind: QuestionKind): @Composable () -> Unit = {
    Text(AnswerHints.hintFor(locale, questionKind))
}

/**
 * The bar under the questions (Surface content, invoked with the composer and the changed flags):
 * submit hands the answers to [onAnswer] (the view model's submitSelfAssessment); it is on once some
 * question has a non-blank answer, and never while read-only. Like [ChoiceChips], a class around a
 * composable lambda without parameters.
 */
class SubmitBar(
    private val readOnly: Boolean,
    private val questions: List<SelfAssessmentQuestion>,
    private val onAnswer: (Map<String, String>) -> Unit,
    private val answers: MutableState<Map<String, String>>,
    private val locale: AppLocale,
) : (Any?, Any?) -> Any? {
    private val bar: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
            Button(
                onClick = { onAnswer(answers.value) },
                enabled = !readOnly && answers.value.values.any { it.isNotBlank() },
            ) {
                Text(CardScreens.localize(locale, "送出並產生建議", "提交并生成建议", "Submit and get suggestions", "Kirim dan dapatkan saran", "送信して提案を受け取る"))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (bar as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
