package app.ui5;

import app.billing3.BillingUiState;
import app.model.AppLocale;
import app.model.ContentType;
import app.model.NativeUiState;

/**
 * Shows one screen chosen from navState.homeSection and passes it the subset of stored slots that
 * screen takes. listState, header, onShare and several other slots are shared by more than one
 * screen.
 */
public final class NavigationHost implements wc.e_2 {
    public final NativeUiState navState;

    public final wc.c_2 titleSlot;

    public final wc.e_2 contentSlot;

    public final wc.h_2 topBar;

    public final wc.e_2 bottomBar;

    public final wc.c_2 fabSlot;

    public final wc.e_2 drawer;

    public final s0.v0_2 visibility;

    public final wc.e_2 header;

    public final wc.a_2 onBack;

    public final wc.c_2 onRefresh;

    public final wc.c_2 onSearch;

    public final wc.c_2 onSelect;

    public final wc.g_2 listState;

    public final wc.a_2 onDismiss;

    public final wc.f_2 onChange;

    public final wc.a_2 onConfirm;

    public final wc.c_2 onSubmit;

    public final wc.c_2 placeholder;

    public final wc.c_2 label;

    public final wc.a_2 onTap;

    public final wc.c_2 iconSlot;

    public final wc.a_2 onLongPress;

    public final wc.c_2 subtitle;

    public final wc.c_2 badge;

    public final ScopeKey config;

    public final wc.c_2 leadingSlot;

    public final wc.c_2 trailingSlot;

    public final wc.c_2 errorSlot;

    public final wc.c_2 cardSlot;

    public final wc.c_2 loadingSlot;

    public final wc.a_2 onRetry;

    public final wc.c_2 footerSlot;

    public final wc.c_2 actionSlot;

    public final wc.f_2 searchBar;

    public final wc.a_2 onClear;

    public final wc.c_2 tabSlot;

    public final wc.c_2 tabBar;

    public final wc.e_2 menu;

    public final wc.c_2 menuItem;

    public final wc.c_2 dialogSlot;

    public final wc.c_2 snackbar;

    public final wc.a_2 onOpen;

    public final wc.c_2 sheetSlot;

    public final wc.a_2 onClose;

    public final wc.f_2 onValue;

    public final wc.c_2 banner;

    public final wc.a_2 onAction;

    public final wc.c_2 avatarSlot;

    public final wc.c_2 captionSlot;

    public final wc.c_2 chipSlot;

    public final wc.c_2 chipRow;

    public final wc.a_2 onFilter;

    public final wc.e_2 filterBar;

    public final wc.a_2 onSort;

    public final wc.e_2 sortBar;

    public final wc.c_2 pageSlot;

    public final wc.g_2 pageState;

    public final wc.c_2 progressSlot;

    public final wc.c_2 progressBar;

    public final wc.c_2 toggleSlot;

    public final wc.c_2 switchSlot;

    public final wc.a_2 onToggle;

    public final wc.c_2 selectionState;

    public final wc.c_2 inputSlot;

    public final wc.a_2 onInput;

    public final wc.h_2 keyboard;

    public final wc.g_2 focusState;

    public final wc.f_2 onFocus;

    public final wc.c_2 hintSlot;

    public final wc.c_2 helperSlot;

    public final wc.e_2 onHelp;

    public final wc.f_2 onInfo;

    public final wc.c_2 infoSlot;

    public final wc.c_2 detailSlot;

    public final wc.a_2 onDetail;

    public final wc.c_2 summarySlot;

    public final wc.c_2 metaSlot;

    public final wc.f_2 onMeta;

    public final wc.c_2 footnoteSlot;

    public final wc.c_2 noteSlot;

    public final wc.c_2 linkSlot;

    public final wc.e_2 onLink;

    public final wc.a_2 onShare;

    public final wc.a_2 onExport;

    public final wc.a_2 onImport;

    public final BillingUiState dataSlot;

    public final wc.c_2 valueSlot;

    public final wc.c_2 unitSlot;

    public final wc.c_2 rangeSlot;

    public final wc.c_2 flags;

    public final wc.c_2 settings;

    public final wc.e_2 onSettings;

    public final wc.a_2 onReset;

    public final wc.c_2 stepSlot;

    public final wc.c_2 stepState;

    public final wc.c_2 dismissState;

    public final wc.a_2 onDismissAll;

    /**
     * Stores every argument as given, with no null checks.
     */
    public NavigationHost(NativeUiState navState, wc.c_2 titleSlot, wc.e_2 contentSlot, wc.h_2 topBar, wc.e_2 bottomBar, wc.c_2 fabSlot, wc.e_2 drawer, s0.v0_2 visibility, wc.e_2 header, wc.a_2 onBack, wc.c_2 onRefresh, wc.c_2 onSearch, wc.c_2 onSelect, wc.g_2 listState, wc.a_2 onDismiss, wc.f_2 onChange, wc.a_2 onConfirm, wc.c_2 onSubmit, wc.c_2 placeholder, wc.c_2 label, wc.a_2 onTap, wc.c_2 iconSlot, wc.a_2 onLongPress, wc.c_2 subtitle, wc.c_2 badge, ScopeKey config, wc.c_2 leadingSlot, wc.c_2 trailingSlot, wc.c_2 errorSlot, wc.c_2 cardSlot, wc.c_2 loadingSlot, wc.a_2 onRetry, wc.c_2 footerSlot, wc.c_2 actionSlot, wc.f_2 searchBar, wc.a_2 onClear, wc.c_2 tabSlot, wc.c_2 tabBar, wc.e_2 menu, wc.c_2 menuItem, wc.c_2 dialogSlot, wc.c_2 snackbar, wc.a_2 onOpen, wc.c_2 sheetSlot, wc.a_2 onClose, wc.f_2 onValue, wc.c_2 banner, wc.a_2 onAction, wc.c_2 avatarSlot, wc.c_2 captionSlot, wc.c_2 chipSlot, wc.c_2 chipRow, wc.a_2 onFilter, wc.e_2 filterBar, wc.a_2 onSort, wc.e_2 sortBar, wc.c_2 pageSlot, wc.g_2 pageState, wc.c_2 progressSlot, wc.c_2 progressBar, wc.c_2 toggleSlot, wc.c_2 switchSlot, wc.a_2 onToggle, wc.c_2 selectionState, wc.c_2 inputSlot, wc.a_2 onInput, wc.h_2 keyboard, wc.g_2 focusState, wc.f_2 onFocus, wc.c_2 hintSlot, wc.c_2 helperSlot, wc.e_2 onHelp, wc.f_2 onInfo, wc.c_2 infoSlot, wc.c_2 detailSlot, wc.a_2 onDetail, wc.c_2 summarySlot, wc.c_2 metaSlot, wc.f_2 onMeta, wc.c_2 footnoteSlot, wc.c_2 noteSlot, wc.c_2 linkSlot, wc.e_2 onLink, wc.a_2 onShare, wc.a_2 onExport, wc.a_2 onImport, BillingUiState dataSlot, wc.c_2 valueSlot, wc.c_2 unitSlot, wc.c_2 rangeSlot, wc.c_2 flags, wc.c_2 settings, wc.e_2 onSettings, wc.a_2 onReset, wc.c_2 stepSlot, wc.c_2 stepState, wc.c_2 dismissState, wc.a_2 onDismissAll) {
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
        s0.f0_2 composer = (s0.f0_2) obj;
        int intValue = (Integer) obj2;
        // Same gate as the other content blocks: bits 0 and 1 of intValue decide. When T returns
        // false the switch is skipped and W() runs.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            NativeUiState nativeUiState = this.navState;
            // homeSection and locale are read once, before the switch. The default branch reads
            // homeSection again from the same navState object.
            ContentType contentType = nativeUiState.homeSection;
            AppLocale appLocale = nativeUiState.locale;
            // Picks the screen for the current home section.
            switch (contentType.ordinal()) {
                // Branches follow ContentType.ordinal(), so reordering or inserting enum constants
                // changes which screen each section shows. Every branch calls b0 with its own
                // distinct key and ends with a matching p(false); new branches need a key not used
                // elsewhere.
                case 0:
                    composer.b0(-236769862);
                    ReaderComposables.renderDailySchedule(nativeUiState, this.titleSlot, composer, 8);
                    composer.p(false);
                    break;
                case 1:
                    composer.b0(-236642726);
                    CardScreens.EntryListScreen(nativeUiState, this.leadingSlot, this.trailingSlot, this.listState, composer, 8);
                    composer.p(false);
                    break;
                case 2:
                    composer.b0(-236765831);
                    // The c1.b_2 callback is rebuilt when navState, drawer or visibility reports a
                    // change, or when Q() returns the s0.j_2.a marker. Otherwise the earlier
                    // object is passed on.
                    boolean zChanged = composer.h(nativeUiState);
                    wc.e_2 twoArgFunction = this.drawer;
                    boolean zChanged2 = zChanged | composer.f(twoArgFunction);
                    s0.v0_2 mutableState = this.visibility;
                    boolean zChanged3 = zChanged2 | composer.f(mutableState);
                    Object objRememberedValue = composer.Q();
                    s0.c_2 emptyMarker = s0.j_2.a;
                    if (zChanged3 || objRememberedValue == emptyMarker) {
                        objRememberedValue = new c1.b_2(nativeUiState, twoArgFunction, mutableState, 12);
                        composer.l0(objRememberedValue);
                    }
                    wc.a_2 noArgCallback = (wc.a_2) objRememberedValue;
                    // The visibility flag is read on every pass and handed over as a plain
                    // boolean, so renderCompareView gets the value current at this pass.
                    boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    // DismissCallback depends only on the visibility holder and is rebuilt only
                    // when that holder reports a change.
                    boolean zChanged4 = composer.f(mutableState);
                    Object objRememberedValue2 = composer.Q();
                    if (zChanged4 || objRememberedValue2 == emptyMarker) {
                        objRememberedValue2 = new DismissCallback(1, mutableState);
                        composer.l0(objRememberedValue2);
                    }
                    ReaderComposables.renderCompareView(nativeUiState, this.contentSlot, this.topBar, this.bottomBar, this.fabSlot, noArgCallback, zBooleanValue, (wc.a_2) objRememberedValue2, composer, 8);
                    composer.p(false);
                    break;
                case 4:
                    composer.b0(-236727143);
                    CardScreens.ChurchScreen(nativeUiState, this.header, this.onBack, this.onRefresh, this.onSearch, this.onSelect, this.listState, this.onDismiss, this.onChange, this.onConfirm, this.onSubmit, this.placeholder, this.label, this.onTap, this.iconSlot, this.onLongPress, composer, 8);
                    composer.p(false);
                    break;
                case 5:
                    composer.b0(-236690670);
                    CardScreens.noteEditor(nativeUiState, this.header, this.onBack, this.onRefresh, this.onSearch, this.onSelect, this.listState, composer, 8);
                    composer.p(false);
                    break;
                case 6:
                    composer.b0(-236630722);
                    // listState goes in fifteenth position here, after dialogSlot and before
                    // snackbar. Keep that order when editing the argument list.
                    CardScreens.cardEditorScreen(nativeUiState, this.errorSlot, this.cardSlot, this.loadingSlot, this.onRetry, this.footerSlot, this.actionSlot, this.searchBar, this.onClear, this.tabSlot, this.tabBar, this.menu, this.menuItem, this.dialogSlot, this.listState, this.snackbar, composer, 8);
                    composer.p(false);
                    break;
                case 7:
                    composer.b0(-236593485);
                    CardScreens.SearchResults(nativeUiState, this.onOpen, this.sheetSlot, this.onClose, this.onValue, this.banner, composer, 8);
                    composer.p(false);
                    break;
                case 8:
                    composer.b0(-236578478);
                    CardScreens.showFileList(nativeUiState, this.onAction, this.avatarSlot, this.captionSlot, composer, 8);
                    composer.p(false);
                    break;
                // Ordinals 10 to 12 go here, along with any ordinal that has no case of its own,
                // such as 3 and 9. Unlike the other branches, renderMessageActions also receives
                // homeSection itself.
                case 10:
                case 11:
                case 12:
                default:
                    composer.b0(-236345161);
                    NativeUiState nativeUiState2 = this.navState;
                    ContentType contentType2 = nativeUiState2.homeSection;
                    ReaderComposables.renderMessageActions(nativeUiState2, this.stepSlot, this.stepState, this.dismissState, this.onDismissAll, contentType2, composer, 8);
                    composer.p(false);
                    break;
                case 13:
                    composer.b0(-236566291);
                    CardScreens.showCardEditor(nativeUiState, this.chipSlot, this.chipRow, this.onFilter, this.filterBar, this.onSort, this.listState, composer, 8);
                    composer.p(false);
                    break;
                case 14:
                    composer.b0(-236672216);
                    // This is the only branch that receives config.
                    CardScreens.ChurchProfileScreen(nativeUiState, this.header, this.onBack, this.onRefresh, this.onSearch, this.onSelect, this.listState, this.onTap, this.iconSlot, this.subtitle, this.badge, this.config, composer, 8);
                    composer.p(false);
                    break;
                case 15:
                    composer.b0(-236523859);
                    // Cases 15 and 20 both build a ScriptureSelectionHandler from the same
                    // contentSlot and selectionState. They differ only in the last argument: 0
                    // here and 1 in case 20.
                    boolean zChanged5 = composer.f(this.contentSlot) | composer.f(this.selectionState);
                    Object objRememberedValue3 = composer.Q();
                    if (zChanged5 || objRememberedValue3 == s0.j_2.a) {
                        objRememberedValue3 = new ScriptureSelectionHandler(this.contentSlot, this.selectionState, 0);
                        composer.l0(objRememberedValue3);
                    }
                    ReaderComposables.renderCurriculum(nativeUiState, (wc.c_2) objRememberedValue3, this.inputSlot, this.onInput, this.keyboard, this.bottomBar, composer, 8);
                    composer.p(false);
                    break;
                case 16:
                    composer.b0(-236502415);
                    // CourseList and LocaleInfoCard take only the locale read before the switch,
                    // not navState.
                    CardScreens.CourseList(0, appLocale, composer);
                    composer.p(false);
                    break;
                case 17:
                    composer.b0(-236547117);
                    CardScreens.showContentList(nativeUiState, this.sortBar, this.pageSlot, this.pageState, this.progressSlot, this.progressBar, this.toggleSlot, this.switchSlot, this.onToggle, composer, 8);
                    composer.p(false);
                    break;
                case 18:
                    composer.b0(-236498918);
                    // focusState is checked with f and navState with h. A change in either yields
                    // a new ProfileShareAction.
                    boolean zChanged6 = composer.f(this.focusState) | composer.h(this.navState);
                    Object objRememberedValue4 = composer.Q();
                    if (zChanged6 || objRememberedValue4 == s0.j_2.a) {
                        objRememberedValue4 = new ProfileShareAction(this.focusState, this.navState, 0);
                        composer.l0(objRememberedValue4);
                    }
                    CardScreens.ActivityFeed(this.navState, (wc.c_2) objRememberedValue4, this.titleSlot, composer, 8);
                    composer.p(false);
                    break;
                case 19:
                    composer.b0(-236477203);
                    CardScreens.LocaleInfoCard(0, appLocale, composer);
                    composer.p(false);
                    break;
                case 20:
                    composer.b0(-236472458);
                    boolean zChanged7 = composer.f(this.contentSlot) | composer.f(this.selectionState);
                    Object objRememberedValue5 = composer.Q();
                    if (zChanged7 || objRememberedValue5 == s0.j_2.a) {
                        objRememberedValue5 = new ScriptureSelectionHandler(this.contentSlot, this.selectionState, 1);
                        composer.l0(objRememberedValue5);
                    }
                    CardScreens.ClassroomScreen(this.navState, this.onFocus, this.hintSlot, this.helperSlot, this.onHelp, this.onInfo, this.infoSlot, this.detailSlot, this.onDetail, this.summarySlot, this.metaSlot, this.onMeta, this.footnoteSlot, this.noteSlot, this.linkSlot, this.onLink, (wc.c_2) objRememberedValue5, composer, 8);
                    composer.p(false);
                    break;
                case 21:
                    composer.b0(-236402294);
                    // Guests get renderUpdatePrompt and everyone else gets showProfileSection.
                    // Each inner b0/p(false) pair sits inside the outer pair for case 21, so both
                    // p(false) calls are needed.
                    if (nativeUiState.isGuest) {
                        composer.b0(1261465123);
                        ReaderComposables.renderUpdatePrompt(this.navState, this.onDismiss, this.onShare, composer, 8);
                        composer.p(false);
                    } else {
                        composer.b0(1261804635);
                        CardScreens.showProfileSection(this.navState, this.focusState, this.onExport, this.onShare, this.selectionState, this.onImport, composer, 8);
                        composer.p(false);
                    }
                    composer.p(false);
                    break;
                case 22:
                    composer.b0(-236372218);
                    CardScreens.showSettingsScreen(this.navState, this.dataSlot, this.valueSlot, this.unitSlot, this.fabSlot, this.rangeSlot, this.flags, this.onShare, this.settings, this.onSettings, this.onReset, this.onImport, composer, 72);
                    composer.p(false);
                    break;
            }
        } else {
            composer.W();
        }
        return ic.a0_2.a;
    }
}
