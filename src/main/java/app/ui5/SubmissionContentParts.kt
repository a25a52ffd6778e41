package app.ui5

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.AppLocale
import app.model.TelradorInstitution

/*
 * Small classes that SubmissionContentLambda builds and no file of the first commit holds, written
 * from its calls.
 */

/** A click that does nothing (kind 4: the roundtable detail's category and visibility chips). */
class SimpleActions(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** The roundtable detail's manage button label (kind 11): the text [localize] gives for "editData". */
class LocaleTitleLambda(private val localize: (Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = { Text(localize("editData") as String) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * The first commit's two-argument SwitchAction shape (the three-argument SwitchAction holds other
 * kinds under the same numbers): kind 8 opens the roundtable topic's editing (SubmissionContentLambda
 * kind 2), 23 opens the institution menu and 24 closes it (kind 3). [state] holds a Boolean.
 */
class MenuStateAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = kind != 24
    }
}

/**
 * The institution menu's entries (SubmissionContentLambda kind 3, kind 9 here): one per
 * TelradorInstitution of [options], its name and country in [locale]; a tap stores its id in
 * [selection] and closes the menu ([menuExpanded]).
 */
class InstitutionMenuItems(
    private val options: List<*>,
    private val selection: MutableState<Any?>,
    private val locale: AppLocale,
    private val menuExpanded: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        for (institution in options.filterIsInstance<TelradorInstitution>()) {
            DropdownMenuItem(
                text = {
                    Text("${CardScreens.institutionName(institution.name, locale)} · ${CardScreens.localizeCountryName(institution.country, locale)}")
                },
                onClick = {
                    selection.value = institution.id
                    menuExpanded.value = false
                },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
