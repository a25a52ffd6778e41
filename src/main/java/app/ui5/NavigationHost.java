/*
 * Picks one screen for the current home section of a NativeUiState and emits it, passing that
 * screen the subset of the stored callbacks and slots it takes. invoke reads the section and the
 * locale once, switches on the section's ordinal, and wraps each branch in its own replace group,
 * so a change of section swaps the whole screen's slots. Some branches first build a callback
 * object and cache it with rememberedValue and updateRememberedValue, rebuilding it when a
 * captured value reports a change. All fields are set once in the constructor, and many of them
 * reach several screens.
 */
package app.ui5;

import app.billing3.BillingUiState;
import app.model.AppLocale;
import app.model.ContentType;
import app.model.NativeUiState;

public final class NavigationHost implements kotlin.jvm.functions.Function2 {
    /**
     * Provides the section and the locale at the top of invoke. It is passed to every screen
     * except CourseList and LocaleInfoCard, which receive only the locale.
     */
    public final NativeUiState navState;

    /**
     * Passed to the screens for ordinals 0 and 18.
     */
    public final kotlin.jvm.functions.Function1 titleSlot;

    /**
     * Passed to renderCompareView for ordinal 2, and captured by the ScriptureSelectionHandler
     * variants for ordinals 15 and 20.
     */
    public final kotlin.jvm.functions.Function2 contentSlot;

    /**
     * Used only by renderCompareView for ordinal 2.
     */
    public final kotlin.jvm.functions.Function5 topBar;

    /**
     * Passed to the screens for ordinals 2 and 15.
     */
    public final kotlin.jvm.functions.Function2 bottomBar;

    /**
     * Passed to renderCompareView for ordinal 2 and to showSettingsScreen for ordinal 22.
     */
    public final kotlin.jvm.functions.Function1 fabSlot;

    /**
     * Used only inside the c1.b_2 object cached for ordinal 2, and checked with changed before
     * that object is reused.
     */
    public final kotlin.jvm.functions.Function2 drawer;

    /**
     * Used for ordinal 2. Its value is cast to Boolean and passed to renderCompareView, and it is
     * captured by both callbacks cached there. A value that is not a Boolean throws
     * ClassCastException.
     */
    public final androidx.compose.runtime.MutableState visibility;

    /**
     * Along with onBack, onRefresh, onSearch and onSelect, passed to the screens for ordinals 4, 5
     * and 14.
     */
    public final kotlin.jvm.functions.Function2 header;

    public final kotlin.jvm.functions.Function0 onBack;

    public final kotlin.jvm.functions.Function1 onRefresh;

    public final kotlin.jvm.functions.Function1 onSearch;

    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * Passed to the screens for ordinals 1, 4, 5, 6, 13 and 14. Changing its type affects all six
     * calls.
     */
    public final kotlin.jvm.functions.Function4 listState;

    /**
     * Passed to ChurchScreen for ordinal 4 and to renderUpdatePrompt for guests under ordinal 21.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;

    public final kotlin.jvm.functions.Function3 onChange;

    public final kotlin.jvm.functions.Function0 onConfirm;

    public final kotlin.jvm.functions.Function1 onSubmit;

    public final kotlin.jvm.functions.Function1 placeholder;

    public final kotlin.jvm.functions.Function1 label;

    /**
     * Together with iconSlot, passed to the screens for ordinals 4 and 14.
     */
    public final kotlin.jvm.functions.Function0 onTap;

    public final kotlin.jvm.functions.Function1 iconSlot;

    public final kotlin.jvm.functions.Function0 onLongPress;

    public final kotlin.jvm.functions.Function1 subtitle;

    public final kotlin.jvm.functions.Function1 badge;

    /**
     * Typed as Object and passed unchanged to ChurchProfileScreen. Nothing here checks its type.
     */
    public final Object config;

    public final kotlin.jvm.functions.Function1 leadingSlot;

    public final kotlin.jvm.functions.Function1 trailingSlot;

    public final kotlin.jvm.functions.Function1 errorSlot;

    /**
     * Together with the slots from errorSlot through snackbar, passed to cardEditorScreen for
     * ordinal 6.
     */
    public final kotlin.jvm.functions.Function1 cardSlot;

    public final kotlin.jvm.functions.Function1 loadingSlot;

    public final kotlin.jvm.functions.Function0 onRetry;

    public final kotlin.jvm.functions.Function1 footerSlot;

    public final kotlin.jvm.functions.Function1 actionSlot;

    public final kotlin.jvm.functions.Function3 searchBar;

    public final kotlin.jvm.functions.Function0 onClear;

    public final kotlin.jvm.functions.Function1 tabSlot;

    public final kotlin.jvm.functions.Function1 tabBar;

    public final kotlin.jvm.functions.Function2 menu;

    public final kotlin.jvm.functions.Function1 menuItem;

    public final kotlin.jvm.functions.Function1 dialogSlot;

    public final kotlin.jvm.functions.Function1 snackbar;

    public final kotlin.jvm.functions.Function0 onOpen;

    public final kotlin.jvm.functions.Function1 sheetSlot;

    public final kotlin.jvm.functions.Function0 onClose;

    /**
     * Passed to SearchResults for ordinal 7 with onOpen, sheetSlot, onClose and banner.
     */
    public final kotlin.jvm.functions.Function3 onValue;

    public final kotlin.jvm.functions.Function1 banner;

    public final kotlin.jvm.functions.Function0 onAction;

    public final kotlin.jvm.functions.Function1 avatarSlot;

    public final kotlin.jvm.functions.Function1 captionSlot;

    public final kotlin.jvm.functions.Function1 chipSlot;

    public final kotlin.jvm.functions.Function1 chipRow;

    public final kotlin.jvm.functions.Function0 onFilter;

    /**
     * Passed to showCardEditor for ordinal 13 with chipSlot, chipRow, onFilter and onSort.
     */
    public final kotlin.jvm.functions.Function2 filterBar;

    public final kotlin.jvm.functions.Function0 onSort;

    /**
     * Passed to showContentList for ordinal 17 with the page, progress, toggle and switch slots.
     */
    public final kotlin.jvm.functions.Function2 sortBar;

    public final kotlin.jvm.functions.Function1 pageSlot;

    public final kotlin.jvm.functions.Function4 pageState;

    public final kotlin.jvm.functions.Function1 progressSlot;

    public final kotlin.jvm.functions.Function1 progressBar;

    public final kotlin.jvm.functions.Function1 toggleSlot;

    public final kotlin.jvm.functions.Function1 switchSlot;

    public final kotlin.jvm.functions.Function0 onToggle;

    /**
     * Captured by both ScriptureSelectionHandler variants for ordinals 15 and 20, and passed to
     * showProfileSection for users who are not guests under ordinal 21.
     */
    public final kotlin.jvm.functions.Function1 selectionState;

    public final kotlin.jvm.functions.Function1 inputSlot;

    public final kotlin.jvm.functions.Function0 onInput;

    public final kotlin.jvm.functions.Function5 keyboard;

    /**
     * Captured by the ProfileShareAction for ordinal 18 and passed to showProfileSection under
     * ordinal 21.
     */
    public final kotlin.jvm.functions.Function4 focusState;

    public final kotlin.jvm.functions.Function3 onFocus;

    /**
     * Together with the fields from onFocus through onLink, passed to ClassroomScreen for ordinal
     * 20.
     */
    public final kotlin.jvm.functions.Function1 hintSlot;

    public final kotlin.jvm.functions.Function1 helperSlot;

    public final kotlin.jvm.functions.Function2 onHelp;

    public final kotlin.jvm.functions.Function3 onInfo;

    public final kotlin.jvm.functions.Function1 infoSlot;

    public final kotlin.jvm.functions.Function1 detailSlot;

    public final kotlin.jvm.functions.Function0 onDetail;

    public final kotlin.jvm.functions.Function1 summarySlot;

    public final kotlin.jvm.functions.Function1 metaSlot;

    public final kotlin.jvm.functions.Function3 onMeta;

    public final kotlin.jvm.functions.Function1 footnoteSlot;

    public final kotlin.jvm.functions.Function1 noteSlot;

    public final kotlin.jvm.functions.Function1 linkSlot;

    public final kotlin.jvm.functions.Function2 onLink;

    /**
     * Passed to both branches of ordinal 21 and to showSettingsScreen for ordinal 22.
     */
    public final kotlin.jvm.functions.Function0 onShare;

    public final kotlin.jvm.functions.Function0 onExport;

    /**
     * Passed to showProfileSection under ordinal 21 and to showSettingsScreen for ordinal 22.
     */
    public final kotlin.jvm.functions.Function0 onImport;

    /**
     * The BillingUiState handed to showSettingsScreen for ordinal 22.
     */
    public final BillingUiState dataSlot;

    public final kotlin.jvm.functions.Function1 valueSlot;

    public final kotlin.jvm.functions.Function1 unitSlot;

    public final kotlin.jvm.functions.Function1 rangeSlot;

    public final kotlin.jvm.functions.Function1 flags;

    public final kotlin.jvm.functions.Function1 settings;

    public final kotlin.jvm.functions.Function2 onSettings;

    public final kotlin.jvm.functions.Function0 onReset;

    /**
     * stepSlot, stepState, dismissState and onDismissAll go only to renderMessageActions in the
     * default branch.
     */
    public final kotlin.jvm.functions.Function1 stepSlot;

    public final kotlin.jvm.functions.Function1 stepState;

    public final kotlin.jvm.functions.Function1 dismissState;

    public final kotlin.jvm.functions.Function0 onDismissAll;

    /**
     * Every value is taken by position in field order. Many parameters share the same Function
     * arity, so two swapped arguments still compile, and callers must match the order exactly.
     */
    public NavigationHost(NativeUiState navState, kotlin.jvm.functions.Function1 titleSlot, kotlin.jvm.functions.Function2 contentSlot, kotlin.jvm.functions.Function5 topBar, kotlin.jvm.functions.Function2 bottomBar, kotlin.jvm.functions.Function1 fabSlot, kotlin.jvm.functions.Function2 drawer, androidx.compose.runtime.MutableState visibility, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSearch, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function4 listState, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function3 onChange, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function1 placeholder, kotlin.jvm.functions.Function1 label, kotlin.jvm.functions.Function0 onTap, kotlin.jvm.functions.Function1 iconSlot, kotlin.jvm.functions.Function0 onLongPress, kotlin.jvm.functions.Function1 subtitle, kotlin.jvm.functions.Function1 badge, Object config, kotlin.jvm.functions.Function1 leadingSlot, kotlin.jvm.functions.Function1 trailingSlot, kotlin.jvm.functions.Function1 errorSlot, kotlin.jvm.functions.Function1 cardSlot, kotlin.jvm.functions.Function1 loadingSlot, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function1 footerSlot, kotlin.jvm.functions.Function1 actionSlot, kotlin.jvm.functions.Function3 searchBar, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function1 tabSlot, kotlin.jvm.functions.Function1 tabBar, kotlin.jvm.functions.Function2 menu, kotlin.jvm.functions.Function1 menuItem, kotlin.jvm.functions.Function1 dialogSlot, kotlin.jvm.functions.Function1 snackbar, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function1 sheetSlot, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function3 onValue, kotlin.jvm.functions.Function1 banner, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 avatarSlot, kotlin.jvm.functions.Function1 captionSlot, kotlin.jvm.functions.Function1 chipSlot, kotlin.jvm.functions.Function1 chipRow, kotlin.jvm.functions.Function0 onFilter, kotlin.jvm.functions.Function2 filterBar, kotlin.jvm.functions.Function0 onSort, kotlin.jvm.functions.Function2 sortBar, kotlin.jvm.functions.Function1 pageSlot, kotlin.jvm.functions.Function4 pageState, kotlin.jvm.functions.Function1 progressSlot, kotlin.jvm.functions.Function1 progressBar, kotlin.jvm.functions.Function1 toggleSlot, kotlin.jvm.functions.Function1 switchSlot, kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function1 selectionState, kotlin.jvm.functions.Function1 inputSlot, kotlin.jvm.functions.Function0 onInput, kotlin.jvm.functions.Function5 keyboard, kotlin.jvm.functions.Function4 focusState, kotlin.jvm.functions.Function3 onFocus, kotlin.jvm.functions.Function1 hintSlot, kotlin.jvm.functions.Function1 helperSlot, kotlin.jvm.functions.Function2 onHelp, kotlin.jvm.functions.Function3 onInfo, kotlin.jvm.functions.Function1 infoSlot, kotlin.jvm.functions.Function1 detailSlot, kotlin.jvm.functions.Function0 onDetail, kotlin.jvm.functions.Function1 summarySlot, kotlin.jvm.functions.Function1 metaSlot, kotlin.jvm.functions.Function3 onMeta, kotlin.jvm.functions.Function1 footnoteSlot, kotlin.jvm.functions.Function1 noteSlot, kotlin.jvm.functions.Function1 linkSlot, kotlin.jvm.functions.Function2 onLink, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onExport, kotlin.jvm.functions.Function0 onImport, BillingUiState dataSlot, kotlin.jvm.functions.Function1 valueSlot, kotlin.jvm.functions.Function1 unitSlot, kotlin.jvm.functions.Function1 rangeSlot, kotlin.jvm.functions.Function1 flags, kotlin.jvm.functions.Function1 settings, kotlin.jvm.functions.Function2 onSettings, kotlin.jvm.functions.Function0 onReset, kotlin.jvm.functions.Function1 stepSlot, kotlin.jvm.functions.Function1 stepState, kotlin.jvm.functions.Function1 dismissState, kotlin.jvm.functions.Function0 onDismissAll) {
        this.navState = navState;
        this.titleSlot = titleSlot;
        this.contentSlot = contentSlot;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.fabSlot = fabSlot;
        this.drawer = drawer;
        this.visibility = visibility;
        this.header = header;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.listState = listState;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onSubmit = onSubmit;
        this.placeholder = placeholder;
        this.label = label;
        this.onTap = onTap;
        this.iconSlot = iconSlot;
        this.onLongPress = onLongPress;
        this.subtitle = subtitle;
        this.badge = badge;
        this.config = config;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.errorSlot = errorSlot;
        this.cardSlot = cardSlot;
        this.loadingSlot = loadingSlot;
        this.onRetry = onRetry;
        this.footerSlot = footerSlot;
        this.actionSlot = actionSlot;
        this.searchBar = searchBar;
        this.onClear = onClear;
        this.tabSlot = tabSlot;
        this.tabBar = tabBar;
        this.menu = menu;
        this.menuItem = menuItem;
        this.dialogSlot = dialogSlot;
        this.snackbar = snackbar;
        this.onOpen = onOpen;
        this.sheetSlot = sheetSlot;
        this.onClose = onClose;
        this.onValue = onValue;
        this.banner = banner;
        this.onAction = onAction;
        this.avatarSlot = avatarSlot;
        this.captionSlot = captionSlot;
        this.chipSlot = chipSlot;
        this.chipRow = chipRow;
        this.onFilter = onFilter;
        this.filterBar = filterBar;
        this.onSort = onSort;
        this.sortBar = sortBar;
        this.pageSlot = pageSlot;
        this.pageState = pageState;
        this.progressSlot = progressSlot;
        this.progressBar = progressBar;
        this.toggleSlot = toggleSlot;
        this.switchSlot = switchSlot;
        this.onToggle = onToggle;
        this.selectionState = selectionState;
        this.inputSlot = inputSlot;
        this.onInput = onInput;
        this.keyboard = keyboard;
        this.focusState = focusState;
        this.onFocus = onFocus;
        this.hintSlot = hintSlot;
        this.helperSlot = helperSlot;
        this.onHelp = onHelp;
        this.onInfo = onInfo;
        this.infoSlot = infoSlot;
        this.detailSlot = detailSlot;
        this.onDetail = onDetail;
        this.summarySlot = summarySlot;
        this.metaSlot = metaSlot;
        this.onMeta = onMeta;
        this.footnoteSlot = footnoteSlot;
        this.noteSlot = noteSlot;
        this.linkSlot = linkSlot;
        this.onLink = onLink;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onImport = onImport;
        this.dataSlot = dataSlot;
        this.valueSlot = valueSlot;
        this.unitSlot = unitSlot;
        this.rangeSlot = rangeSlot;
        this.flags = flags;
        this.settings = settings;
        this.onSettings = onSettings;
        this.onReset = onReset;
        this.stepSlot = stepSlot;
        this.stepState = stepState;
        this.dismissState = dismissState;
        this.onDismissAll = onDismissAll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Unlike the Number cast in ClipboardPanel, this cast requires an Integer. A null throws
        // NullPointerException when it is unboxed.
        int intValue = (Integer) obj2;
        // Same gate as the other content blocks: bits 0 and 1 of intValue decide. When shouldExecute returns
        // false the switch is skipped and skipToGroupEnd() runs.
        if (app.adapters.ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            NativeUiState nativeUiState = this.navState;
            // getHomeSection() must not return null, because calling ordinal() on null throws
            // NullPointerException.
            ContentType contentType = nativeUiState.getHomeSection();
            // Read for every section, though only the branches for ordinals 16 and 19 use it.
            AppLocale appLocale = nativeUiState.getLocale();
            // Picks the screen for the current home section.
            switch (contentType.ordinal()) {
                // Branches follow ContentType.ordinal(), so reordering or inserting enum constants
                // changes which screen each section shows. Every branch calls startReplaceGroup with its own
                // distinct key and ends with a matching endReplaceGroup(); new branches need a key not used
                // elsewhere.
                case 0:
                    composer.startReplaceGroup(-236769862);
                    // The trailing 8 is the flags argument passed to the screen. Most branches
                    // pass 8; cardEditorScreen adds an extra 0, and showSettingsScreen passes 72.
                    ReaderComposables.renderDailySchedule(nativeUiState, this.titleSlot, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(-236642726);
                    // EntryListScreen takes only the leading and trailing slots plus listState.
                    CardScreens.EntryListScreen(nativeUiState, this.leadingSlot, this.trailingSlot, this.listState, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(-236765831);
                    // The c1.b_2 callback is rebuilt when navState, drawer or visibility reports a
                    // change, or when rememberedValue() returns the Composer.Empty marker. Otherwise the earlier
                    // object is passed on.
                    boolean zChanged = composer.changedInstance(nativeUiState);
                    kotlin.jvm.functions.Function2 twoArgFunction = this.drawer;
                    // navState is compared by identity with changedInstance, while drawer and
                    // visibility are compared by equality with changed. The | joins keep all three
                    // calls running on every pass.
                    boolean zChanged2 = zChanged | composer.changed(twoArgFunction);
                    androidx.compose.runtime.MutableState mutableState = this.visibility;
                    boolean zChanged3 = zChanged2 | composer.changed(mutableState);
                    Object objRememberedValue = composer.rememberedValue();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (zChanged3 || objRememberedValue == emptyMarker) {
                        objRememberedValue = new c1.b_2(nativeUiState, twoArgFunction, mutableState, 12);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The cast throws ClassCastException if the slot holds a value that is not a
                    // Function0.
                    kotlin.jvm.functions.Function0 noArgCallback = (kotlin.jvm.functions.Function0) objRememberedValue;
                    // Reading the state during composition subscribes this scope to it, so a new
                    // value recomposes here. The screen receives it as a plain boolean.
                    boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    // DismissCallback depends only on visibility, so it survives changes to
                    // navState or drawer that rebuild the first callback.
                    boolean zChanged4 = composer.changed(mutableState);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue2 == emptyMarker) {
                        objRememberedValue2 = new DismissCallback(1, mutableState);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    // The cached c1.b_2 object and DismissCallback go in after the four content
                    // slots, with the boolean between them.
                    ReaderComposables.renderCompareView(nativeUiState, this.contentSlot, this.topBar, this.bottomBar, this.fabSlot, noArgCallback, zBooleanValue, (kotlin.jvm.functions.Function0) objRememberedValue2, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(-236727143);
                    // ChurchScreen takes the most fields of any branch, from header through
                    // onLongPress.
                    CardScreens.ChurchScreen(nativeUiState, this.header, this.onBack, this.onRefresh, this.onSearch, this.onSelect, this.listState, this.onDismiss, this.onChange, this.onConfirm, this.onSubmit, this.placeholder, this.label, this.onTap, this.iconSlot, this.onLongPress, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(-236690670);
                    CardScreens.noteEditor(nativeUiState, this.header, this.onBack, this.onRefresh, this.onSearch, this.onSelect, this.listState, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 6:
                    composer.startReplaceGroup(-236630722);
                    CardScreens.cardEditorScreen(nativeUiState, this.errorSlot, this.cardSlot, this.loadingSlot, this.onRetry, this.footerSlot, this.actionSlot, this.searchBar, this.onClear, this.tabSlot, this.tabBar, this.menu, this.menuItem, this.dialogSlot, this.listState, this.snackbar, composer, 8, 0);
                    composer.endReplaceGroup();
                    break;
                case 7:
                    composer.startReplaceGroup(-236593485);
                    CardScreens.SearchResults(nativeUiState, this.onOpen, this.sheetSlot, this.onClose, this.onValue, this.banner, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 8:
                    composer.startReplaceGroup(-236578478);
                    CardScreens.showFileList(nativeUiState, this.onAction, this.avatarSlot, this.captionSlot, composer, 8);
                    composer.endReplaceGroup();
                    break;
                // Ordinals 3 and 9 have no case label, so they reach this default branch along
                // with 10, 11, 12 and any ordinal above 22.
                case 10:
                case 11:
                case 12:
                default:
                    composer.startReplaceGroup(-236345161);
                    // Reads navState and its section again instead of reusing nativeUiState and
                    // contentType. The section is passed on, so this one screen receives whichever
                    // shared ordinal routed here.
                    NativeUiState nativeUiState2 = this.navState;
                    ContentType contentType2 = nativeUiState2.getHomeSection();
                    ReaderComposables.renderMessageActions(nativeUiState2, this.stepSlot, this.stepState, this.dismissState, this.onDismissAll, contentType2, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 13:
                    composer.startReplaceGroup(-236566291);
                    CardScreens.showCardEditor(nativeUiState, this.chipSlot, this.chipRow, this.onFilter, this.filterBar, this.onSort, this.listState, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 14:
                    composer.startReplaceGroup(-236672216);
                    CardScreens.ChurchProfileScreen(nativeUiState, this.header, this.onBack, this.onRefresh, this.onSearch, this.onSelect, this.listState, this.onTap, this.iconSlot, this.subtitle, this.badge, this.config, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 15:
                    composer.startReplaceGroup(-236523859);
                    // ScriptureSelectionHandler variant 0 captures contentSlot and selectionState
                    // and is rebuilt when either one changes.
                    boolean zChanged5 = composer.changed(this.contentSlot) | composer.changed(this.selectionState);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged5 || objRememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new ScriptureSelectionHandler(this.contentSlot, this.selectionState, 0);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    // The cached handler takes the second argument's place, ahead of inputSlot,
                    // onInput, keyboard and bottomBar.
                    ReaderComposables.renderCurriculum(nativeUiState, (kotlin.jvm.functions.Function1) objRememberedValue3, this.inputSlot, this.onInput, this.keyboard, this.bottomBar, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 16:
                    composer.startReplaceGroup(-236502415);
                    // CourseList receives only the locale read at the top of invoke, not navState.
                    CardScreens.CourseList(0, appLocale, composer);
                    composer.endReplaceGroup();
                    break;
                case 17:
                    composer.startReplaceGroup(-236547117);
                    CardScreens.showContentList(nativeUiState, this.sortBar, this.pageSlot, this.pageState, this.progressSlot, this.progressBar, this.toggleSlot, this.switchSlot, this.onToggle, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 18:
                    composer.startReplaceGroup(-236498918);
                    // focusState is checked with changed and navState with changedInstance. A change in either yields
                    // a new ProfileShareAction.
                    boolean zChanged6 = composer.changed(this.focusState) | composer.changedInstance(this.navState);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged6 || objRememberedValue4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new ProfileShareAction(this.focusState, this.navState, 0);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    // this.navState is the same field that nativeUiState was read from.
                    CardScreens.ActivityFeed(this.navState, (kotlin.jvm.functions.Function1) objRememberedValue4, this.titleSlot, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 19:
                    composer.startReplaceGroup(-236477203);
                    // As with CourseList, only the locale is passed.
                    CardScreens.LocaleInfoCard(0, appLocale, composer);
                    composer.endReplaceGroup();
                    break;
                case 20:
                    composer.startReplaceGroup(-236472458);
                    boolean zChanged7 = composer.changed(this.contentSlot) | composer.changed(this.selectionState);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChanged7 || objRememberedValue5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // This branch builds variant 1 from the same two fields as ordinal 15, but
                        // keeps it in its own slot inside this branch's group.
                        objRememberedValue5 = new ScriptureSelectionHandler(this.contentSlot, this.selectionState, 1);
                        composer.updateRememberedValue(objRememberedValue5);
                    }
                    // The cached selection handler is the last screen argument, after the fields
                    // from onFocus through onLink.
                    CardScreens.ClassroomScreen(this.navState, this.onFocus, this.hintSlot, this.helperSlot, this.onHelp, this.onInfo, this.infoSlot, this.detailSlot, this.onDetail, this.summarySlot, this.metaSlot, this.onMeta, this.footnoteSlot, this.noteSlot, this.linkSlot, this.onLink, (kotlin.jvm.functions.Function1) objRememberedValue5, composer, 8);
                    composer.endReplaceGroup();
                    break;
                case 21:
                    composer.startReplaceGroup(-236402294);
                    // Guests get renderUpdatePrompt and everyone else gets showProfileSection.
                    // Each inner startReplaceGroup/endReplaceGroup pair sits inside the outer pair for case 21, so both
                    // endReplaceGroup() calls are needed.
                    if (nativeUiState.isGuest()) {
                        // The inner keys differ, so a change in isGuest() swaps the inner content
                        // while staying inside the outer group for ordinal 21.
                        composer.startReplaceGroup(1261465123);
                        // Guests get only onDismiss and onShare.
                        ReaderComposables.renderUpdatePrompt(this.navState, this.onDismiss, this.onShare, composer, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1261804635);
                        CardScreens.showProfileSection(this.navState, this.focusState, this.onExport, this.onShare, this.selectionState, this.onImport, composer, 8);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                case 22:
                    composer.startReplaceGroup(-236372218);
                    // This is the only branch that passes 72 rather than 8 as the flags argument.
                    CardScreens.showSettingsScreen(this.navState, this.dataSlot, this.valueSlot, this.unitSlot, this.fabSlot, this.rangeSlot, this.flags, this.onShare, this.settings, this.onSettings, this.onReset, this.onImport, composer, 72);
                    composer.endReplaceGroup();
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit on both the emitting path and the skipping path.
        return kotlin.Unit.INSTANCE;
    }
}
