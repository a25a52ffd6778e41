/*
 * Builds one NavHostBuilder from an activity, three result launchers, four view models, the
 * navigator, a read-only State, five mutable states, a BillingManager and a callback. It caches
 * the builder in the composition and passes it, with the NavHostController in shareSource and the
 * string in shareText, to Navigation.navHostDefaults. The builder is rebuilt only when one of
 * sixteen checked values reports a change or nothing has been remembered yet. resultState,
 * shareSource and shareText are not among the checked values.
 */
package app.ui5;

import android.app.Activity;
import app.account.AssistantViewModel;
import app.billing3.BillingManager;
import app.chat.ReaderViewModel;
import app.model.NativeUiState;
import app.telrador.TelradorViewModel;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.adapters.ComposeRuntime;
import app.adapters.Navigation;
import app.writing.WritingViewModel;

public final class ShareDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Passed straight to navHostDefaults and not part of any change check.
     */
    public final androidx.navigation.NavHostController shareSource;

    /**
     * Passed straight to navHostDefaults as the second argument and not part of any change check.
     */
    public final String shareText;

    public final androidx.compose.runtime.MutableState titleState;

    public final AssistantViewModel shareTarget;

    public final kotlin.jvm.functions.Function1 onShareDone;

    public final Activity activity;

    public final NativeUiState navigator;

    /**
     * A read-only State that is checked with changed and captured by the builder.
     */
    public final androidx.compose.runtime.State permissionState;

    public final ReaderViewModel uiState;

    public final WritingViewModel intentLauncher;

    public final androidx.compose.runtime.MutableState visibleState;

    public final ManagedActivityResultLauncher onPick;

    public final ManagedActivityResultLauncher onCancel;

    public final TelradorViewModel fileRef;

    public final androidx.compose.runtime.MutableState errorState;

    public final androidx.compose.runtime.MutableState loadingState;

    public final ManagedActivityResultLauncher onRetryShare;

    /**
     * A BillingManager that is compared by identity and passed to NavHostBuilder next to last.
     */
    public final BillingManager clipboard;

    /**
     * Captured by NavHostBuilder but never passed to a changed call. Replacing only this state
     * keeps the cached builder.
     */
    public final androidx.compose.runtime.MutableState resultState;

    /**
     * Stores each value as given. NavHostBuilder later takes these values in a different order,
     * which invoke sets out.
     */
    public ShareDialogContent(androidx.navigation.NavHostController shareSource, String str, androidx.compose.runtime.MutableState mutableState, AssistantViewModel assistantViewModel, kotlin.jvm.functions.Function1 valueCallback, Activity activity, NativeUiState nativeUiState, androidx.compose.runtime.State stateHolder, ReaderViewModel readerViewModel, WritingViewModel writingViewModel, androidx.compose.runtime.MutableState mutableState2, ManagedActivityResultLauncher launcher, ManagedActivityResultLauncher launcher2, TelradorViewModel telradorViewModel, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, ManagedActivityResultLauncher launcher3, BillingManager billingManager, androidx.compose.runtime.MutableState mutableState5) {
        this.shareSource = shareSource;
        this.shareText = str;
        this.titleState = mutableState;
        this.shareTarget = assistantViewModel;
        this.onShareDone = valueCallback;
        this.activity = activity;
        this.navigator = nativeUiState;
        this.permissionState = stateHolder;
        this.uiState = readerViewModel;
        this.intentLauncher = writingViewModel;
        this.visibleState = mutableState2;
        this.onPick = launcher;
        this.onCancel = launcher2;
        this.fileRef = telradorViewModel;
        this.errorState = mutableState3;
        this.loadingState = mutableState4;
        this.onRetryShare = launcher3;
        this.clipboard = billingManager;
        this.resultState = mutableState5;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = (Integer) p1;
        if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            // Sixteen checks are chained with a bitwise |, so each one runs on every pass and
            // keeps its slot position. States and the callback are compared with changed, while
            // the view models, activity, launchers, navigator and BillingManager are compared with
            // changedInstance.
            boolean zChanged = composer.changed(this.titleState);
            AssistantViewModel assistantViewModel = this.shareTarget;
            boolean zChanged2 = composer.changedInstance(assistantViewModel) | zChanged;
            kotlin.jvm.functions.Function1 valueCallback = this.onShareDone;
            boolean zChanged3 = composer.changed(valueCallback) | zChanged2;
            Activity activity = this.activity;
            boolean zChanged4 = composer.changedInstance(activity) | zChanged3;
            NativeUiState nativeUiState = this.navigator;
            boolean zChanged5 = composer.changedInstance(nativeUiState) | zChanged4;
            androidx.compose.runtime.State stateHolder = this.permissionState;
            boolean zChanged6 = composer.changed(stateHolder) | zChanged5;
            ReaderViewModel readerViewModel = this.uiState;
            boolean zChanged7 = composer.changedInstance(readerViewModel) | zChanged6;
            WritingViewModel writingViewModel = this.intentLauncher;
            boolean zChanged8 = composer.changedInstance(writingViewModel) | zChanged7;
            androidx.compose.runtime.MutableState mutableState = this.visibleState;
            boolean zChanged9 = composer.changed(mutableState) | zChanged8;
            ManagedActivityResultLauncher launcher = this.onPick;
            boolean zChanged10 = composer.changedInstance(launcher) | zChanged9;
            ManagedActivityResultLauncher launcher2 = this.onCancel;
            boolean zChanged11 = composer.changedInstance(launcher2) | zChanged10;
            TelradorViewModel telradorViewModel = this.fileRef;
            boolean zChanged12 = composer.changedInstance(telradorViewModel) | zChanged11;
            androidx.compose.runtime.MutableState mutableState2 = this.errorState;
            boolean zChanged13 = composer.changed(mutableState2) | zChanged12;
            androidx.compose.runtime.MutableState mutableState3 = this.loadingState;
            boolean zChanged14 = composer.changed(mutableState3) | zChanged13;
            ManagedActivityResultLauncher launcher3 = this.onRetryShare;
            boolean zChanged15 = composer.changedInstance(launcher3) | zChanged14;
            BillingManager billingManager = this.clipboard;
            boolean z = composer.changedInstance(billingManager) | zChanged15;
            // Read after the checks and handed to the builder without a check of its own.
            androidx.compose.runtime.MutableState mutableState4 = this.resultState;
            Object objRememberedValue = composer.rememberedValue();
            if (z || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The arguments run activity, the three launchers, the four view models, the
                // navigator, the five mutable states, permissionState, the BillingManager and
                // finally the callback.
                Object shareDialogAction = new NavHostBuilder(activity, launcher, launcher2, launcher3, readerViewModel, telradorViewModel, writingViewModel, assistantViewModel, nativeUiState, this.titleState, mutableState, mutableState2, mutableState3, mutableState4, stateHolder, billingManager, valueCallback);
                composer.updateRememberedValue(shareDialogAction);
                objRememberedValue = shareDialogAction;
            }
            // Only the first two values and the action, cast to kotlin.jvm.functions.Function1, are supplied. The six
            // arguments between them are passed as null.
            Navigation.navHostDefaults(this.shareSource, this.shareText, null, null, null, null, null, null, (kotlin.jvm.functions.Function1) objRememberedValue, composer, 48);
        } else {
            // When the gate is closed, the previous navigation host output stays in place and
            // nothing is rebuilt.
            composer.skipToGroupEnd();
        }
        // Returns Unit on both paths.
        return kotlin.Unit.INSTANCE;
    }
}
