package app.ui5

import android.util.Patterns
import app.account2.Composables
import app.account2.Composer
import app.account2.EmptyMarker
import app.account2.MutableState
import app.model.DeviceAccount
import app.model.NativeUiState
import app.session.FourArgCallback
import app.session.NoArgCallback
import app.session.ValueCallback
import app.ui.modifiers.Alignments
import app.ui.modifiers.ClickableModifier
import app.ui.modifiers.ComposedModifier
import app.ui.modifiers.ModifierCompanion
import app.ui.screen.AppStringsLocal
import app.ui.screen.Box
import app.ui.screen.ColorScheme
import app.ui.screen.LocalColors
import app.ui.screen.Text
import app.ui.screen.TextFields
import app.ui.screen.TextStyles
import app.ui2.ComposableLambdas
import app.ui2.ComposeNodeSetters

// Composable content for the account chooser and related screens; kind selects the variant.
class AccountChooserContent private constructor(
    val kind: Int,
    val uiState: NativeUiState,
    val account: Any,
    val onAccountSelected: ValueCallback,
    val emailState: Any,
    val showSavedAccounts: Any,
    val passwordState: Any,
    val onSubmit: Function<*>,
) : TwoArgFunction {

    /**
     * Kind 2, the title row with an account button. The account's name is read into the title, so
     * account must be an EditCommand.
     */
    constructor(
        uiState: NativeUiState,
        emailState: MutableState,
        showSavedAccounts: MutableState,
        passwordState: MutableState,
        account: EditCommand,
        onAccountSelected: ValueCallback,
        onSubmit: ContentLambda,
    ) : this(2, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 1, the saved-account list with an inline sign-in form. The three states hold whether
     * the form is shown, the typed email and the typed password.
     */
    constructor(
        uiState: NativeUiState,
        emailState: MutableState,
        showSavedAccounts: MutableState,
        passwordState: MutableState,
        onSubmit: TwoArgFunction,
        account: NoArgCallback,
        onAccountSelected: ValueCallback,
    ) : this(1, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 0, drawn by CardScreens.churchScreen with these callbacks.
     */
    constructor(
        uiState: NativeUiState,
        account: NoArgCallback,
        onAccountSelected: ValueCallback,
        onSubmit: ContentLambda,
        showSavedAccounts: ValueCallback,
        passwordState: ValueCallback,
        emailState: NoArgCallback,
        flags: Int,
    ) : this(0, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 4, drawn by CardScreens.detailScreen with these callbacks.
     */
    constructor(
        uiState: NativeUiState,
        onAccountSelected: ValueCallback,
        showSavedAccounts: ValueCallback,
        account: NoArgCallback,
        passwordState: TwoArgFunction,
        emailState: NoArgCallback,
        onSubmit: FourArgCallback,
        flags: Int,
    ) : this(4, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * Kind 3, drawn by CardScreens.formScreen with these callbacks.
     */
    constructor(
        uiState: NativeUiState,
        emailState: TwoArgFunction,
        account: NoArgCallback,
        onAccountSelected: ValueCallback,
        showSavedAccounts: ValueCallback,
        passwordState: ValueCallback,
        onSubmit: FourArgCallback,
        flags: Int,
    ) : this(3, uiState, account, onAccountSelected, emailState, showSavedAccounts, passwordState, onSubmit)

    /**
     * p1 is the Composer and p2 the changed bitmask. Each branch casts the shared fields back to
     * the types its constructor took, so a field filled for another kind throws ClassCastException
     * here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val emailAccount = account as NoArgCallback
            @Suppress("UNCHECKED_CAST")
            val emailSubmit = onSubmit as ContentLambda
            @Suppress("UNCHECKED_CAST")
            val usernameDraftFactory = showSavedAccounts as ValueCallback
            @Suppress("UNCHECKED_CAST")
            val passwordDraftFactory = passwordState as ValueCallback
            @Suppress("UNCHECKED_CAST")
            val emailDraftFactory = emailState as NoArgCallback
            val composer = p1 as Composer
            val changedFlags = Composables.changedFlags(9)
            CardScreens.churchScreen(uiState, emailAccount, onAccountSelected, emailSubmit, usernameDraftFactory, passwordDraftFactory, emailDraftFactory, composer, changedFlags)
            Unit
        }
        1 -> {
            val kindDraft = emailState as MutableState
            val usernameDraft = showSavedAccounts as MutableState
            val passwordDraft = passwordState as MutableState
            @Suppress("UNCHECKED_CAST")
            val localForm = onSubmit as TwoArgFunction
            @Suppress("UNCHECKED_CAST")
            val userAccount = account as NoArgCallback
            val composer = p1 as Composer
            val changed = p2 as Int
            // When the two low bits of changed equal 2, the composer may skip this body and keep
            // its previous output through skipToGroupEnd.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val modifier = ModifierCompanion
                // The column fills the width up to 560 and scrolls vertically, so a long account
                // list and the form below it stay reachable.
                val columnModifier = ClickableModifier.verticalScroll(Arrangements.widthIn(Arrangements.fillMaxWidth(modifier, 1.0f), 0.0f, 560, 1), ClickableModifier.rememberScrollState(composer))
                val measurePolicy = RowLayout.measurePolicy(AlignmentGroup.spacedBy(10), Alignments.start, composer, 6)
                val keyHash = composer.keyHash
                // Folds the 64-bit key hash into an Int. For example, 0x0000000100000002 xor 0x1
                // gives 0x0000000100000003, which truncates to 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val materialized = ComposedModifier.materialize(columnModifier, composer)
                val factory = ComposeNodeSetters.create
                // Emit the layout node, then set its policy, locals, key hash and modifier
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Composables.setNodeValue(measurePolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                Composables.setNodeValue(locals, composer, ComposeNodeSetters.setLocals)
                Composables.setNodeValue(hash, composer, ComposeNodeSetters.setKeyHash)
                Composables.applyNode(composer, ComposeNodeSetters.onAttach)
                Composables.setNodeValue(materialized, composer, ComposeNodeSetters.setModifier)
                val state = uiState
                val locale = state.locale
                val busy = state.busy
                // Only five locale ordinals have text. Any other ordinal throws, so a new locale
                // needs an entry here and in the note below.
                val message = when (locale.ordinal) {
                    0 -> "點選已儲存在這部裝置的帳號即可直接切換，或新增另一個帳號。"
                    1 -> "点击已保存在此设备的账号即可直接切换，或新增另一个账号。"
                    2 -> "Choose a saved account to switch immediately, or add another account."
                    3 -> "この端末に保存されたアカウントを選ぶか、別のアカウントを追加します。"
                    4 -> "Pilih akun tersimpan untuk langsung beralih, atau tambahkan akun lain."
                    else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
                }
                Text.render(message, null, (composer.consume(LocalColors.key) as ColorScheme).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                // Wraps the loop in its own group so a changing number of saved accounts keeps the
                // slots after it aligned.
                composer.startGroup(-1633978990)
                val iterator = state.savedAccounts.iterator()
                val empty = EmptyMarker.empty
                while (iterator.hasNext()) {
                    val savedAccount = iterator.next() as DeviceAccount
                    val cardModifier = Arrangements.fillMaxWidth(modifier, 1.0f)
                    // The current account is never clickable, and while busy no card is clickable.
                    val enabled = !savedAccount.isCurrent && !busy
                    val onSelect = onAccountSelected
                    val selectChanged = composer.changed(onSelect) or composer.changed(savedAccount)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt only when the callback or the account changes.
                    // Otherwise the remembered instance is reused across recompositions.
                    if (selectChanged || onClick == empty) {
                        onClick = InlineCommand(10, onSelect, savedAccount)
                        composer.updateRememberedValue(onClick)
                    }
                    Box.card(ClickableModifier.clickable(cardModifier, enabled, null, onClick as NoArgCallback, 14), null, null, null, ComposableLambdas.rememberLambda(-245197223, AccountCardContent(18, savedAccount, state), composer), composer, 24576, 14)
                }
                composer.endGroup(false)
                // Until kindDraft holds true, only the outlined button is shown. Its handler
                // captures kindDraft.
                if (!(kindDraft.value as Boolean)) {
                    // The button branch and the form branch use different group keys, so switching
                    // between them replaces the slots instead of reusing them.
                    composer.startGroup(888094808)
                    val enabled = !busy
                    val buttonModifier = Arrangements.fillMaxWidth(modifier, 1.0f)
                    val formChanged = composer.changed(kindDraft)
                    var onClick = composer.rememberedValue()
                    if (formChanged || onClick == empty) {
                        onClick = DateFieldAction(0, kindDraft)
                        composer.updateRememberedValue(onClick)
                    }
                    Box.outlinedButton(onClick as NoArgCallback, buttonModifier, enabled, null, null, null, null, ComposableLambdas.rememberLambda(263185995, UsageScreenContent(state, 16), composer), composer, 805306416, 504)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(888574564)
                    val email = usernameDraft.value as String
                    val keyboardOptions = KeyboardSettings(6, 0, 123)
                    val emailModifier = Arrangements.fillMaxWidth(modifier, 1.0f)
                    val emailChanged = composer.changed(usernameDraft)
                    var onEmailChange = composer.rememberedValue()
                    if (emailChanged || onEmailChange == empty) {
                        // Writes typed email text into usernameDraft. It is re-remembered when
                        // that state object changes.
                        onEmailChange = FormFieldSetter(16, usernameDraft)
                        composer.updateRememberedValue(onEmailChange)
                    }
                    TextFields.outlined(email, onEmailChange as ValueCallback, emailModifier, false, false, null,
                        ComposableLambdas.rememberLambda(1397542972, LocalizedTextContent(state, 22), composer), null, null, null, false, null, keyboardOptions,
                        null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696)
                    val password = passwordDraft.value as String
                    // The password field draws its text through this mask, not as plain
                    // characters.
                    val passwordMask = PasswordMask()
                    val passwordModifier = Arrangements.fillMaxWidth(modifier, 1.0f)
                    val passwordChanged = composer.changed(passwordDraft)
                    var onPasswordChange = composer.rememberedValue()
                    if (passwordChanged || onPasswordChange == empty) {
                        onPasswordChange = FormFieldSetter(17, passwordDraft)
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    TextFields.outlined(password, onPasswordChange as ValueCallback, passwordModifier, false, false, null,
                        ComposableLambdas.rememberLambda(4949107, LocalizedTextContent(state, 23), composer), null, null, null, false, passwordMask, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8241080)
                    val canSubmit = !busy && Patterns.EMAIL_ADDRESS.matcher((usernameDraft.value as String).trim()).matches() && !(passwordDraft.value as String).isBlank()
                    val submitModifier = Arrangements.fillMaxWidth(modifier, 1.0f)
                    // The submit handler captures the form callback and both drafts. It is rebuilt
                    // when any of them changes, so it never submits through stale state.
                    val submitChanged = composer.changed(localForm) or composer.changed(usernameDraft) or composer.changed(passwordDraft)
                    var onSubmitClick = composer.rememberedValue()
                    if (submitChanged || onSubmitClick == empty) {
                        onSubmitClick = UpdateCallback(localForm, usernameDraft, passwordDraft, 3)
                        composer.updateRememberedValue(onSubmitClick)
                    }
                    Box.button(onSubmitClick as NoArgCallback, submitModifier, canSubmit, null, null, null, null, null, ComposableLambdas.rememberLambda(-480292334, UsageScreenContent(state, 14), composer), composer, 805306416, 504)
                    // This button calls the account callback directly and is disabled while busy.
                    Box.outlinedButton(userAccount, Arrangements.fillMaxWidth(modifier, 1.0f), !busy, null, null, null, null, ComposableLambdas.rememberLambda(323288468, UsageScreenContent(state, 15), composer), composer, 805306416, 504)
                    val note = when (locale.ordinal) {
                        0 -> "Corvana 不會在裝置帳號清單中儲存密碼。"
                        1 -> "Corvana 不会在设备账号列表中保存密码。"
                        2 -> "Corvana never stores passwords in the device account list."
                        3 -> "端末のアカウント一覧にパスワードは保存されません。"
                        4 -> "Corvana tidak menyimpan kata sandi dalam daftar akun perangkat."
                        else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
                    }
                    Text.render(note, null, (composer.consume(LocalColors.key) as ColorScheme).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(AppStringsLocal.key) as TextStyles).smallStyle, composer, 0, 0, 131066)
                    composer.endGroup(false)
                }
                val error = state.error
                // The two keys differ only by one, so the error banner appearing or disappearing
                // is its own group and does not shift the slots around it.
                if (error == null) {
                    composer.startGroup(890946342)
                } else {
                    composer.startGroup(890946343)
                    CardScreens.errorBanner(CardScreens.localizedError(error, locale), composer, 0)
                }
                composer.endGroup(false)
                // Passing true closes the layout node opened by startNode above.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val startOfCurrentStreak = account as EditCommand
            val prefsManager = emailState as MutableState
            val nextVerseSelector = showSavedAccounts as MutableState
            val previousVerseSelector = passwordState as MutableState
            @Suppress("UNCHECKED_CAST")
            val content = onSubmit as ContentLambda
            val composer = p1 as Composer
            val changed = p2 as Int
            // Uses the same skip rule as kind 1. With both low bits of changed equal to 2, the row
            // may keep its previous output.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val modifier = ModifierCompanion
                val rowModifier = LayoutComposables.padding(modifier, 12, 9)
                val centerVertically = Alignments.centerVertically
                val measurePolicy = RowAlignment.measurePolicy(AlignmentGroup.start, centerVertically, composer, 48)
                val keyHash = composer.keyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val materialized = ComposedModifier.materialize(rowModifier, composer)
                val factory = ComposeNodeSetters.create
                // Emit the layout node, then set its policy, locals, key hash and modifier
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Composables.setNodeValue(measurePolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                Composables.setNodeValue(locals, composer, ComposeNodeSetters.setLocals)
                Composables.setNodeValue(hash, composer, ComposeNodeSetters.setKeyHash)
                Composables.applyNode(composer, ComposeNodeSetters.onAttach)
                Composables.setNodeValue(materialized, composer, ComposeNodeSetters.setModifier)
                // For example, an account named "x" gives the title "@Corvana · x".
                val title = "@Corvana · " + startOfCurrentStreak.name
                // The weight is the constant 1.0f, so this check never fails.
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                Text.render(title, WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, (composer.consume(AppStringsLocal.key) as TextStyles).titleStyle, composer, 0, 24960, 110588)
                LayoutComposables.spacer(Arrangements.width(modifier, 8), composer)
                val state = uiState
                // The button stays disabled while the account menu is locked.
                val enabled = !state.accountMenuLocked
                val buttonModifier = ClickableModifier.background(Arrangements.height(modifier, 38), ThemeColors.accent, Spacing.shape)
                // The click action captures the state, the three mutable states, the callbacks and
                // the account. A change in any of them rebuilds it, so a click never acts on old
                // values.
                val stateChanged = composer.changedInstance(state) or composer.changed(prefsManager) or composer.changed(nextVerseSelector) or composer.changed(previousVerseSelector)
                val onSelect = onAccountSelected
                val anyChanged = stateChanged or composer.changed(onSelect) or composer.changed(content) or composer.changed(startOfCurrentStreak)
                var onClick = composer.rememberedValue()
                if (anyChanged || onClick == EmptyMarker.empty) {
                    val action = TelradorDashboardContinuation(state, prefsManager, nextVerseSelector, previousVerseSelector, startOfCurrentStreak, onSelect, content)
                    composer.updateRememberedValue(action)
                    onClick = action
                }
                Box.textButton(onClick as NoArgCallback, buttonModifier, enabled, null, null, ComposableLambdas.rememberLambda(626777201, ProfileCard(state, 4), composer), composer, 1572864, 56)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val onEdit = emailState as TwoArgFunction
            @Suppress("UNCHECKED_CAST")
            val onClose = account as NoArgCallback
            @Suppress("UNCHECKED_CAST")
            val onFirstChange = showSavedAccounts as ValueCallback
            @Suppress("UNCHECKED_CAST")
            val onSecondChange = passwordState as ValueCallback
            @Suppress("UNCHECKED_CAST")
            val onAction = onSubmit as FourArgCallback
            val composer = p1 as Composer
            val changedFlags = Composables.changedFlags(9)
            CardScreens.formScreen(uiState, onEdit, onClose, onAccountSelected, onFirstChange, onSecondChange, onAction, composer, changedFlags)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onValueChange = showSavedAccounts as ValueCallback
            @Suppress("UNCHECKED_CAST")
            val onClose = account as NoArgCallback
            @Suppress("UNCHECKED_CAST")
            val onEdit = passwordState as TwoArgFunction
            @Suppress("UNCHECKED_CAST")
            val onDismiss = emailState as NoArgCallback
            @Suppress("UNCHECKED_CAST")
            val onAction = onSubmit as FourArgCallback
            val composer = p1 as Composer
            val changedFlags = Composables.changedFlags(9)
            CardScreens.detailScreen(uiState, onAccountSelected, onValueChange, onClose, onEdit, onDismiss, onAction, composer, changedFlags)
            Unit
        }
    }
}
