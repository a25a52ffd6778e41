package app.ui5

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.account.AssistantViewModel
import app.account.saveProfile
import app.billing3.BillingManager
import app.billing3.BillingUiState
import app.chat.ReaderViewModel
import app.interop.DelegateFunction
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthStage
import app.model.ChatMessage
import app.model.ContentType
import app.model.NativeUiState
import app.telrador.TelradorViewModel
import app.ui.ScreenActions
import app.ui.viewmodel.ViewModelBinding
import app.saveable.DeferredUpdate
import app.writing.WritingViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home shell's own pieces: the section rail of a wide screen, the top bar, the drawer, the
 * main content (ShellContentParams hands them their values) and the home screen over the app's
 * four view models (CardScreens.buildScreenContent draws it for the HOME route).
 */
object ShellComposables {
    /**
     * The home sections as a navigation rail (a wide screen's drawer): [items] are (section, label,
     * icon), drawn by HomeSectionLambda's rail.
     */
    @JvmStatic
    @Composable
    fun ColumnScope.ShellRail(items: List<*>, state: NativeUiState, onSelect: (Any?) -> Any?) {
        val rail = remember(items, state, onSelect) { HomeSectionLambda(items, state) { onSelect(it) } }
        with(rail) { renderRail() }
    }

    /**
     * The home top bar: the menu opens the drawer ([scope], [drawerState]); the title is the open
     * section's; away from Today a back arrow runs [onBack] and the home button opens Today through
     * [onSection]; [t] translates.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ShellTopBar(
        onSection: (Any?) -> Any?,
        state: NativeUiState,
        onBack: () -> Any?,
        isWide: Boolean,
        scope: CoroutineScope,
        drawerState: DrawerState,
        t: (String) -> String,
    ) {
        val section = state.homeSection
        TopAppBar(
            title = { Text(t(sectionLabelKey(section)), maxLines = 1) },
            navigationIcon = {
                if (section != ContentType.TODAY && !isWide) {
                    IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = t("back")) }
                } else {
                    IconButton(onClick = { scope.launch { drawerState.open() } }) { Icon(Icons.Default.Menu, contentDescription = t("functions")) }
                }
            },
            actions = {
                if (section != ContentType.TODAY) {
                    IconButton(onClick = { onSection(ContentType.TODAY) }) { Icon(Icons.Default.Home, contentDescription = t("today")) }
                }
                if (section != ContentType.TODAY && !isWide) {
                    IconButton(onClick = { scope.launch { drawerState.open() } }) { Icon(Icons.Default.Menu, contentDescription = t("functions")) }
                }
            },
        )
    }
}

/** The top bar the home scaffold (ChatScreenLambda) draws: [ShellComposables.ShellTopBar] over the seven values. */
class TopBarContent(
    val onSection: (Any?) -> Any?,
    val state: NativeUiState,
    val onBack: () -> Any?,
    val isWide: Boolean,
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val t: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        app.adapters.AppComposables.shellTopBar(onSection, state, onBack, isWide, scope, drawerState, t as (String) -> String,
            composer as androidx.compose.runtime.Composer, changed as Int)
        return Unit
    }
}

/** The navigation rail's content of a wide home screen (HomeScreenContent): [ShellComposables.ShellRail]. */
class FeaturedChurchesPane(
    val items: List<*>,
    val state: NativeUiState,
    val onSelect: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        app.adapters.AppComposables.shellRail(scope as ColumnScope, items, state, onSelect,
            composer as androidx.compose.runtime.Composer, changed as Int)
        return Unit
    }
}

/**
 * The drawer: its sheet holds the home sections grouped as ScreenContent's drawerContent draws
 * them ([items] are (section, label, icon)); a choice closes the drawer and goes to
 * [onSectionSelected]. [t] translates.
 */
@Composable
fun ShellDrawerContent(
    isWide: Boolean,
    items: List<*>,
    onSectionSelected: (Any?) -> Unit,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    t: (String) -> String,
    chatState: NativeUiState,
) {
    @Suppress("UNCHECKED_CAST")
    val sections = items as List<Triple<ContentType, String, ImageVector>>
    ModalDrawerSheet(modifier = if (isWide) Modifier.padding(end = 120.dp) else Modifier) {
        drawerContent(sections, { onSectionSelected(it) }, coroutineScope, drawerState, t, chatState)()
    }
}

/**
 * The home body: the scaffold (ChatScreenLambda) with the top bar and the sections, over the
 * values ShellContentParams hands it, in its order.
 */
@Composable
fun ShellMainContent(
    onSectionSelected: (Any?) -> Unit,
    chatState: NativeUiState,
    onBackAction: () -> Unit,
    isWide: Boolean,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    onReply: (String) -> String,
    notChatOrWriting: Boolean,
    splitEligible: Boolean,
    onRefresh: () -> Unit,
    onScrollEnd: () -> Unit,
    onLink: (Any?) -> Unit,
    onBack: (Any?, Any?) -> Unit,
    onCopy: (Any?) -> Unit,
    onPin: (Any?) -> Unit,
    onDelete: (Any?) -> Unit,
    onEdit: () -> Unit,
    onShare: () -> Unit,
    onReact: (Any?) -> Unit,
    items: List<*>,
    saveableStateHolder: SaveableStateHolder,
    onMenu: (Any?, Any?) -> Unit,
    onAttach: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    onVoice: (Any?, Any?) -> Unit,
    onTap: (Any?) -> Unit,
    onLongPress: (Any?, Any?) -> Unit,
    sheetVisible: MutableState<Boolean>,
    onSwipe: (Any?, Any?) -> Unit,
    onClear: () -> Unit,
    onFilter: (Any?) -> Unit,
    onSort: (Any?) -> Unit,
    onExpand: (Any?) -> Unit,
    onUpdate: (Any?, Any?, Any?, Any?) -> Unit,
    onInput: (Any?, Any?, Any?) -> Unit,
    onFocus: () -> Unit,
    onMute: (Any?) -> Unit,
    onUnmute: (Any?) -> Unit,
    onArchive: (Any?) -> Unit,
    onSearch: () -> Unit,
    onRename: (Any?) -> Unit,
    onCancel: () -> Unit,
    onMove: (Any?) -> Unit,
    onCollapse: (Any?) -> Unit,
    messageCache: Any?,
    onReadAll: (Any?) -> Unit,
    onPrint: (Any?) -> Unit,
    onLoad: (Any?) -> Unit,
    onReport: (Any?) -> Unit,
    onBlock: (Any?) -> Unit,
    onRetry: () -> Unit,
    onUnblock: (Any?) -> Unit,
    onMark: (Any?) -> Unit,
    onSelectAll: (Any?, Any?, Any?) -> Unit,
    onCancelAll: () -> Unit,
    onTypingStart: (Any?) -> Unit,
    onTypingStop: (Any?) -> Unit,
    onHistory: (Any?, Any?) -> Unit,
    onAvatar: (Any?) -> Unit,
    onProfile: (Any?) -> Unit,
    onStatus: (Any?) -> Unit,
    onEmoji: () -> Unit,
    onSticker: (Any?) -> Unit,
    onSend: () -> Unit,
    onGif: (Any?, Any?, Any?) -> Unit,
    onDraft: (Any?) -> Unit,
    onSubmit: () -> Unit,
    onHide: (Any?) -> Unit,
    onShow: (Any?) -> Unit,
    onPreview: (Any?) -> Unit,
    onCrop: (Any?) -> Unit,
    onRotate: () -> Unit,
    onFlip: (Any?, Any?) -> Unit,
    onZoom: () -> Unit,
    onPan: (Any?, Any?) -> Unit,
    onTrim: (Any?) -> Unit,
    onFilterPick: (Any?, Any?, Any?, Any?) -> Unit,
    onColor: (Any?) -> Unit,
    onFont: (Any?) -> Unit,
    onSize: (Any?) -> Unit,
    onSpacing: (Any?) -> Unit,
    onAlign: () -> Unit,
    onTimeChosen: (Any?) -> Unit,
    onBold: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onItalic: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    onUnderline: (Any?, Any?, Any?, Any?) -> Unit,
    onStrike: (Any?, Any?, Any?) -> Unit,
    onCode: (Any?) -> Unit,
    onQuote: (Any?) -> Unit,
    onList: (Any?, Any?) -> Unit,
    onIndent: (Any?, Any?, Any?) -> Unit,
    onOutdent: (Any?) -> Unit,
    onUndo: (Any?) -> Unit,
    onOpenChat: () -> Unit,
    onRedo: (Any?) -> Unit,
    onCopyAll: (Any?) -> Unit,
    onPasteAll: (Any?, Any?, Any?) -> Unit,
    onSelectText: (Any?) -> Unit,
    onClearText: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onConfirm: (Any?, Any?) -> Unit,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    screen: () -> Unit,
    resultHandler: BillingUiState,
    onLogin: (Any?) -> Unit,
    onLogout: (Any?) -> Unit,
    onRegister: (Any?) -> Unit,
    onPasswordReset: (Any?) -> Unit,
    onOpenSettings: (Any?) -> Unit,
    onClose: (Any?, Any?) -> Unit,
    onDone: () -> Unit,
) {
    val content = ChatScreenLambda(onSectionSelected, chatState, onBackAction, isWide, coroutineScope, drawerState, onReply, notChatOrWriting, splitEligible, onRefresh, onScrollEnd, onLink, onBack, onCopy, onPin, onDelete, onEdit, onShare, onReact, items, saveableStateHolder, onMenu, onAttach, onVoice, onTap, onLongPress, sheetVisible, onSwipe, onClear, onFilter, onSort, onExpand, onUpdate, onInput, onFocus, onMute, onUnmute, onArchive, onSearch, onRename, onCancel, onMove, onCollapse, messageCache, onReadAll, onPrint, onLoad, onReport, onBlock, onRetry, onUnblock, onMark, onSelectAll, onCancelAll, onTypingStart, onTypingStop, onHistory, onAvatar, onProfile, onStatus, onEmoji, onSticker, onSend, onGif, onDraft, onSubmit, onHide, onShow, onPreview, onCrop, onRotate, onFlip, onZoom, onPan, onTrim, onFilterPick, onColor, onFont, onSize, onSpacing, onAlign, onTimeChosen, onBold, onDismiss, onItalic, onUnderline, onStrike, onCode, onQuote, onList, onIndent, onOutdent, onUndo, onOpenChat, onRedo, onCopyAll, onPasteAll, onSelectText, onClearText, onNavigate, onConfirm, onSuccess, onFailure, screen, resultHandler, onLogin, onLogout, onRegister, onPasswordReset, onOpenSettings, onClose, onDone)
    content.invoke(currentComposer, 0)
}

/** The home sections in ContentType order, each with its label in the state's locale and an icon. */
fun homeSectionItems(state: NativeUiState): List<Triple<ContentType, String, ImageVector>> =
    ContentType.entries.map { section ->
        val icon = when (section) {
            ContentType.TODAY -> Icons.Default.Home
            ContentType.SCHEDULE -> Icons.Default.DateRange
            ContentType.BIBLE -> Icons.Default.Star
            ContentType.CHAT, ContentType.PASTORAL, ContentType.SERMON, ContentType.EVANGELISM, ContentType.SEEKER -> Icons.Default.Email
            ContentType.SERVICE -> Icons.Default.Build
            ContentType.EXTERNAL_PASTORAL -> Icons.Default.Favorite
            ContentType.WRITING -> Icons.Default.Create
            ContentType.NOTEBOOK -> Icons.Default.Edit
            ContentType.DOCUMENTS -> Icons.Default.Share
            ContentType.DEVOTION -> Icons.Default.ThumbUp
            ContentType.PEOPLE -> Icons.Default.Person
            ContentType.KNOWLEDGE -> Icons.Default.List
            ContentType.LEARNING -> Icons.Default.Info
            ContentType.DISCUSSION -> Icons.Default.Face
            ContentType.NOTIFICATIONS -> Icons.Default.Notifications
            ContentType.HORA, ContentType.TELRADOR -> Icons.Default.Place
            ContentType.ACCOUNT -> Icons.Default.AccountCircle
            ContentType.SETTINGS -> Icons.Default.Settings
        }
        Triple(section, state.translate(sectionLabelKey(section)), icon)
    }

/** The notification permission's launcher, which the schedule's save asks through (UiLambda kind 11). */
val LocalNotificationPermission = androidx.compose.runtime.staticCompositionLocalOf<androidx.activity.result.ActivityResultLauncher<String>?> { null }

/** A day [days] from today, at its start. */
private fun dayFromToday(days: Int): Calendar = Calendar.getInstance().apply {
    add(Calendar.DAY_OF_YEAR, days)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * The home screen over the app's four view models and the billing manager: the app's state joined
 * with the reader's and Telrador's, the shell (ShellContentParams) with every section's callbacks
 * bound to the view models, and what a section loads when it opens (Today: the week's schedule,
 * the work cards, the devotion plans and the daily reading; the schedule: its window; the reader
 * sections and devotion: the library; the notification centre: the notes and documents; Telrador:
 * the seminaries, the open assignment and the library; writing: the files and the share inbox).
 * The writing section gets the writing view model, the top level's HTML and cloud export launchers
 * ([htmlExport], [cloudExport]) and Telrador's submitWriting through LocalWritingSection; the
 * schedule the notification permission's launcher ([notificationPermission]) and the settings the
 * backup and book-share choices ([dataChoices]) through LocalNotificationPermission and
 * LocalDataChoices; the account section the account chooser's actions through LocalAccountChooser,
 * its Google button the top level's Google sign-in ([googleSignIn], as another account on the
 * device).
 */
@Composable
fun HomeShell(
    vm: AssistantViewModel,
    reader: ReaderViewModel,
    writing: WritingViewModel,
    telrador: TelradorViewModel,
    billing: BillingManager,
    htmlExport: androidx.activity.result.ActivityResultLauncher<String>? = null,
    cloudExport: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? = null,
    notificationPermission: androidx.activity.result.ActivityResultLauncher<String>? = null,
    dataChoices: church.jachin.app.DataChoices? = null,
    googleSignIn: ((Any?) -> Any?)? = null,
) {
    val app by vm.uiState.collectAsState()
    val readerState by reader.uiState.collectAsState()
    val telradorState by telrador.state.collectAsState()
    val writingState by writing.state.collectAsState()
    val billingState by billing.uiState.collectAsState()
    val state = withWriting(CardScreens.withTelrador(ReaderComposables.withReader(app, readerState), telradorState), writingState)
    val stateHolder = remember { mutableStateOf(state) }
    stateHolder.value = state
    val context = androidx.compose.ui.platform.LocalContext.current
    val items = remember(state.locale) { homeSectionItems(state) }
    val t: (String) -> String = remember(state.locale) { { key -> state.translate(key) } }

    // The chat's import (ImagePickerLauncher's document kind): one picked document goes to the AI
    // import preview (EditorActionHandler kind 1), several go with the typed message (its list kind).
    val importPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.size == 1) EditorActionHandler(vm, 1)(uris[0]) else EditorActionHandler(vm, 3)(uris)
    }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) EditorActionHandler(vm, 2)(uri)
    }
    val submissionFor = remember { mutableStateOf("") }
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        telrador.uploadFile(uri, submissionFor.value)
    }

    // Telrador's last message stays in its section: another section clears it, as setHomeSection clears the app's.
    LaunchedEffect(state.homeSection) { telrador._state.update { it.copy(message = null) } }

    LaunchedEffect(state.homeSection, state.locale) {
        // A sign-out resets the section to Today while the home is still drawn: nothing loads then.
        if (state.stage == AuthStage.AUTH) return@LaunchedEffect
        when (state.homeSection) {
            ContentType.TODAY -> {
                // A guest has no schedule, plans or work cards of their own.
                if (!state.isGuest) {
                    vm.loadScheduleEvents(dayFromToday(0), dayFromToday(8))
                    vm.loadDevotionPlans()
                    for (module in listOf("role", "service", "external")) vm.loadWorkCards(module)
                }
                if (reader.uiState.value.passage == null) {
                    val position = state.passageContent
                    reader.loadBook(state.locale, position?.bookId ?: "john", position?.reference?.substringBefore(":") ?: "1", false)
                }
            }
            ContentType.SCHEDULE -> vm.loadScheduleEvents(dayFromToday(-31), dayFromToday(62))
            // The plan form and the assignment sheet offer the reader's books and materials too.
            ContentType.BIBLE, ContentType.KNOWLEDGE, ContentType.DEVOTION -> reader.loadLibrary(state.locale)
            ContentType.NOTIFICATIONS -> {
                vm.loadNotebookNotes()
                vm.loadSharedDocuments()
                vm.loadFormationSurveys()
            }
            ContentType.TELRADOR -> {
                telrador.loadInstitutions()
                telrador.loadAssignment("") {}
                reader.loadLibrary(state.locale)
            }
            ContentType.WRITING -> writing.refresh()
            else -> Unit
        }
    }

    // The home asks once for a newer version; unlike the user's own check, it reports no "up to date".
    LaunchedEffect(vm) { vm.checkForUpdates(false) }

    // A survey that opens (a jachin://survey link, a code, the list) shows on the notification page.
    LaunchedEffect(app.activeFormationSurvey?.id) {
        if (app.activeFormationSurvey != null) vm.setHomeSection(ContentType.NOTIFICATIONS)
    }

    val goToday: () -> Unit = { vm.setHomeSection(ContentType.TODAY) }
    val openSection: (Any?) -> Unit = { vm.setHomeSection(it as ContentType) }
    // A narrow screen has no room for the assistant panel beside a section (HomeScreenContent draws
    // it in the wide split view only): there the assistant opens as the chat section.
    val wide = androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp >= 600
    val showAssistant: () -> Unit = { if (!wide) vm.setHomeSection(ContentType.CHAT) }
    val askAssistant: (Any?, Any?, Any?, Any?) -> Unit = { type, id, title, summary ->
        AssistantActionFunction(vm, 2)(type!!, id!!, title!!, summary!!)
        showAssistant()
    }
    val loadPassage: (Any?, Any?) -> Unit = { book, chapter -> reader.loadBook(stateHolder.value.locale, book as String, chapter as String, true) }

    val params = ShellContentParams(
        chatState = state,
        // Back away from the sections: the open curriculum closes first, else Today opens.
        onDismiss = {
            if (stateHolder.value.activeCurriculum != null) reader.uiStateFlow.value = reader.uiState.value.copy(activeCurriculum = null) else goToday()
        },
        // Back from the chat opens Today; in the Telrador section the same slot is its reset, after
        // which the identity form offers the seminaries as the section's opening does.
        onOpenChat = {
            if (stateHolder.value.homeSection == ContentType.TELRADOR) {
                telrador.reset()
                telrador.loadInstitutions()
            } else goToday()
        },
        onRetry = goToday,
        // Back in the writing section (ShellContentParams) closes the open file first (DeferredUpdate kind 1), else Today opens.
        onSend = {
            if (stateHolder.value.homeSection == ContentType.WRITING) DeferredUpdate(stateHolder.value, {}, {}, { writing.selectDocument(null) }, {}, goToday, 1)()
            else vm.closeNotebookNote()
        },
        onCancel = { vm.refresh(true) },
        onRefresh = {
            vm.setAssistantMode("compact")
            showAssistant()
        },
        onScrollEnd = { vm.setAssistantMode("closed") },
        onTimeChosen = openSection,
        items = items,
        onReply = t,
        onLink = { vm.setAssistantHeightFraction(it as Float) },
        onBack = { x, y -> vm.setAssistantIconPosition(x as Float, y as Float) },
        onCopy = { vm.updateChatDraft(it as String) },
        onPin = { vm.sendChat(it as String) },
        onDelete = { vm.deleteChatMessage((it as ChatMessage).id) },
        onEdit = { ImagePickerLauncher(importPicker, 1)() },
        onShare = { vm.promptSignIn() },
        onReact = { vm.setAssistantMode(it as String) },
        onMenu = loadPassage,
        onAttach = { a, b, c, d, e -> CitationInserter(vm, reader, stateHolder, 0)(a as String?, b as String, c as String, d as String, e as String) },
        onVoice = { title, text ->
            vm.openAssistantForReference(title as String, text as String)
            showAssistant()
        },
        onTap = { vm.setReadingMode(it as String) },
        onLongPress = { book, chapter -> ViewModelBinding(reader)(book, chapter) },
        onSwipe = { module, text -> vm.draftWorkCard(module as String, text as String) },
        onClear = goToday,
        onFilter = { vm.loadWorkCards(it as String) },
        onSort = openSection,
        onExpand = { vm.saveWorkCard(it as app.model.WorkCard) },
        onUpdate = askAssistant,
        onInput = { key, role, setup -> DelegateFunction(vm, 3)(key, role, setup) },
        onFocus = { vm.loadFeaturedChurches() },
        onMute = { vm.loadOrganizationSites(it as String) },
        onUnmute = { vm.acceptChurchInvite(it as String) },
        onArchive = { vm.approveOrganizationMembership(it as String) },
        onSearch = {
            vm.loadOrganizationDashboard()
            vm.loadChurchProfile()
        },
        onRename = { vm.saveOrganizationRoleSetup(it as app.model.OrganizationRoleSetup) },
        onMove = { vm.saveChurchProfile(it as app.model.ChurchProfile) },
        onCollapse = { },
        messageCache = null,
        onReadAll = {
            vm.clearMessage()
            vm.saveScheduleEvent(it as app.model.ScheduleEvent)
        },
        onPrint = { vm.deleteScheduleEvent(it as app.model.ScheduleEvent) },
        onLoad = { vm.loadWorkCards(it as String) },
        onReport = { vm.saveWorkCard(it as app.model.WorkCard) },
        onBlock = openSection,
        onUnblock = { vm.sendChat(it as String) },
        onMark = { },
        onSelectAll = { _, _, _ -> },
        onCancelAll = { vm.clearMessage() },
        onTypingStart = { },
        onTypingStop = { },
        onHistory = { module, text -> vm.draftWorkCard(module as String, text as String) },
        onAvatar = { },
        onProfile = {
            vm.openRoundtable(it as String)
            vm.setHomeSection(ContentType.DISCUSSION)
        },
        onStatus = {
            vm.openFormationSurvey(it as String)
        },
        // The notebook is a guest's gated action: the registration prompt instead (as CitationInserter has it).
        onEmoji = { if (stateHolder.value.isGuest) vm.promptSignIn() else vm.loadNotebookNotes() },
        onSticker = { vm.openNotebookNote(it as app.model.NotebookNote) },
        onGif = { note, recipients, access -> DelegateFunction(vm, 2)(note, recipients, access) },
        onDraft = { vm.deleteNotebookNote(it as app.model.NotebookNote) },
        onSubmit = { vm.loadSharedDocuments() },
        onHide = { vm.openSharedDocument(it as app.model.SharedDocument) },
        onShow = { vm.deleteSharedDocument(it as app.model.SharedDocument) },
        onPreview = { vm.saveDevotionPlan(it as app.model.DevotionPlan) },
        onCrop = { vm.deleteDevotionPlan(it as app.model.DevotionPlan) },
        onRotate = { vm.loadDevotionPlans() },
        onFlip = { book, chapter ->
            loadPassage(book, chapter)
            vm.setHomeSection(ContentType.BIBLE)
        },
        onZoom = { vm.clearMessage() },
        onPan = { query, category -> vm.loadRoundtables(query as String, category as String) },
        onTrim = { vm.openRoundtable(it as String) },
        onFilterPick = { category, visibility, title, body ->
            vm.updateState { it.copy(roundtablesLoading = true) }
            vm.viewModelScope.launch { vm.submitRoundtable(category as String, visibility as String, title as String, body as String) }
        },
        onColor = { vm.updateRoundtable(it as app.model.RoundtableTopic) },
        onFont = { vm.replyToRoundtable(it as String) },
        onSize = { vm.translateRoundtableComment(it as String) },
        onSpacing = { vm.openRoundtableAuthor(it as String) },
        onAlign = { vm.updateState { it.copy(roundtableDetail = null) } },
        onBold = { reader.loadDocument(it as String, stateHolder.value.locale) },
        onItalic = { a, b, c, d, e -> CitationInserter(vm, reader, stateHolder, 1)(a as String?, b as String, c as String, d as String, e as String) },
        onUnderline = { name, bio, avatar, preference ->
            vm.launchTask { vm.saveProfile(name as String, (avatar as String?).orEmpty(), (bio as String?).orEmpty(), preference as String) }
        },
        onStrike = { id, role, number -> DelegateFunction(telrador, 6)(id, role, number) },
        onCode = { ActionRef(telrador, 2)(it) },
        onQuote = { telrador.inferStudentProfile(it as app.model.TelradorStudent, stateHolder.value.locale) },
        onList = { classId, date -> ViewModelBinding(telrador)(classId, date) },
        onIndent = { classId, date, entries -> DelegateFunction(telrador, 7)(classId, date, entries) },
        onOutdent = {
            ActionRef(vm, 6)(it)
            showAssistant()
        },
        onUndo = { ActionRef(telrador, 3)(it) },
        onRedo = { ActionRef(telrador, 4)(it) },
        onCopyAll = {
            ActionRef(vm, 7)(it)
            showAssistant()
        },
        onPasteAll = { assignment, student, feedback -> DelegateFunction(telrador, 8)(assignment, student, feedback) },
        onSelectText = { ScreenActions(telrador, writing, vm, 16)(it) },
        onClearText = {
            submissionFor.value = it as String
            filePicker.launch("*/*")
        },
        onNavigate = { telrador.gradeWithAi(it as String, stateHolder.value.locale) },
        onConfirm = { assignment, submission ->
            ViewModelBinding(vm, 16)(assignment, submission)
            showAssistant()
        },
        onSuccess = { vm.checkForUpdates(true) },
        onFailure = { photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        screen = { vm.signOut() },
        resultHandler = billingState,
        onLogin = { vm.setLocale(it as AppLocale) },
        onLogout = { vm.setTheme(it as AppTheme) },
        // A paywall plan's purchase (ScreenActions kind 17): its own offer, for the hashed account id.
        onRegister = { plan -> (context as? android.app.Activity)?.let { ScreenActions(billing, it, stateHolder, 17)(plan) } },
        onPasswordReset = { vm.redeemMembershipCode(it as String) },
        onOpenSettings = { change -> (change as List<*>).let { AssistantActionFunction(vm, 0)(it[0]!!, it[1]!!, it[2]!!, it[3]!!) } },
        onClose = { x, y -> vm.setAssistantIconPosition(x as Float, y as Float) },
        onDone = {
            billing.queryMonthlyProduct()
            vm.loadAiUsage()
        },
    )
    val formation = remember(vm) {
        FormationSurveyActions(
            vm::loadFormationSurveys, vm::prepareFormationSurvey, vm::openFormationSurvey, vm::openFormationSurveyToken,
            vm::dismissFormationSurvey, vm::saveFormationSurvey, vm::publishFormationSurvey, vm::closeFormationSurvey,
            { id, answers, share -> @Suppress("UNCHECKED_CAST") vm.submitFormationResponse(id, answers as Map<String, String>, share as Boolean) },
            { id, share -> vm.updateFormationConsent(id, share as Boolean) },
            { id, assessment, level -> vm.shareFormationAssessment(id, assessment as String, level as String) },
            vm::loadFormationResults, vm::analyzeFormationSurvey,
            { id, message -> vm.remindFormationSurvey(id, message as String) },
            vm::applyFormationSurvey, vm::startSelfAssessment, vm::submitSelfAssessment, askAssistant,
        )
    }
    val writingSection = remember(writing, htmlExport, cloudExport, telrador) { WritingSectionHost(writing, htmlExport, cloudExport, ActionRef(telrador, 5)) }
    val accountChooser = remember(vm, googleSignIn) {
        AccountChooserActions({ googleSignIn?.invoke(true) }, { vm.switchAccount(it as String) }, { email, password -> vm.addAccount(email as String, password as String) })
    }
    androidx.compose.runtime.CompositionLocalProvider(
        LocalFormationActions provides formation, LocalWritingSection provides writingSection,
        LocalNotificationPermission provides notificationPermission, church.jachin.app.LocalDataChoices provides dataChoices,
        LocalAccountChooser provides accountChooser,
    ) {
        BoxWithConstraints { params(this) }
    }
}
