/*
 * Draws a setup form for a FormationSurvey: a title, one name field chosen by the survey kind, a
 * description field and a save button. The three text fields are backed by MutableState objects
 * owned by the caller, so typed text lives outside this class and the save action reads it from
 * the same objects. Kind 0 draws an outlined card and invokes a new SetupCard with kind 1 inside
 * it, and every other kind draws the form itself. Whether saving is allowed depends on the loading
 * flag in NativeUiState and, for site setup, on the site name.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.FormationSurvey
import app.model.NativeUiState
import app.ui.StateSetter

class SetupCard(
    private val state: NativeUiState,
    private val survey: FormationSurvey,
    private val siteNameState: MutableState<String>,
    private val groupNameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val onUpdate: (Any?, Any?, Any?, Any?) -> Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // Here 0 is the wrapper and any non-zero value is the content, the reverse of DetailCard,
        // where 0 draws the content.
        when (kind) {
            0 -> {
                OutlinedCard {
                    SetupCard(state, survey, siteNameState, groupNameState, descriptionState, onUpdate, 1)(this)
                }
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = {
                        Text(
                            text = SurveyUi.translate("apply", state.locale),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        if (survey.kind == "site_setup") {
                            // Reading through the delegate subscribes this composition to the
                            // state, so each change to the value redraws the field.
                            val siteName by siteNameState
                            TextField(
                                value = siteName,
                                onValueChange = remember(siteNameState) { StateSetter(17, siteNameState as MutableState<Any?>) as (String) -> Unit },
                                modifier = Modifier.fillMaxWidth(),
                                label = { SetupFieldLabel(state, 11)() },
                            )
                        } else {
                            val groupName by groupNameState
                            TextField(
                                value = groupName,
                                onValueChange = remember(groupNameState) { StateSetter(18, groupNameState as MutableState<Any?>) as (String) -> Unit },
                                modifier = Modifier.fillMaxWidth(),
                                label = { SetupFieldLabel(state, 12)() },
                            )
                        }
                        val description by descriptionState
                        TextField(
                            value = description,
                            onValueChange = remember(descriptionState) { StateSetter(19, descriptionState as MutableState<Any?>) as (String) -> Unit },
                            modifier = Modifier.fillMaxWidth(),
                            label = { SetupFieldLabel(state, 13)() },
                            minLines = 2,
                        )
                        val enabled =
                            !state.formationLoading &&
                                (survey.kind == "group_setup" || !siteNameState.value.isBlank())
                        Button(
                            onClick = remember(onUpdate, survey, siteNameState, groupNameState, descriptionState) {
                                SetupSaveAction(
                                    onUpdate,
                                    survey,
                                    siteNameState,
                                    groupNameState,
                                    descriptionState,
                                    2,
                                )
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled,
                            content = {
                                Text(SurveyUi.translate("save", state.locale))
                            },
                        )
                    },
                )
            }
        }
    }
}
