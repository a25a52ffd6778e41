package app.ui5;

import android.app.Activity;
import app.account.AssistantViewModel;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.EmptyMarker;
import app.account2.MutableState;
import app.account2.StateHolder;
import app.billing3.BillingManager;
import app.chat.ReaderViewModel;
import app.interop.DelegateFunction;
import app.model.AppLocale;
import app.model.AppUpdateInfo;
import app.model.AuthStage;
import app.model.FileImportPreview;
import app.model.NativeUiState;
import app.model.PendingExternalShare;
import app.telrador.TelradorViewModel;
import app.session.Launcher;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Surface;
import app.ui2.ComposableLambdas;
import app.writing.WritingViewModel;
import callbacks.ContentLambda;
import callbacks.NoArgCallback;
import callbacks.SevenArgFunction;
import callbacks.TwoArgFunction;
import callbacks.ValueCallback;
import lang.Unit;
import layout.Arrangements;
import layout.FillModifier;
import share.ShareSource;

/**
 * Main screen body: a full-size background surface holding the app content, then optional dialogs.
 * Each dialog is drawn only while its condition in the UI state or a local flag holds.
 */
public final class MainScreenContent implements TwoArgFunction {
    public final AssistantViewModel $assistant;
    public final MutableState $showBookSharePicker;
    public final Launcher $backupExportLauncher;
    public final Launcher $backupImportLauncher;
    public final MutableState $bookShareExportFormat;
    public final MutableState $pendingExportLang;
    public final Launcher $bookShareExportLauncher;
    public final Launcher $bookShareImportLauncher;
    public final ShareSource $canGoHome;
    public final String $canGoBack;
    public final MutableState $pendingImportSource;
    public final ValueCallback $onFileSent;
    public final Activity $context;
    public final NativeUiState $state;
    public final StateHolder $collectedState;
    public final ReaderViewModel $usageDetail;
    public final WritingViewModel $selectedFolder;
    public final Launcher $pendingHtmlExportLauncher;
    public final Launcher $cloudExportLauncher;
    public final TelradorViewModel $onBack;
    public final Launcher $activity2;
    public final BillingManager $callback;
    public final MutableState $pendingDraftSaveVisible;

    public MainScreenContent(AssistantViewModel assistant, MutableState showBookSharePicker, Launcher backupExportLauncher, Launcher backupImportLauncher, MutableState bookShareExportFormat, MutableState pendingExportLang, Launcher bookShareExportLauncher, Launcher bookShareImportLauncher, ShareSource canGoHome, String canGoBack, MutableState pendingImportSource, ValueCallback onFileSent, Activity context, NativeUiState state, MutableState collectedState, ReaderViewModel usageDetail, WritingViewModel selectedFolder, Launcher pendingHtmlExportLauncher, Launcher cloudExportLauncher, TelradorViewModel onBack, Launcher activity2, BillingManager callback, MutableState pendingDraftSaveVisible) {
        this.$assistant = assistant;
        this.$showBookSharePicker = showBookSharePicker;
        this.$backupExportLauncher = backupExportLauncher;
        this.$backupImportLauncher = backupImportLauncher;
        this.$bookShareExportFormat = bookShareExportFormat;
        this.$pendingExportLang = pendingExportLang;
        this.$bookShareExportLauncher = bookShareExportLauncher;
        this.$bookShareImportLauncher = bookShareImportLauncher;
        this.$canGoHome = canGoHome;
        this.$canGoBack = canGoBack;
        this.$pendingImportSource = pendingImportSource;
        this.$onFileSent = onFileSent;
        this.$context = context;
        this.$state = state;
        this.$collectedState = collectedState;
        this.$usageDetail = usageDetail;
        this.$selectedFolder = selectedFolder;
        this.$pendingHtmlExportLauncher = pendingHtmlExportLauncher;
        this.$cloudExportLauncher = cloudExportLauncher;
        this.$onBack = onBack;
        this.$activity2 = activity2;
        this.$callback = callback;
        this.$pendingDraftSaveVisible = pendingDraftSaveVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // Bit 0 and the low two bits of the incoming flags decide whether the whole body, dialogs
        // included, may be skipped.
        if (!$composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FillModifier fillMaxSize = Arrangements.fillMaxSize;
        // The background colour is read from the current colour scheme on every pass.
        Surface.surface(fillMaxSize, null, ((Colors) $composer.consume(ColorScheme.KEY)).background, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(576180985, new ShareDialogContent(this.$canGoHome, this.$canGoBack, this.$pendingImportSource, this.$assistant, this.$onFileSent, this.$context, this.$state, this.$collectedState, this.$usageDetail, this.$selectedFolder, this.$showBookSharePicker, this.$pendingHtmlExportLauncher, this.$cloudExportLauncher, this.$onBack, this.$pendingExportLang, this.$bookShareExportFormat, this.$activity2, this.$callback, this.$pendingDraftSaveVisible), $composer), $composer, 12582918, 122);
        // The UI state read by the dialogs below
        StateHolder uiState = this.$pendingImportSource;
        AppUpdateInfo appUpdateInfo = ((NativeUiState) uiState.getValue()).availableUpdate;
        // EMPTY marks a slot with nothing remembered yet. Each remembered callback below is
        // rebuilt when this marker is seen or when one of its inputs changed, and is reused
        // otherwise.
        EmptyMarker compositionKey = ComposerCompanion.EMPTY;
        // The null and non-null branches open groups with different keys, so the composer treats a
        // shown and a hidden dialog as different content. Both paths reach the endGroup below.
        if (appUpdateInfo == null) {
            $composer.startReplaceableGroup(64029714);
        } else {
            $composer.startReplaceableGroup(64029715);
            AppLocale appLocale = ((NativeUiState) uiState.getValue()).locale;
            // The non-short-circuit | runs both change checks on every pass, even when the first
            // one already reports a change.
            boolean changedInstance = $composer.changedInstance(this.$context) | $composer.changedState(appUpdateInfo);
            Object rememberedValue = $composer.rememberedValue();
            if (changedInstance || rememberedValue == compositionKey) {
                rememberedValue = new OpenUpdateAction(1, this.$context, appUpdateInfo);
                $composer.updateRememberedValue(rememberedValue);
            }
            NoArgCallback noArgCallback = (NoArgCallback) rememberedValue;
            boolean changedInstance2 = $composer.changedInstance(this.$assistant);
            Object rememberedValue2 = $composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == compositionKey) {
                // Bound to dismissUpdate on the assistant and rebuilt only when the assistant
                // instance changes.
                rememberedValue2 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissUpdate", "dismissUpdate()V", 0, 9);
                $composer.updateRememberedValue(rememberedValue2);
            }
            CardScreens.showReleaseDialog(appLocale, appUpdateInfo, noArgCallback, (NoArgCallback) rememberedValue2, $composer, 0);
        }
        $composer.endGroup(false);
        // The registration prompt needs both flags: a guest session and a visible prompt.
        if (((NativeUiState) uiState.getValue()).isGuest && ((NativeUiState) uiState.getValue()).registrationPromptVisible) {
            $composer.startReplaceableGroup(64578849);
            AppLocale appLocale2 = ((NativeUiState) uiState.getValue()).locale;
            boolean registrationPromptForAi = ((NativeUiState) uiState.getValue()).registrationPromptForAi;
            boolean changedInstance3 = $composer.changedInstance(this.$assistant);
            Object rememberedValue3 = $composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == compositionKey) {
                rememberedValue3 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "requestRegistrationFromGuest", "requestRegistrationFromGuest()V", 0, 10);
                $composer.updateRememberedValue(rememberedValue3);
            }
            NoArgCallback noArgCallback2 = (NoArgCallback) rememberedValue3;
            boolean changedInstance4 = $composer.changedInstance(this.$assistant);
            Object rememberedValue4 = $composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == compositionKey) {
                rememberedValue4 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissRegistrationPrompt", "dismissRegistrationPrompt()V", 0, 11);
                $composer.updateRememberedValue(rememberedValue4);
            }
            CardScreens.showRegisterDialog(appLocale2, registrationPromptForAi, noArgCallback2, (NoArgCallback) rememberedValue4, $composer, 0);
        } else {
            // Every hidden dialog opens an empty group with the same key, so each endGroup below
            // always has a matching start.
            $composer.startReplaceableGroup(26120900);
        }
        $composer.endGroup(false);
        // The profile form shows while a Google profile is pending, and all its callbacks go to
        // the assistant.
        if (((NativeUiState) uiState.getValue()).googleProfilePending) {
            $composer.startReplaceableGroup(64907790);
            NativeUiState nativeUiState = (NativeUiState) uiState.getValue();
            boolean changedInstance5 = $composer.changedInstance(this.$assistant);
            Object rememberedValue5 = $composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == compositionKey) {
                // Three-argument reference matching completeGoogleProfile(String, String,
                // boolean).
                rememberedValue5 = new DelegateFunction(3, this.$assistant, AssistantViewModel.class, "completeGoogleProfile", "completeGoogleProfile(Ljava/lang/String;Ljava/lang/String;Z)V", 0, 9);
                $composer.updateRememberedValue(rememberedValue5);
            }
            ContentLambda completeProfile = (ContentLambda) rememberedValue5;
            boolean changedInstance6 = $composer.changedInstance(this.$assistant);
            Object rememberedValue6 = $composer.rememberedValue();
            if (changedInstance6 || rememberedValue6 == compositionKey) {
                rememberedValue6 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "cancelGoogleProfile", "cancelGoogleProfile()V", 0, 12);
                $composer.updateRememberedValue(rememberedValue6);
            }
            NoArgCallback noArgCallback3 = (NoArgCallback) rememberedValue6;
            boolean changedInstance7 = $composer.changedInstance(this.$assistant);
            Object rememberedValue7 = $composer.rememberedValue();
            if (changedInstance7 || rememberedValue7 == compositionKey) {
                rememberedValue7 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "clearMessage", "clearMessage()V", 0, 13);
                $composer.updateRememberedValue(rememberedValue7);
            }
            CardScreens.ShowCardForm(nativeUiState, completeProfile, noArgCallback3, (NoArgCallback) rememberedValue7, $composer, 8);
        } else {
            $composer.startReplaceableGroup(26120900);
        }
        $composer.endGroup(false);
        // Backup picker driven by the local flag. Its dismiss, export and import callbacks are all
        // rebuilt when that flag state changes.
        if (((Boolean) this.$showBookSharePicker.getValue()).booleanValue()) {
            $composer.startReplaceableGroup(65239645);
            AppLocale appLocale3 = ((NativeUiState) uiState.getValue()).locale;
            boolean changedState = $composer.changedState(this.$showBookSharePicker);
            Object rememberedValue8 = $composer.rememberedValue();
            if (changedState || rememberedValue8 == compositionKey) {
                rememberedValue8 = new DismissCallback(3, this.$showBookSharePicker);
                $composer.updateRememberedValue(rememberedValue8);
            }
            NoArgCallback noArgCallback4 = (NoArgCallback) rememberedValue8;
            // Each launcher action also depends on its launcher instance, so a new launcher yields
            // a new callback.
            boolean changedState2 = $composer.changedState(this.$showBookSharePicker) | $composer.changedInstance(this.$backupExportLauncher);
            Object rememberedValue9 = $composer.rememberedValue();
            if (changedState2 || rememberedValue9 == compositionKey) {
                rememberedValue9 = new LauncherAction(this.$backupExportLauncher, this.$showBookSharePicker, 0);
                $composer.updateRememberedValue(rememberedValue9);
            }
            NoArgCallback noArgCallback5 = (NoArgCallback) rememberedValue9;
            boolean changedState3 = $composer.changedState(this.$showBookSharePicker) | $composer.changedInstance(this.$backupImportLauncher);
            Object rememberedValue10 = $composer.rememberedValue();
            if (changedState3 || rememberedValue10 == compositionKey) {
                rememberedValue10 = new LauncherAction(this.$backupImportLauncher, this.$showBookSharePicker, 1);
                $composer.updateRememberedValue(rememberedValue10);
            }
            CardScreens.BackupChoiceDialog(appLocale3, noArgCallback4, noArgCallback5, (NoArgCallback) rememberedValue10, $composer, 0);
        } else {
            $composer.startReplaceableGroup(26120900);
        }
        $composer.endGroup(false);
        // The same choice dialog is reused for book sharing, with the book-share launchers in
        // place of the backup ones.
        if (((Boolean) this.$bookShareExportFormat.getValue()).booleanValue()) {
            $composer.startReplaceableGroup(66281896);
            AppLocale appLocale4 = ((NativeUiState) uiState.getValue()).locale;
            boolean changedState4 = $composer.changedState(this.$bookShareExportFormat) | $composer.changedState(this.$pendingExportLang);
            Object rememberedValue11 = $composer.rememberedValue();
            if (changedState4 || rememberedValue11 == compositionKey) {
                // Dismissing resets both $bookShareExportFormat and $pendingExportLang.
                rememberedValue11 = new ResetStateAction(this.$bookShareExportFormat, this.$pendingExportLang, 1);
                $composer.updateRememberedValue(rememberedValue11);
            }
            NoArgCallback noArgCallback6 = (NoArgCallback) rememberedValue11;
            boolean changedState5 = $composer.changedState(this.$bookShareExportFormat) | $composer.changedInstance(this.$bookShareExportLauncher);
            Object rememberedValue12 = $composer.rememberedValue();
            if (changedState5 || rememberedValue12 == compositionKey) {
                rememberedValue12 = new LauncherAction(this.$bookShareExportLauncher, this.$bookShareExportFormat, 2);
                $composer.updateRememberedValue(rememberedValue12);
            }
            NoArgCallback noArgCallback7 = (NoArgCallback) rememberedValue12;
            boolean changedState6 = $composer.changedState(this.$bookShareExportFormat) | $composer.changedInstance(this.$bookShareImportLauncher);
            Object rememberedValue13 = $composer.rememberedValue();
            if (changedState6 || rememberedValue13 == compositionKey) {
                rememberedValue13 = new LauncherAction(this.$bookShareImportLauncher, this.$bookShareExportFormat, 3);
                $composer.updateRememberedValue(rememberedValue13);
            }
            CardScreens.BackupChoiceDialog(appLocale4, noArgCallback6, noArgCallback7, (NoArgCallback) rememberedValue13, $composer, 0);
        } else {
            $composer.startReplaceableGroup(26120900);
        }
        $composer.endGroup(false);
        // The import preview dialog shows only while a preview is present.
        FileImportPreview fileImportPreview = ((NativeUiState) uiState.getValue()).importPreview;
        if (fileImportPreview == null) {
            $composer.startReplaceableGroup(67578470);
        } else {
            $composer.startReplaceableGroup(67578471);
            NativeUiState nativeUiState2 = (NativeUiState) uiState.getValue();
            boolean changedInstance8 = $composer.changedInstance(this.$assistant);
            Object rememberedValue14 = $composer.rememberedValue();
            if (changedInstance8 || rememberedValue14 == compositionKey) {
                // One-argument reference matching toggleImportItem(String). The next two callbacks
                // confirm or dismiss the import.
                rememberedValue14 = new ActionRef(1, 0, AssistantViewModel.class, this.$assistant, "toggleImportItem", "toggleImportItem(Ljava/lang/String;)V");
                $composer.updateRememberedValue(rememberedValue14);
            }
            ValueCallback toggleItem = (ValueCallback) rememberedValue14;
            boolean changedInstance9 = $composer.changedInstance(this.$assistant);
            Object rememberedValue15 = $composer.rememberedValue();
            if (changedInstance9 || rememberedValue15 == compositionKey) {
                rememberedValue15 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "confirmFileImport", "confirmFileImport()V", 0, 6);
                $composer.updateRememberedValue(rememberedValue15);
            }
            NoArgCallback noArgCallback8 = (NoArgCallback) rememberedValue15;
            boolean changedInstance10 = $composer.changedInstance(this.$assistant);
            Object rememberedValue16 = $composer.rememberedValue();
            if (changedInstance10 || rememberedValue16 == compositionKey) {
                rememberedValue16 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissImportPreview", "dismissImportPreview()V", 0, 7);
                $composer.updateRememberedValue(rememberedValue16);
            }
            CardScreens.previewDialog(nativeUiState2, fileImportPreview, toggleItem, noArgCallback8, (NoArgCallback) rememberedValue16, $composer, 72);
        }
        $composer.endGroup(false);
        // Incoming shares are offered only on the HOME stage and never to a guest.
        if (((NativeUiState) uiState.getValue()).stage == AuthStage.HOME && !((NativeUiState) uiState.getValue()).isGuest) {
            $composer.startReplaceableGroup(417836446);
            PendingExternalShare pendingExternalShare = ((NativeUiState) uiState.getValue()).pendingExternalShare;
            // Nested group inside the one just opened. The endGroup right after this block closes
            // it, and the last endGroup closes the outer group.
            if (pendingExternalShare == null) {
                $composer.startReplaceableGroup(68027939);
            } else {
                $composer.startReplaceableGroup(68027940);
                NativeUiState nativeUiState3 = (NativeUiState) uiState.getValue();
                boolean changedInstance11 = $composer.changedInstance(this.$assistant);
                Object rememberedValue17 = $composer.rememberedValue();
                if (changedInstance11 || rememberedValue17 == compositionKey) {
                    // Seven-argument reference matching saveIncomingShare's mix of string and list
                    // parameters.
                    rememberedValue17 = new TaskSaveReference(7, 0, AssistantViewModel.class, this.$assistant, "saveIncomingShare", "saveIncomingShare(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;)V");
                    $composer.updateRememberedValue(rememberedValue17);
                }
                SevenArgFunction saveShare = (SevenArgFunction) rememberedValue17;
                boolean changedInstance12 = $composer.changedInstance(this.$assistant);
                Object rememberedValue18 = $composer.rememberedValue();
                if (changedInstance12 || rememberedValue18 == compositionKey) {
                    rememberedValue18 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissIncomingShare", "dismissIncomingShare()V", 0, 8);
                    $composer.updateRememberedValue(rememberedValue18);
                }
                CardScreens.draftEditor(nativeUiState3, pendingExternalShare, saveShare, (NoArgCallback) rememberedValue18, $composer, 72);
            }
            $composer.endGroup(false);
        } else {
            $composer.startReplaceableGroup(26120900);
        }
        $composer.endGroup(false);
        return Unit.INSTANCE;
    }
}
