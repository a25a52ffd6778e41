/*
 * Composes the main screen as a full-size surface whose content is a ShareDialogContent lambda,
 * then layers the app-wide dialogs over it. Each dialog is shown only while a condition holds: an
 * available update, a guest registration prompt, a pending Google profile, either of two backup
 * choice flags, an import preview, or an incoming share on the home stage for signed-in users.
 * Most conditions are read from the NativeUiState held by $pendingImportSource; the two backup
 * choice flags are boolean MutableStates. Callbacks into AssistantViewModel and the activity
 * result launchers are cached in the composer's slots, so they keep their identity across
 * recompositions until something they capture changes.
 */
package app.ui5;

import android.app.Activity;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.account.AssistantViewModel;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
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
import app.writing.WritingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;

/**
 * A Kotlin two-argument function that takes a Composer and an Int of changed flags, so Compose can
 * run it as composable content; it holds every value the screen captured.
 */
public final class MainScreenContent implements Function2 {
    public final AssistantViewModel $assistant;
    public final MutableState $showBookSharePicker;
    public final ManagedActivityResultLauncher $backupExportLauncher;
    public final ManagedActivityResultLauncher $backupImportLauncher;
    public final MutableState $bookShareExportFormat;
    public final MutableState $pendingExportLang;
    public final ManagedActivityResultLauncher $bookShareExportLauncher;
    public final ManagedActivityResultLauncher $bookShareImportLauncher;
    public final NavHostController $canGoHome;
    public final String $canGoBack;
    public final MutableState $pendingImportSource;
    public final Function1 $onFileSent;
    public final Activity $context;
    public final NativeUiState $state;
    public final State $collectedState;
    public final ReaderViewModel $usageDetail;
    public final WritingViewModel $selectedFolder;
    public final ManagedActivityResultLauncher $pendingHtmlExportLauncher;
    public final ManagedActivityResultLauncher $cloudExportLauncher;
    public final TelradorViewModel $onBack;
    public final ManagedActivityResultLauncher $activity2;
    public final BillingManager $callback;
    public final MutableState $pendingDraftSaveVisible;

    /**
     * The four backup and book-share launchers are read only by the backup choice dialogs in
     * invoke. Every other field is forwarded to ShareDialogContent, and some of those also drive
     * the dialogs here.
     */
    public MainScreenContent(AssistantViewModel assistant, MutableState showBookSharePicker, ManagedActivityResultLauncher backupExportLauncher, ManagedActivityResultLauncher backupImportLauncher, MutableState bookShareExportFormat, MutableState pendingExportLang, ManagedActivityResultLauncher bookShareExportLauncher, ManagedActivityResultLauncher bookShareImportLauncher, NavHostController canGoHome, String canGoBack, MutableState pendingImportSource, Function1 onFileSent, Activity context, NativeUiState state, MutableState collectedState, ReaderViewModel usageDetail, WritingViewModel selectedFolder, ManagedActivityResultLauncher pendingHtmlExportLauncher, ManagedActivityResultLauncher cloudExportLauncher, TelradorViewModel onBack, ManagedActivityResultLauncher activity2, BillingManager callback, MutableState pendingDraftSaveVisible) {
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
        // The low two bits of the second argument are the caller's change flags and go with the
        // composer to ComposeRuntime.shouldExecute. When it returns false, skipToGroupEnd skips
        // the whole body so the slot table stays aligned with the previous composition. For
        // example, flags of 2 pass false as the second argument, because (2 & 3) == 2.
        if (!ComposeRuntime.shouldExecute($composer, ((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The surface fills the screen and takes its color from the current color scheme's
        // background. Its content lambda is remembered under a fixed key, so recompositions reuse
        // the same slot instead of allocating a new ShareDialogContent each time.
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
        Material3.surface(fillMaxSize, null, Material3.background((ColorScheme) $composer.consume(Material3.LocalColorScheme)), 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(576180985, new ShareDialogContent(this.$canGoHome, this.$canGoBack, this.$pendingImportSource, this.$assistant, this.$onFileSent, this.$context, this.$state, this.$collectedState, this.$usageDetail, this.$selectedFolder, this.$showBookSharePicker, this.$pendingHtmlExportLauncher, this.$cloudExportLauncher, this.$onBack, this.$pendingExportLang, this.$bookShareExportFormat, this.$activity2, this.$callback, this.$pendingDraftSaveVisible), $composer), $composer, 12582918, 122);
        // The UI state read by the dialogs below
        State uiState = this.$pendingImportSource;
        // Every check below reads through uiState.getValue() again rather than keeping a local
        // copy, so each condition sees the state's current value.
        AppUpdateInfo appUpdateInfo = ((NativeUiState) uiState.getValue()).getAvailableUpdate();
        // Composer.Companion.getEmpty() is the marker that rememberedValue returns for a slot that
        // has never been written. Comparing against it detects the first composition, so each
        // cached callback is built once and rebuilt only when one of its inputs changes.
        Object compositionKey = Composer.Companion.getEmpty();
        if (appUpdateInfo == null) {
            // Each optional dialog sits in its own replace group, with different keys for the
            // shown and hidden branches, so flipping between them replaces the group instead of
            // mismatching slots. Every startReplaceGroup is closed by the single endReplaceGroup
            // after its if/else.
            $composer.startReplaceGroup(64029714);
        } else {
            $composer.startReplaceGroup(64029715);
            AppLocale appLocale = ((NativeUiState) uiState.getValue()).getLocale();
            // The open action captures both the activity and the update info, so a change in
            // either one rebuilds it.
            boolean changedInstance = $composer.changedInstance(this.$context) | $composer.changed(appUpdateInfo);
            Object rememberedValue = $composer.rememberedValue();
            // rememberedValue reads the next slot in order, so the order of these remember blocks
            // must stay the same across compositions. Adding or removing one inside a group shifts
            // every slot after it.
            if (changedInstance || rememberedValue == compositionKey) {
                rememberedValue = new OpenUpdateAction(1, this.$context, appUpdateInfo);
                $composer.updateRememberedValue(rememberedValue);
            }
            Function0 noArgCallback = (Function0) rememberedValue;
            // Bound references to AssistantViewModel methods capture only the view model, so they
            // are checked only with changedInstance on that instance.
            boolean changedInstance2 = $composer.changedInstance(this.$assistant);
            Object rememberedValue2 = $composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == compositionKey) {
                rememberedValue2 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissUpdate", "dismissUpdate()V", 0, 9);
                $composer.updateRememberedValue(rememberedValue2);
            }
            // The release dialog receives the locale, the update info, the cached open action and
            // the cached dismissUpdate reference.
            CardScreens.showReleaseDialog(appLocale, appUpdateInfo, noArgCallback, (Function0) rememberedValue2, $composer, 0);
        }
        $composer.endReplaceGroup();
        // The registration prompt appears only when the user is a guest and the prompt flag is
        // set; if either is false, an empty group takes its place.
        if (((NativeUiState) uiState.getValue()).isGuest() && ((NativeUiState) uiState.getValue()).getRegistrationPromptVisible()) {
            $composer.startReplaceGroup(64578849);
            AppLocale appLocale2 = ((NativeUiState) uiState.getValue()).getLocale();
            // Whether the prompt was raised for AI use is passed straight to the dialog with the
            // same locale lookup as the other dialogs.
            boolean registrationPromptForAi = ((NativeUiState) uiState.getValue()).getRegistrationPromptForAi();
            boolean changedInstance3 = $composer.changedInstance(this.$assistant);
            Object rememberedValue3 = $composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == compositionKey) {
                rememberedValue3 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "requestRegistrationFromGuest", "requestRegistrationFromGuest()V", 0, 10);
                $composer.updateRememberedValue(rememberedValue3);
            }
            Function0 noArgCallback2 = (Function0) rememberedValue3;
            boolean changedInstance4 = $composer.changedInstance(this.$assistant);
            Object rememberedValue4 = $composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == compositionKey) {
                rememberedValue4 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissRegistrationPrompt", "dismissRegistrationPrompt()V", 0, 11);
                $composer.updateRememberedValue(rememberedValue4);
            }
            CardScreens.showRegisterDialog(appLocale2, registrationPromptForAi, noArgCallback2, (Function0) rememberedValue4, $composer, 0);
        } else {
            $composer.startReplaceGroup(26120900);
        }
        $composer.endReplaceGroup();
        // While a Google sign-in still needs profile details, ShowCardForm gets the whole state
        // and three callbacks. The first is completeGoogleProfile, which its descriptor shows
        // takes two strings and a boolean. The others are cancelGoogleProfile and clearMessage.
        if (((NativeUiState) uiState.getValue()).getGoogleProfilePending()) {
            $composer.startReplaceGroup(64907790);
            NativeUiState nativeUiState = (NativeUiState) uiState.getValue();
            boolean changedInstance5 = $composer.changedInstance(this.$assistant);
            Object rememberedValue5 = $composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == compositionKey) {
                rememberedValue5 = new DelegateFunction(3, this.$assistant, AssistantViewModel.class, "completeGoogleProfile", "completeGoogleProfile(Ljava/lang/String;Ljava/lang/String;Z)V", 0, 9);
                $composer.updateRememberedValue(rememberedValue5);
            }
            Function3 completeProfile = (Function3) rememberedValue5;
            boolean changedInstance6 = $composer.changedInstance(this.$assistant);
            Object rememberedValue6 = $composer.rememberedValue();
            if (changedInstance6 || rememberedValue6 == compositionKey) {
                rememberedValue6 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "cancelGoogleProfile", "cancelGoogleProfile()V", 0, 12);
                $composer.updateRememberedValue(rememberedValue6);
            }
            Function0 noArgCallback3 = (Function0) rememberedValue6;
            boolean changedInstance7 = $composer.changedInstance(this.$assistant);
            Object rememberedValue7 = $composer.rememberedValue();
            if (changedInstance7 || rememberedValue7 == compositionKey) {
                rememberedValue7 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "clearMessage", "clearMessage()V", 0, 13);
                $composer.updateRememberedValue(rememberedValue7);
            }
            CardScreens.ShowCardForm(nativeUiState, completeProfile, noArgCallback3, (Function0) rememberedValue7, $composer, 8);
        } else {
            $composer.startReplaceGroup(26120900);
        }
        $composer.endReplaceGroup();
        // While $showBookSharePicker is true, the backup choice dialog offers export through the
        // backup export launcher (LauncherAction mode 0) and import through the backup import
        // launcher (mode 1). The dismiss callback is built over the same flag.
        if (((Boolean) this.$showBookSharePicker.getValue()).booleanValue()) {
            $composer.startReplaceGroup(65239645);
            AppLocale appLocale3 = ((NativeUiState) uiState.getValue()).getLocale();
            // Callbacks that capture a MutableState are checked with changed on that state rather
            // than changedInstance.
            boolean changedState = $composer.changed(this.$showBookSharePicker);
            Object rememberedValue8 = $composer.rememberedValue();
            if (changedState || rememberedValue8 == compositionKey) {
                rememberedValue8 = new DismissCallback(3, this.$showBookSharePicker);
                $composer.updateRememberedValue(rememberedValue8);
            }
            Function0 noArgCallback4 = (Function0) rememberedValue8;
            // The bitwise | rather than || makes both changed calls run on every composition,
            // which keeps the slots they read in step.
            boolean changedState2 = $composer.changed(this.$showBookSharePicker) | $composer.changedInstance(this.$backupExportLauncher);
            Object rememberedValue9 = $composer.rememberedValue();
            if (changedState2 || rememberedValue9 == compositionKey) {
                rememberedValue9 = new LauncherAction(this.$backupExportLauncher, this.$showBookSharePicker, 0);
                $composer.updateRememberedValue(rememberedValue9);
            }
            Function0 noArgCallback5 = (Function0) rememberedValue9;
            boolean changedState3 = $composer.changed(this.$showBookSharePicker) | $composer.changedInstance(this.$backupImportLauncher);
            Object rememberedValue10 = $composer.rememberedValue();
            if (changedState3 || rememberedValue10 == compositionKey) {
                rememberedValue10 = new LauncherAction(this.$backupImportLauncher, this.$showBookSharePicker, 1);
                $composer.updateRememberedValue(rememberedValue10);
            }
            CardScreens.BackupChoiceDialog(appLocale3, noArgCallback4, noArgCallback5, (Function0) rememberedValue10, $composer, 0);
        } else {
            $composer.startReplaceGroup(26120900);
        }
        $composer.endReplaceGroup();
        // The same BackupChoiceDialog is reused for book sharing, shown while
        // $bookShareExportFormat is true. Its dismiss is a ResetStateAction over that flag and
        // $pendingExportLang. Its two choices use the book-share export and import launchers as
        // LauncherAction modes 2 and 3.
        if (((Boolean) this.$bookShareExportFormat.getValue()).booleanValue()) {
            $composer.startReplaceGroup(66281896);
            AppLocale appLocale4 = ((NativeUiState) uiState.getValue()).getLocale();
            boolean changedState4 = $composer.changed(this.$bookShareExportFormat) | $composer.changed(this.$pendingExportLang);
            Object rememberedValue11 = $composer.rememberedValue();
            if (changedState4 || rememberedValue11 == compositionKey) {
                rememberedValue11 = new ResetStateAction(this.$bookShareExportFormat, this.$pendingExportLang, 1);
                $composer.updateRememberedValue(rememberedValue11);
            }
            Function0 noArgCallback6 = (Function0) rememberedValue11;
            boolean changedState5 = $composer.changed(this.$bookShareExportFormat) | $composer.changedInstance(this.$bookShareExportLauncher);
            Object rememberedValue12 = $composer.rememberedValue();
            if (changedState5 || rememberedValue12 == compositionKey) {
                rememberedValue12 = new LauncherAction(this.$bookShareExportLauncher, this.$bookShareExportFormat, 2);
                $composer.updateRememberedValue(rememberedValue12);
            }
            Function0 noArgCallback7 = (Function0) rememberedValue12;
            boolean changedState6 = $composer.changed(this.$bookShareExportFormat) | $composer.changedInstance(this.$bookShareImportLauncher);
            Object rememberedValue13 = $composer.rememberedValue();
            if (changedState6 || rememberedValue13 == compositionKey) {
                rememberedValue13 = new LauncherAction(this.$bookShareImportLauncher, this.$bookShareExportFormat, 3);
                $composer.updateRememberedValue(rememberedValue13);
            }
            CardScreens.BackupChoiceDialog(appLocale4, noArgCallback6, noArgCallback7, (Function0) rememberedValue13, $composer, 0);
        } else {
            $composer.startReplaceGroup(26120900);
        }
        $composer.endReplaceGroup();
        // The import preview dialog opens whenever the state holds a FileImportPreview. Its toggle
        // callback takes one string, as the toggleImportItem descriptor shows; confirm and dismiss
        // take none.
        FileImportPreview fileImportPreview = ((NativeUiState) uiState.getValue()).getImportPreview();
        if (fileImportPreview == null) {
            $composer.startReplaceGroup(67578470);
        } else {
            $composer.startReplaceGroup(67578471);
            NativeUiState nativeUiState2 = (NativeUiState) uiState.getValue();
            boolean changedInstance8 = $composer.changedInstance(this.$assistant);
            Object rememberedValue14 = $composer.rememberedValue();
            if (changedInstance8 || rememberedValue14 == compositionKey) {
                rememberedValue14 = new ActionRef(1, 0, AssistantViewModel.class, this.$assistant, "toggleImportItem", "toggleImportItem(Ljava/lang/String;)V");
                $composer.updateRememberedValue(rememberedValue14);
            }
            Function1 toggleItem = (Function1) rememberedValue14;
            boolean changedInstance9 = $composer.changedInstance(this.$assistant);
            Object rememberedValue15 = $composer.rememberedValue();
            if (changedInstance9 || rememberedValue15 == compositionKey) {
                rememberedValue15 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "confirmFileImport", "confirmFileImport()V", 0, 6);
                $composer.updateRememberedValue(rememberedValue15);
            }
            Function0 noArgCallback8 = (Function0) rememberedValue15;
            boolean changedInstance10 = $composer.changedInstance(this.$assistant);
            Object rememberedValue16 = $composer.rememberedValue();
            if (changedInstance10 || rememberedValue16 == compositionKey) {
                rememberedValue16 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissImportPreview", "dismissImportPreview()V", 0, 7);
                $composer.updateRememberedValue(rememberedValue16);
            }
            CardScreens.previewDialog(nativeUiState2, fileImportPreview, toggleItem, noArgCallback8, (Function0) rememberedValue16, $composer, 72);
        }
        $composer.endReplaceGroup();
        // Incoming shares are handled only on the HOME stage and only for signed-in users. For
        // guests or any other stage the outer group stays empty, so a pending share is not shown
        // until both conditions hold.
        if (((NativeUiState) uiState.getValue()).getStage() == AuthStage.HOME && !((NativeUiState) uiState.getValue()).isGuest()) {
            $composer.startReplaceGroup(417836446);
            PendingExternalShare pendingExternalShare = ((NativeUiState) uiState.getValue()).getPendingExternalShare();
            // A nested replace group inside the outer one separates having a share from having
            // none, with its own pair of keys.
            if (pendingExternalShare == null) {
                $composer.startReplaceGroup(68027939);
            } else {
                $composer.startReplaceGroup(68027940);
                NativeUiState nativeUiState3 = (NativeUiState) uiState.getValue();
                boolean changedInstance11 = $composer.changedInstance(this.$assistant);
                Object rememberedValue17 = $composer.rememberedValue();
                if (changedInstance11 || rememberedValue17 == compositionKey) {
                    // The descriptor shows saveIncomingShare takes seven arguments, five strings
                    // and two lists, which matches the Function7 that the draft editor is given.
                    rememberedValue17 = new TaskSaveReference(7, 0, AssistantViewModel.class, this.$assistant, "saveIncomingShare", "saveIncomingShare(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;)V");
                    $composer.updateRememberedValue(rememberedValue17);
                }
                Function7 saveShare = (Function7) rememberedValue17;
                boolean changedInstance12 = $composer.changedInstance(this.$assistant);
                Object rememberedValue18 = $composer.rememberedValue();
                if (changedInstance12 || rememberedValue18 == compositionKey) {
                    rememberedValue18 = new FunctionRef(0, this.$assistant, AssistantViewModel.class, "dismissIncomingShare", "dismissIncomingShare()V", 0, 8);
                    $composer.updateRememberedValue(rememberedValue18);
                }
                CardScreens.draftEditor(nativeUiState3, pendingExternalShare, saveShare, (Function0) rememberedValue18, $composer, 72);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(26120900);
        }
        $composer.endReplaceGroup();
        // Returns Unit because a Kotlin Function2 must return a value.
        return Unit.INSTANCE;
    }
}
