package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.model.ContentType
import app.model.DeviceAccount
import app.model.NativeUiState

/*
 * The small classes AccountChooserContent builds, written from its calls (R8 merged them into
 * classes under other names; these kinds are not in the first commit's files).
 */

/** A saved account's card body in the chooser (kind 18): its name, address and whether it is current. */
class AccountCardContent(val kind: Int, val account: DeviceAccount, val state: NativeUiState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.deviceAccountCard(account, state, composer as Composer, 0)
        return Unit
    }
}

/** The account button's content (kind 4): the signed-in user's initial. */
class AccountIconContent(val state: NativeUiState, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        AppComposables.accountInitial(state, composer as Composer, 0)
        return Unit
    }
}

/**
 * The chooser's inline sign-in (kind 3): hands the typed address (trimmed) and password to
 * [submit], the account adding.
 */
class AccountSubmitAction(
    val submit: (Any?, Any?) -> Any?,
    val email: MutableState<Any?>,
    val password: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        submit((email.value as String).trim(), password.value as String)
        return Unit
    }
}

/**
 * The title row's account button (a guess from its captures): unless the state is busy it clears
 * the chooser's inline form (closed, no address, no password) and opens the account section
 * through [onSelect]. [section] is the section the title names and [content] is kept as captured.
 */
class AccountMenuAction(
    val state: NativeUiState,
    val formOpen: MutableState<Any?>,
    val email: MutableState<Any?>,
    val password: MutableState<Any?>,
    val section: Enum<*>,
    val onSelect: (Any?) -> Any?,
    val content: (Any?, Any?) -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        if (!state.busy) {
            formOpen.value = false
            email.value = ""
            password.value = ""
            onSelect(ContentType.ACCOUNT)
        }
        return Unit
    }
}
