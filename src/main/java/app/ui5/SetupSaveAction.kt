package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.model.FormationSurvey
import app.model.NativeUiState

/**
 * SetupCard's save button: [onUpdate] takes the survey's id and the typed site name, group name and
 * description. The first commit builds it as `CardLambda(onUpdate, survey, site, group, description, 2)`,
 * a merged lambda class no file holds; written from its caller.
 */
class SetupSaveAction(
    @JvmField val onUpdate: (Any?, Any?, Any?, Any?) -> Any?,
    @JvmField val survey: FormationSurvey,
    @JvmField val siteName: MutableState<String>,
    @JvmField val groupName: MutableState<String>,
    @JvmField val description: MutableState<String>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onUpdate(survey.id, siteName.value, groupName.value, description.value)
    }
}

/**
 * The labels of SetupCard's fields (first commit: `FieldLabel(state, 11|12|13)`, no file holds it):
 * 11 the site name, 12 the group names, any other kind the description.
 */
class SetupFieldLabel(private val state: NativeUiState, private val kind: Int) {
    @Composable
    operator fun invoke() {
        val key = when (kind) {
            11 -> "siteName"
            12 -> "groupNames"
            else -> "description"
        }
        Text(SurveyUi.translate(key, state.locale))
    }
}
