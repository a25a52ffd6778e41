package app.ui5;

import android.app.Activity;

import app.account.AssistantViewModel;
import app.billing3.BillingManager;
import app.chat.ReaderViewModel;
import app.model.NativeUiState;
import app.telrador.TelradorViewModel;
import app.writing.WritingViewModel;

/**
 * Holds seventeen values that buildScreenContent takes alongside the three supplied on each call.
 */
public final class ScreenHost implements wc.g_2 {
    public final NativeUiState viewModel;
    public final AssistantViewModel repository;
    public final ReaderViewModel navigator;
    public final s0.v0_2 query;
    public final WritingViewModel preferences;
    public final s0.v0_2 selection;
    public final c.g_2 launcher;
    public final Activity activity;
    public final c.g_2 permissionLauncher;
    public final TelradorViewModel dialogs;
    public final s0.v0_2 isSheetOpen;
    public final s0.v0_2 isDialogOpen;
    public final c.g_2 pickLauncher;
    public final BillingManager analytics;
    public final wc.c_2 onError;
    public final s0.k2 scrollState;
    public final s0.v0_2 progress;

    public ScreenHost(Activity activity, c.g_2 permissionLauncher, c.g_2 pickLauncher, c.g_2 launcher, ReaderViewModel viewModel, TelradorViewModel telradorViewModel, WritingViewModel preferences, AssistantViewModel repository, NativeUiState navigator, s0.v0_2 state, s0.v0_2 query, s0.v0_2 isSheetOpen, s0.v0_2 isDialogOpen, s0.v0_2 progress, s0.k2 scrollState, BillingManager selection, wc.c_2 viewModel2) {
        // Fields are not filled by matching names. viewModel takes navigator, navigator takes
        // viewModel, query takes state, and selection takes query. launcher takes
        // permissionLauncher, permissionLauncher takes pickLauncher, and pickLauncher takes
        // launcher. dialogs takes telradorViewModel, analytics takes selection, and onError takes
        // viewModel2.
        this.viewModel = navigator;
        this.repository = repository;
        this.navigator = viewModel;
        this.query = state;
        this.preferences = preferences;
        this.selection = query;
        this.launcher = permissionLauncher;
        this.activity = activity;
        this.permissionLauncher = pickLauncher;
        this.dialogs = telradorViewModel;
        this.isSheetOpen = isSheetOpen;
        this.isDialogOpen = isDialogOpen;
        this.pickLauncher = launcher;
        this.analytics = selection;
        this.onError = viewModel2;
        this.scrollState = scrollState;
        this.progress = progress;
    }

    @Override
    public final Object h(Object string, Object dialogs, Object isSheetOpen, Object isDialogOpen) {
        CardScreens.buildScreenContent(this.viewModel, this.repository, this.navigator, this.query, this.preferences, this.selection, this.launcher, this.activity, this.permissionLauncher, this.dialogs, this.isSheetOpen, this.isDialogOpen, this.pickLauncher, this.analytics, this.onError, this.scrollState, this.progress, (k.l_2) string, (c5.d_2) dialogs, (s0.f0_2) isSheetOpen);
        return ic.a0_2.a;
    }
}
