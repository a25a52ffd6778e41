/*
 * Wraps a deferred action around a target and an argument fixed at construction, with the id
 * choosing the action; invoking it takes no further input. Some ids forward the argument, or a
 * field or edited copy of it, to a one-argument callback. Others update a MutableState with a
 * copied model, open a download link, or start a request with a fixed devotion plan. Id 2 alone
 * returns a new MutableState, and any id below 0 or above 11 throws IllegalArgumentException.
 */
package app.ui5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.AppLocale
import app.model.AppUpdateInfo
import app.model.AuthMode
import app.model.ChurchProfile
import app.model.CurriculumDocument
import app.model.DeviceAccount
import app.model.NativeUiState
import app.model.RoundtableDetail
import app.model.RoundtableTopic
import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.WorkCard
import app.model.WorkTask
import app.model.PhoneNumbers

/**
 * One callable per id. The target and arg are cast to the types that id expects, so a mismatched
 * pair throws ClassCastException on invoke. Only branches 2, 12 and the else branch return a
 * value; all others yield Unit, and callback results are discarded. The library kinds (12,
 * foundation's LazySaveableStateHolder, and the else branch, kotlinx.serialization's JsonNames map)
 * stand in SwitchActionInternals.kt, out of the build.
 */
class SwitchAction(val id: Int, val target: Any?, val arg: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        when (id) {
            // The callback's own result is dropped, and invoke returns Unit after the when.
            0 -> (target as (Any?) -> Any?).invoke(arg as AuthMode)
            1 -> {
                val activity = target as Activity
                val updateInfo = arg as AppUpdateInfo
                // If no installed app handles the URL, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadUrl)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                return Unit
            }
            2 -> {
                val region = target as String
                val locale = arg as AppLocale
                // An empty or whitespace-only region falls back to PhoneNumbers.defaultRegion(locale).
                return mutableStateOf((if (region.isBlank()) PhoneNumbers.defaultRegion(locale) else region))
            }
            3 -> {
                val mutableState = target as MutableState<WorkCard>
                val task = arg as WorkTask
                // Drops every task whose id equals the given task's id. If none match, the card is
                // still copied with the same tasks.
                mutableState.value = mutableState.value.copy(
                    tasks = mutableState.value.tasks.filter { item -> item.id != task.id },
                )
                return Unit
            }
            // The callback receives a copy with visibility "archived", and the topic passed in is
            // left unchanged.
            4 -> (target as (Any?) -> Any?).invoke((arg as RoundtableTopic).copy(visibility = "archived"))
            5 -> (target as (Any?) -> Any?).invoke(arg as ChurchProfile)
            6 -> (target as (Any?) -> Any?).invoke((arg as RoundtableDetail).topic.authorUserId)
            7 -> {
                val document = target as CurriculumDocument
                val mutableState = arg as MutableState<TelradorAssignment>
                val materialIds = mutableState.value.materialIds
                val id = document.id
                mutableState.value = mutableState.value.copy(
                    materialIds = if (id in materialIds) materialIds - id else materialIds + id,
                )
                return Unit
            }
            8 -> {
                val students = target as ArrayList<TelradorStudent>
                val mutableState = arg as MutableState<Map<String, String>>
                mutableState.value =
                    students.associate { student -> student.externalPersonId to "present" }
                return Unit
            }
            9 -> {
                val state = target as NativeUiState
                val action = arg as () -> Any?
                if (!state.busy) action()
                return Unit
            }
            10 -> (target as (Any?) -> Any?).invoke((arg as DeviceAccount).uid)
            11 -> {
                val state = arg as NativeUiState
                // Calls the four-argument target with a fixed identifier string, "devotion", and a
                // label and prompt both derived from state.locale; the prompt gets an empty list.
                val chat = target as (Any?, Any?, Any?, Any?) -> Any?
                chat(
                    "jachin_recommended_devotion_plan",
                    "devotion",
                    recommendedPlanLabel(state.locale),
                    buildPlanPrompt(state.locale, "devotion", emptyList()),
                )
                return Unit
            }
            else -> throw IllegalArgumentException("library kind $id: see SwitchActionInternals.kt")
        }
        return Unit
    }
}
