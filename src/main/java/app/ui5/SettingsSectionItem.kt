/*
 * Shows one titled list section taken from the dashboard. `kind` picks a title, passed as five
 * strings to `CardScreens.localize`, and the matching dashboard list: reminders, timetable or
 * mission directives. Title and list then go to `CardScreens.ListSection`. A null dashboard or a
 * null list becomes an empty list, so the section is still drawn. The three-argument invoke is the
 * lazy-item entry point and forwards to the composable invoke.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.AppLocale
import app.model.TelradorDashboard

/** A localized list section built from the dashboard; [kind] selects which list is shown. */
class SettingsSectionItem(
    private val kind: Int,
    private val locale: AppLocale,
    private val dashboard: TelradorDashboard?,
) : (Any?, Any?, Any?) -> Any? {
    /** The order TabContentBuilder builds it in. */
    constructor(locale: AppLocale, dashboard: TelradorDashboard?, kind: Int) : this(kind, locale, dashboard)

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 and 1 are matched explicitly, and every other `kind` shows the mission
        // directives.
        when (kind) {
            0 -> {
                // The five strings are passed by position together with `locale`, so their order
                // must match `localize`'s parameters.
                val localize = CardScreens.localize(locale, "每日提醒", "每日提醒",
                    "Daily reminders", "Pengingat harian", "今日の通知")
                val localized = localize
                // With `dashboard` null, or `reminders` null, this yields `emptyList()` rather
                // than null.
                val localized2: List<Any?> = dashboard?.reminders ?: emptyList()
                CardScreens.ListSection(localized, localized2)
            }
            1 -> {
                val localize = CardScreens.localize(locale, "課表", "课表", "Timetable",
                    "Jadwal", "時間割")
                val localized = localize
                val localized2: List<Any?> = dashboard?.timetable ?: emptyList()
                CardScreens.ListSection(localized, localized2)
            }
            else -> {
                val localize = CardScreens.localize(locale, "宣教指示", "宣教指示",
                    "Mission directives", "Arahan misi", "宣教指示")
                val localized = localize
                val localized2: List<Any?> = dashboard?.missionDirectives ?: emptyList<Any>()
                CardScreens.ListSection(localized, localized2)
            }
        }
    }

    /** As lazy-item content (scope, Composer, Int), the lambda TabContentBuilder builds. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The next line calls this body with the given `Composer` and always 0 for the changed
        // flags. The result is `Unit` because the function type declares `Any?`.
        val body: @Composable () -> Unit = { invoke(scope as LazyItemScope) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
