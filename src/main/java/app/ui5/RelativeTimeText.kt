/*
 * Turns a reminder offset in minutes into a localized label and draws it as text. Zero means off,
 * values below 60 are shown in minutes, values below 1440 in whole hours, and larger ones in whole
 * days.
 */
package app.ui5

import androidx.compose.runtime.Composer
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale

/**
 * Composable content that shows how long before an event a reminder fires,
 * or that the reminder is off when [minutes] is zero.
 */
class RelativeTimeText(@JvmField val locale: AppLocale, @JvmField val minutes: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val changed = (o1 as Number).toInt()
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            // Locale ordinals: 0 and 1 Chinese, 2 English, 3 Japanese, 4 Indonesian.
            val text = when {
                minutes == 0 -> when (locale.ordinal) {
                    0, 1 -> "不提醒"
                    2 -> "Off"
                    3 -> "通知なし"
                    4 -> "Mati"
                    else -> throw NoWhenBranchMatchedException()
                }

                // Negative minutes also land here and are shown as a negative minute count.
                minutes < 60 -> when (locale.ordinal) {
                    0, 1 -> "${minutes}分鐘前"
                    2 -> "$minutes min"
                    3 -> "${minutes}分前"
                    4 -> "$minutes mnt"
                    else -> throw NoWhenBranchMatchedException()
                }

                minutes < 24 * 60 -> {
                    // Integer division truncates, so 90 minutes gives 1 hour and 119 gives 1.
                    val hours = minutes / 60
                    when (locale.ordinal) {
                        0, 1 -> "${hours}小時前"
                        2 -> "$hours hr"
                        3 -> "${hours}時間前"
                        4 -> "$hours jam"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> {
                    // 2000 minutes gives 2000 / 1440 = 1 day, and the remainder is dropped.
                    val days = minutes / (24 * 60)
                    // A locale ordinal above 4 reaches the else branch and throws
                    // NoWhenBranchMatchedException.
                    when (locale.ordinal) {
                        0, 1 -> "${days}天前"
                        2 -> "$days day"
                        3 -> "${days}日前"
                        4 -> "$days hari"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
