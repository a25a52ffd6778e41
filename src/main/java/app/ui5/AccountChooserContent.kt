/*
 * Renders the account chooser, the title bar's account button and three delegated screens through
 * one callable object whose kind field selects the variant. Each secondary constructor fixes a
 * kind and places its arguments into the same eight generic slots. invoke casts those slots back
 * to the types that kind expects. Kinds 0, 3 and 4 forward to AppComposables screens. Kinds 1 and
 * 2 emit their layout node directly and cache click callbacks with rememberedValue, rebuilding a
 * callback only when a key it captures has changed.
 */
package app.ui5

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.DeviceAccount
import app.model.NativeUiState
import app.theme.ThemeColors

// Composable content for the account chooser and related screens; kind selects the variant.
class AccountChooserContent private constructor(
    val kind: Int,
    val uiState: NativeUiState,
    val account: Any,
    val onAccountSelected: (Any?) -> Any?,
    val emailState: Any,
    val showSavedAccounts: Any,
    val passwordState: Any,
    val onSubmit: Function<*>,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 2, the title row with an account button. The account's name is read into the title, so
     * account must be an enum (the section shown).
     */
    constructor(
        uiState: NativeUiState,
        emailState: MutableState<Any?>,
        showSavedAccounts: MutableState<Any?>,
        passwordState: MutableState<Any?>,
        account: Enum<*>,
        onAccountSelected: (Any?) -> Any?,
        onSubmit: (Any?, Any?) -> Any?,
    ) : this(2, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 1 is the saved-account list with an add-account form. invoke reads emailState as the
     * Boolean that opens the form, showSavedAccounts as the email text and passwordState as the
     * password text, so these three states must hold those types in that order. account is called
     * by the form's secondary outlined button.
     */
    constructor(
        uiState: NativeUiState,
        emailState: MutableState<Any?>,
        showSavedAccounts: MutableState<Any?>,
        passwordState: MutableState<Any?>,
        onSubmit: (Any?, Any?) -> Any?,
        account: () -> Any?,
        onAccountSelected: (Any?) -> Any?,
    ) : this(1, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 0 forwards every slot unchanged to AppComposables.churchScreen, and flags is not
     * stored.
     */
    constructor(
        uiState: NativeUiState,
        account: () -> Any?,
        onAccountSelected: (Any?) -> Any?,
        onSubmit: (Any?, Any?) -> Any?,
        showSavedAccounts: (Any?) -> Any?,
        passwordState: (Any?) -> Any?,
        emailState: () -> Any?,
        flags: Int,
    ) : this(0, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 4 is handled by the else branch of invoke, which passes the slots to
     * AppComposables.detailScreen.
     */
    constructor(
        uiState: NativeUiState,
        onAccountSelected: (Any?) -> Any?,
        showSavedAccounts: (Any?) -> Any?,
        account: () -> Any?,
        passwordState: (Any?, Any?) -> Any?,
        emailState: () -> Any?,
        onSubmit: (Any?, Any?, Any?, Any?) -> Any?,
        flags: Int,
    ) : this(4, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 3 passes the slots to AppComposables.formScreen.
     */
    constructor(
        uiState: NativeUiState,
        emailState: (Any?, Any?) -> Any?,
        account: () -> Any?,
        onAccountSelected: (Any?) -> Any?,
        showSavedAccounts: (Any?) -> Any?,
        passwordState: (Any?) -> Any?,
        onSubmit: (Any?, Any?, Any?, Any?) -> Any?,
        flags: Int,
    ) : this(3, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * p1 must be the current Composer. In kinds 1 and 2, p2 must be the Int change bitmask. Every
     * branch returns Unit, so a kind whose slot types differ from what its branch casts to fails
     * with ClassCastException on the first composition.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val emailAccount = account as () -> Any?
            @Suppress("UNCHECKED_CAST")
            val emailSubmit = onSubmit as (Any?, Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val usernameDraftFactory = showSavedAccounts as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val passwordDraftFactory = passwordState as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val emailDraftFactory = emailState as () -> Any?
            val composer = p1 as Composer
            // The changed flags come from the fixed value 9 rather than from p2, so the delegated
            // screen gets its own flags whatever bits the caller passes.
            val changedFlags = ComposeRuntime.updateChangedFlags(9)
            AppComposables.churchScreen(uiState, emailAccount, onAccountSelected, emailSubmit, usernameDraftFactory, passwordDraftFactory, emailDraftFactory, composer, changedFlags)
            Unit
        }
        1 -> {
            val kindDraft = emailState as MutableState<Any?>
            val usernameDraft = showSavedAccounts as MutableState<Any?>
            val passwordDraft = passwordState as MutableState<Any?>
            @Suppress("UNCHECKED_CAST")
            val localForm = onSubmit as (Any?, Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val userAccount = account as () -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits of changed decide whether this group runs. When they equal 2, the
            // composer may skip the group and keep the previous output through skipToGroupEnd
            // below.
            if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                val modifier = Modifier
                // The column fills the available width, is limited through widthIn with 560, and
                // scrolls vertically with a scroll state remembered in this composition.
                val columnModifier = Foundation.verticalScroll(Modifiers.widthIn(Modifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 560, 1), Foundation.rememberScrollState(composer))
                val measurePolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(10), Alignment.Start, composer, 6)
                val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                // Folds the 64-bit key hash into an Int by xoring its high half into its low half.
                // For example, 0x0000000100000002 becomes 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val materialized = Nodes.materializeModifier(columnModifier, composer)
                val factory = Nodes.Constructor
                // Emit the layout node, then set its policy, locals, key hash and modifier
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(materialized, composer, Nodes.SetModifier)
                val state = uiState
                val locale = state.locale
                val busy = state.busy
                // Any ordinal without a branch throws. A new locale therefore needs a branch here
                // and in the note below.
                val message = when (locale.ordinal) {
                    0 -> "點選已儲存在這部裝置的帳號即可直接切換，或新增另一個帳號。"
                    1 -> "点击已保存在此设备的账号即可直接切换，或新增另一个账号。"
                    2 -> "Choose a saved account to switch immediately, or add another account."
                    3 -> "この端末に保存されたアカウントを選ぶか、別のアカウントを追加します。"
                    4 -> "Pilih akun tersimpan untuk langsung beralih, atau tambahkan akun lain."
                    else -> throw NoWhenBranchMatchedException()
                }
                Material3.text(message, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                // The replace group wraps the loop so that a changing number of account cards
                // stays in one group.
                composer.startReplaceGroup(-1633978990)
                val iterator = state.deviceAccounts.iterator()
                val empty = Composer.Empty
                while (iterator.hasNext()) {
                    val savedAccount = iterator.next() as DeviceAccount
                    val cardModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // The device's current account and every card while busy are not clickable.
                    // With two saved accounts, one current and one not, only the other card
                    // responds, and only while busy is false.
                    val enabled = !savedAccount.current && !busy
                    val onSelect = onAccountSelected
                    val selectChanged = composer.changed(onSelect) or composer.changed(savedAccount)
                    // Callbacks are cached in the slot table. A new one is built and stored only
                    // on first composition (Composer.Empty) or when the selection callback or this
                    // account has changed, so recompositions reuse the same object.
                    var onClick = composer.rememberedValue()
                    if (selectChanged || onClick == empty) {
                        onClick = SwitchAction(10, onSelect, savedAccount)
                        composer.updateRememberedValue(onClick)
                    }
                    // The card's body comes from a lambda remembered under a fixed key and built
                    // from this account and the whole state.
                    Material3.elevatedCard(Foundation.clickable(cardModifier, enabled, null, onClick as () -> Any?, 14), null, null, null, ComposeRuntime.rememberLambda(-245197223, AccountCardContent(18, savedAccount, state), composer), composer, 24576, 14)
                }
                composer.endReplaceGroup()
                // While the flag held in kindDraft is false, only the add-account button shows.
                // The email and password fields appear only once it is true.
                if (!(kindDraft.value as Boolean)) {
                    composer.startReplaceGroup(888094808)
                    val enabled = !busy
                    val buttonModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    val formChanged = composer.changed(kindDraft)
                    var onClick = composer.rememberedValue()
                    if (formChanged || onClick == empty) {
                        // The button's callback captures only kindDraft, so it is rebuilt only
                        // when that state object changes.
                        onClick = DateFieldAction(0, kindDraft)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.outlinedButton(onClick as () -> Any?, buttonModifier, enabled, null, null, null, null, ComposeRuntime.rememberLambda(263185995, UsageScreenContent(state, 16), composer), composer, 805306416, 504)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(888574564)
                    // The email field displays and edits the String held in usernameDraft, and its
                    // keyboard is set to the email type.
                    val email = usernameDraft.value as String
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                    val emailModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    val emailChanged = composer.changed(usernameDraft)
                    var onEmailChange = composer.rememberedValue()
                    if (emailChanged || onEmailChange == empty) {
                        onEmailChange = FormFieldSetter(16, usernameDraft)
                        composer.updateRememberedValue(onEmailChange)
                    }
                    // The label lambda is remembered under a fixed key. It is built from the state
                    // and the constant 22, which the password field replaces with 23.
                    Material3.outlinedTextField(email, onEmailChange as (Any?) -> Any?, emailModifier, false, false, null,
                        ComposeRuntime.rememberLambda(1397542972, ContentLambda(state, 22), composer), null, null, null, false, null, keyboardOptions,
                        null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696)
                    val password = passwordDraft.value as String
                    // The password text is masked on screen by the visual transformation, while
                    // passwordDraft keeps the plain value.
                    val passwordMask = PasswordVisualTransformation()
                    val passwordModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    val passwordChanged = composer.changed(passwordDraft)
                    var onPasswordChange = composer.rememberedValue()
                    if (passwordChanged || onPasswordChange == empty) {
                        onPasswordChange = FormFieldSetter(17, passwordDraft)
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    Material3.outlinedTextField(password, onPasswordChange as (Any?) -> Any?, passwordModifier, false, false, null,
                        ComposeRuntime.rememberLambda(4949107, ContentLambda(state, 23), composer), null, null, null, false, passwordMask, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8241080)
                    val canSubmit = !busy && Patterns.EMAIL_ADDRESS.matcher((usernameDraft.value as String).trim()).matches() && !(passwordDraft.value as String).isBlank()
                    val submitModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // The submit callback captures the form callback and both drafts, so it is
                    // rebuilt when any of the three changes identity.
                    val submitChanged = composer.changed(localForm) or composer.changed(usernameDraft) or composer.changed(passwordDraft)
                    var onSubmitClick = composer.rememberedValue()
                    if (submitChanged || onSubmitClick == empty) {
                        onSubmitClick = AccountSubmitAction(localForm, usernameDraft, passwordDraft, 3)
                        composer.updateRememberedValue(onSubmitClick)
                    }
                    Material3.button(onSubmitClick as () -> Any?, submitModifier, canSubmit, null, null, null, null, null, ComposeRuntime.rememberLambda(-480292334, UsageScreenContent(state, 14), composer), composer, 805306416, 504)
                    // The secondary button calls the account slot directly, without a remembered
                    // wrapper, and is enabled whenever not busy.
                    Material3.outlinedButton(userAccount, Modifiers.fillMaxWidth(modifier, 1.0f), !busy, null, null, null, null, ComposeRuntime.rememberLambda(323288468, UsageScreenContent(state, 15), composer), composer, 805306416, 504)
                    val note = when (locale.ordinal) {
                        0 -> "Corvana 不會在裝置帳號清單中儲存密碼。"
                        1 -> "Corvana 不会在设备账号列表中保存密码。"
                        2 -> "Corvana never stores passwords in the device account list."
                        3 -> "端末のアカウント一覧にパスワードは保存されません。"
                        4 -> "Corvana tidak menyimpan kata sandi dalam daftar akun perangkat."
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(note, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall, composer, 0, 0, 131066)
                    composer.endReplaceGroup()
                }
                // Only a failure shows here, not a job's result (avatar_saved, application_sent, app_up_to_date).
                val error = state.message?.takeUnless { Regex("ed$|_sent$|_up_to_date$").containsMatchIn(it) && !Regex("required$|failed$|not_").containsMatchIn(it) }
                // Each branch opens a group with its own key, so the composer tells apart the
                // state with a banner from the state without one.
                if (error == null) {
                    composer.startReplaceGroup(890946342)
                } else {
                    composer.startReplaceGroup(890946343)
                    AppComposables.errorBanner(CardScreens.localizedError(error, locale), composer, 0)
                }
                composer.endReplaceGroup()
                // endNode closes the layout node opened by startReusableNode above.
                composer.endNode()
            } else {
                // This runs when the composer reports nothing changed. The previously emitted
                // column is kept as is.
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // The section being shown must be an enum, because only its name is used in the title.
            val startOfCurrentStreak = account as Enum<*>
            val prefsManager = emailState as MutableState<Any?>
            val nextVerseSelector = showSavedAccounts as MutableState<Any?>
            val previousVerseSelector = passwordState as MutableState<Any?>
            @Suppress("UNCHECKED_CAST")
            val content = onSubmit as (Any?, Any?) -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                val modifier = Modifier
                // The row has horizontal padding of 12 and vertical padding of 9, and its children
                // are centred vertically.
                val rowModifier = Modifiers.paddingSymmetric(modifier, 12, 9)
                val centerVertically = Alignment.CenterVertically
                val measurePolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val materialized = Nodes.materializeModifier(rowModifier, composer)
                val factory = Nodes.Constructor
                // Emit the layout node, then set its policy, locals, key hash and modifier
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(materialized, composer, Nodes.SetModifier)
                // The title is a fixed prefix followed by the enum constant's name. For example, a
                // constant named HOME is appended as "HOME" after the separator.
                val title = "@Corvana · " + startOfCurrentStreak.name
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The title takes weight 1, so it fills the row's width except for the spacer and
                // the button.
                Material3.text(title, Layouts.layoutWeight(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium, composer, 0, 24960, 110588)
                Layouts.spacer(Modifiers.width(modifier, 8), composer)
                val state = uiState
                val enabled = !state.busy
                // The account button is 38 high and drawn on a circle filled with the theme's
                // accent colour.
                val buttonModifier = Modifiers.height(modifier, 38).background(Color(ThemeColors.accent.toULong()), CircleShape)
                // changedInstance compares the state by identity, while the other keys use
                // changed. The menu action below is rebuilt whenever any captured value differs.
                val stateChanged = composer.changedInstance(state) or composer.changed(prefsManager) or composer.changed(nextVerseSelector) or composer.changed(previousVerseSelector)
                val onSelect = onAccountSelected
                val anyChanged = stateChanged or composer.changed(onSelect) or composer.changed(content) or composer.changed(startOfCurrentStreak)
                var onClick = composer.rememberedValue()
                if (anyChanged || onClick == Composer.Empty) {
                    // The action receives the state, all three MutableStates, the enum, the
                    // selection callback and the submit callback, so each of these must be in the
                    // keys above.
                    val action = AccountMenuAction(state, prefsManager, nextVerseSelector, previousVerseSelector, startOfCurrentStreak, onSelect, content)
                    composer.updateRememberedValue(action)
                    onClick = action
                }
                // The icon content is remembered under a fixed key and built from the state. The
                // button is disabled while busy.
                Material3.iconButton(onClick as () -> Any?, buttonModifier, enabled, null, null, ComposeRuntime.rememberLambda(626777201, AccountIconContent(state, 4), composer), composer, 1572864, 56)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 3 casts each slot to the function shape it was built with and forwards them to
        // formScreen in constructor order.
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val onEdit = emailState as (Any?, Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onClose = account as () -> Any?
            @Suppress("UNCHECKED_CAST")
            val onFirstChange = showSavedAccounts as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onSecondChange = passwordState as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onAction = onSubmit as (Any?, Any?, Any?, Any?) -> Any?
            val composer = p1 as Composer
            val changedFlags = ComposeRuntime.updateChangedFlags(9)
            AppComposables.formScreen(uiState, onEdit, onClose, onAccountSelected, onFirstChange, onSecondChange, onAction, composer, changedFlags)
            Unit
        }
        else -> {
            // The same eight slots are cast for kind 4. They are passed to detailScreen in a
            // different order from formScreen.
            @Suppress("UNCHECKED_CAST")
            val onValueChange = showSavedAccounts as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onClose = account as () -> Any?
            @Suppress("UNCHECKED_CAST")
            val onEdit = passwordState as (Any?, Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onDismiss = emailState as () -> Any?
            @Suppress("UNCHECKED_CAST")
            val onAction = onSubmit as (Any?, Any?, Any?, Any?) -> Any?
            val composer = p1 as Composer
            val changedFlags = ComposeRuntime.updateChangedFlags(9)
            AppComposables.detailScreen(uiState, onAccountSelected, onValueChange, onClose, onEdit, onDismiss, onAction, composer, changedFlags)
            Unit
        }
    }
}
