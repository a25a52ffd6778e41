package app.ui5;

import android.app.Activity;
import app.account.AssistantViewModel;
import app.billing3.BillingManager;
import app.chat.ReaderViewModel;
import app.model.NativeUiState;
import app.telrador.TelradorViewModel;
import app.session.Launcher;
import app.writing.WritingViewModel;

/**
 * Content block that builds one ShareDialogAction from the stored view models, launchers and state
 * holders. It passes that action, together with shareSource and shareText, to f.a_2.d.
 */
public final class ShareDialogContent implements wc.e_2 {
    public final c5.u_2 shareSource;

    public final String shareText;

    public final s0.v0_2 titleState;

    public final AssistantViewModel shareTarget;

    public final wc.c_2 onShareDone;

    public final Activity activity;

    public final NativeUiState navigator;

    public final s0.k2 permissionState;

    public final ReaderViewModel uiState;

    public final WritingViewModel intentLauncher;

    public final s0.v0_2 visibleState;

    public final Launcher onPick;

    public final Launcher onCancel;

    public final TelradorViewModel fileRef;

    public final s0.v0_2 errorState;

    public final s0.v0_2 loadingState;

    public final Launcher onRetryShare;

    public final BillingManager clipboard;

    public final s0.v0_2 resultState;

    public ShareDialogContent(c5.u_2 shareSource, String str, s0.v0_2 mutableState, AssistantViewModel assistantViewModel, wc.c_2 valueCallback, Activity activity, NativeUiState nativeUiState, s0.k2 stateHolder, ReaderViewModel readerViewModel, WritingViewModel writingViewModel, s0.v0_2 mutableState2, Launcher launcher, Launcher launcher2, TelradorViewModel telradorViewModel, s0.v0_2 mutableState3, s0.v0_2 mutableState4, Launcher launcher3, BillingManager billingManager, s0.v0_2 mutableState5) {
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
        s0.f0_2 composer = (s0.f0_2) p0;
        int intValue = (Integer) p1;
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            // Seventeen inputs are checked, joined with | so all of them run on every pass. f is
            // used for the state holders and the callback, and h for the rest.
            boolean zChanged = composer.f(this.titleState);
            AssistantViewModel assistantViewModel = this.shareTarget;
            boolean zChanged2 = composer.h(assistantViewModel) | zChanged;
            wc.c_2 valueCallback = this.onShareDone;
            boolean zChanged3 = composer.f(valueCallback) | zChanged2;
            Activity activity = this.activity;
            boolean zChanged4 = composer.h(activity) | zChanged3;
            NativeUiState nativeUiState = this.navigator;
            boolean zChanged5 = composer.h(nativeUiState) | zChanged4;
            s0.k2 stateHolder = this.permissionState;
            boolean zChanged6 = composer.f(stateHolder) | zChanged5;
            ReaderViewModel readerViewModel = this.uiState;
            boolean zChanged7 = composer.h(readerViewModel) | zChanged6;
            WritingViewModel writingViewModel = this.intentLauncher;
            boolean zChanged8 = composer.h(writingViewModel) | zChanged7;
            s0.v0_2 mutableState = this.visibleState;
            boolean zChanged9 = composer.f(mutableState) | zChanged8;
            Launcher launcher = this.onPick;
            boolean zChanged10 = composer.h(launcher) | zChanged9;
            Launcher launcher2 = this.onCancel;
            boolean zChanged11 = composer.h(launcher2) | zChanged10;
            TelradorViewModel telradorViewModel = this.fileRef;
            boolean zChanged12 = composer.h(telradorViewModel) | zChanged11;
            s0.v0_2 mutableState2 = this.errorState;
            boolean zChanged13 = composer.f(mutableState2) | zChanged12;
            s0.v0_2 mutableState3 = this.loadingState;
            boolean zChanged14 = composer.f(mutableState3) | zChanged13;
            Launcher launcher3 = this.onRetryShare;
            boolean zChanged15 = composer.h(launcher3) | zChanged14;
            BillingManager billingManager = this.clipboard;
            boolean z = composer.h(billingManager) | zChanged15;
            // resultState is handed to ShareDialogAction but is not among the checks, so replacing
            // it on its own keeps the earlier action.
            s0.v0_2 mutableState4 = this.resultState;
            Object objRememberedValue = composer.Q();
            if (z || objRememberedValue == s0.j_2.a) {
                // The argument order differs from the field order. activity and the three
                // launchers come first, titleState sits between navigator and visibleState, and
                // onShareDone is last.
                Object shareDialogAction = new ShareDialogAction(activity, launcher, launcher2, launcher3, readerViewModel, telradorViewModel, writingViewModel, assistantViewModel, nativeUiState, this.titleState, mutableState, mutableState2, mutableState3, mutableState4, stateHolder, billingManager, valueCallback);
                composer.l0(shareDialogAction);
                objRememberedValue = shareDialogAction;
            }
            // Only the first two values and the action, cast to wc.c_2, are supplied. The six
            // arguments between them are passed as null.
            f.a_2.d(this.shareSource, this.shareText, null, null, null, null, null, null, (wc.c_2) objRememberedValue, composer, 48);
        } else {
            composer.W();
        }
        return ic.a0_2.a;
    }
}
