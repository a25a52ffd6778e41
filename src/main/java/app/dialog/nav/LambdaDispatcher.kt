package app.dialog.nav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.adapters.AppComposables
import app.model.AppLocale
import app.model.ContentVerse
import app.model.FormationQuestion
import app.model.TelradorInstitution

/**
 * The small text slots that the app's screens build under one name, chosen by [kind]:
 * - 15: Today's daily-reading verse ([capture1] the [ContentVerse] or null, [capture2] the
 *   screen's `(String) -> String`): the verse's text, or the "dailyReadingText" string without one;
 * - 17: the answer field's label of a formation question ([capture1] the [AppLocale],
 *   [capture2] the [FormationQuestion]);
 * - 27: a Telrador institution in a picker ([capture1] the [AppLocale], [capture2] the
 *   [TelradorInstitution]): its name, with its network and country.
 *
 * Idiomatic callers call `LambdaDispatcher(kind, a, b)()`; lowered callers hand it on as a
 * composable lambda `(Composer, Int) -> Unit`, which draws the same through [AppComposables].
 */
class LambdaDispatcher(
    private val kind: Int,
    private val capture1: Any?,
    private val capture2: Any?,
) : (Composer, Int) -> Unit {

    @Composable
    @JvmName("content")
    operator fun invoke() {
        when (kind) {
            15 -> {
                val verse = capture1 as ContentVerse?
                @Suppress("UNCHECKED_CAST")
                val getString = capture2 as (String) -> String
                Text(verse?.text ?: getString("dailyReadingText"))
            }
            17 -> {
                val locale = capture1 as AppLocale
                val question = capture2 as FormationQuestion
                val label = when (locale) {
                    AppLocale.ZH_HANT -> "你的回答"
                    AppLocale.ZH_HANS -> "你的回答"
                    AppLocale.EN -> "Your answer"
                    AppLocale.JA -> "あなたの回答"
                    AppLocale.ID -> "Jawaban Anda"
                }
                Text(if (question.required) "$label *" else label)
            }
            27 -> {
                val locale = capture1 as AppLocale
                val institution = capture2 as TelradorInstitution
                val name = institution.name.ifBlank {
                    when (locale) {
                        AppLocale.ZH_HANT -> "未命名學校"
                        AppLocale.ZH_HANS -> "未命名学校"
                        AppLocale.EN -> "Unnamed school"
                        AppLocale.JA -> "名称未設定の学校"
                        AppLocale.ID -> "Sekolah tanpa nama"
                    }
                }
                val place = listOf(institution.networkName, institution.country).filter { it.isNotBlank() }
                Text(if (place.isEmpty()) name else name + " · " + place.joinToString(" · "))
            }
            else -> Unit
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        AppComposables.lambdaDispatcher(this, composer, changed)
    }
}
