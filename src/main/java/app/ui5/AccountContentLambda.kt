/*
 * Renders the account part of a screen as composable content, with one class covering four bodies
 * chosen by caseIndex. Case 0 draws an elevated card and fills it by building a new instance with
 * index 1. That instance lays out the title, the name, the e-mail and two action buttons. Case 2
 * emits one dropdown entry per content book. The remaining case, which the secondary constructor
 * selects with index 3, draws two source-kind filter chips. The untyped three-argument invoke
 * passes the instance and its arguments on to AppComposables.AccountContent.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.DevotionPlan
import app.model.NativeUiState

/**
 * The two MutableState fields are untyped so that one class can serve every case; case 2 and the
 * chip case cast them to the types they need.
 */
class AccountContentLambda(
    val accountState: NativeUiState,
    val selectedKindState: MutableState<*>,
    val expandedState: MutableState<*>,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Takes the states in a different order from the primary constructor and always builds the
     * chip case, index 3.
     */
    constructor(
        selectedKindState: MutableState<*>,
        expandedState: MutableState<*>,
        accountState: NativeUiState,
    ) : this(accountState, selectedKindState, expandedState, 3)

    /** As the content of a lowered caller's flow row or menu (a composable lambda's body). */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A null first argument becomes Unit; the second and third arguments must be a Composer
        // and an Int, or the casts fail.
        app.adapters.AppComposables.AccountContent(this, p1 ?: Unit, p2 as androidx.compose.runtime.Composer, p3 as Int)
        return Unit
    }

    @Composable
    operator fun invoke(scope: Any) {
        val accountState = accountState
        val expandedState = expandedState
        val selectedKindState = selectedKindState
        // Every index other than 0, 1 and 2 falls through to the chip row, so 3 is not the only
        // value that reaches it.
        when (caseIndex) {
            // Lazy list item: the account card
            0 -> {
                ElevatedCard(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                ) {
                    // Builds a fresh instance with the same states and index 1, so the card's body
                    // is the Column case below, drawn inside the card's content scope.
                    AccountContentLambda(accountState, selectedKindState, expandedState, 1)(this)
                }
            }
            // Card body
            1 -> {
                Column(modifier = Modifier.padding(18.dp)) {
                    val busy = accountState.busy
                    val email = accountState.email
                    // Picks the heading by locale ordinal. Only ordinals 0 to 4 have a title, and
                    // any other ordinal throws NoWhenBranchMatchedException during composition.
                    val title = when (accountState.locale.ordinal) {
                        0 -> "\u5e33\u865f"
                        1 -> "\u8d26\u53f7"
                        2 -> "Account"
                        3 -> "\u30a2\u30ab\u30a6\u30f3\u30c8"
                        4 -> "Akun"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(text = title, style = MaterialTheme.typography.titleMedium)
                    Spacer(modifier = Modifier.height(6.dp))
                    // Falls back to the user name, then the e-mail, when no display name is set
                    Text(
                        text = accountState.displayName.ifBlank { accountState.username.ifBlank { email } },
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The second e-mail line appears only for a non-blank e-mail, so an account
                    // without one shows just the name line.
                    if (email.isNotBlank()) {
                        Text(
                            text = accountState.email,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // Both buttons are disabled while accountState.busy is true. remember keys
                    // each click handler on its state, so the handler is rebuilt only when that
                    // state object changes.
                    OutlinedButton(
                        onClick = remember(selectedKindState) { StateAction(2, selectedKindState) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                    ) {
                        AccountButtonLabel(accountState, 20)(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Uses the theme's error color for its content, which sets this button apart
                    // from the first one.
                    OutlinedButton(
                        onClick = remember(expandedState) { StateAction(3, expandedState) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    ) {
                        AccountButtonLabel(accountState, 21)(this, currentComposer, 0)
                    }
                }
            }
            // Dropdown menu entries
            2 -> {
                // These casts are unchecked, so holding other value types is not caught here. Case
                // 2 needs a DevotionPlan selection (the plan form's state) and a Boolean expanded flag.
                @Suppress("UNCHECKED_CAST")
                val selection = selectedKindState as MutableState<DevotionPlan>
                @Suppress("UNCHECKED_CAST")
                val expanded = expandedState as MutableState<Boolean>
                // Emits the entries in list order; an empty contentBooks list leaves the menu with
                // no entries.
                for (item in accountState.contentBooks) {
                    DropdownMenuItem(
                        text = { BookItemLabel(item, 2)(currentComposer, 0) },
                        onClick = remember(selectedKindState, item) {
                            {
                                // Copies the current plan with only bookId changed and writes it
                                // back before collapsing the menu, so the new book is already
                                // stored when the menu closes.
                                selection.value = selection.value.copy(bookId = item.id)
                                expanded.value = false
                            }
                        },
                    )
                }
            }
            // Flow row of source kind chips
            else -> {
                // selectedKindState must hold a String here. The first chip shows as selected for
                // "scripture" and the second for "material", so any other string, such as an empty
                // one, leaves both chips unselected.
                FilterChip(
                    selected = (selectedKindState.value as String) == "scripture",
                    onClick = remember(selectedKindState, expandedState) {
                        // The cast gives onClick the no-argument function type it needs. The
                        // handler is kept across recompositions until either state object changes.
                        ResetStateAction(selectedKindState, expandedState, 2) as () -> Unit
                    },
                    label = { SourceChipLabel(accountState, 5)(currentComposer, 0) },
                )
                FilterChip(
                    selected = (selectedKindState.value as String) == "material",
                    onClick = remember(selectedKindState, expandedState) {
                        ResetStateAction(selectedKindState, expandedState, 3) as () -> Unit
                    },
                    label = { SourceChipLabel(accountState, 6)(currentComposer, 0) },
                )
            }
        }
    }
}
