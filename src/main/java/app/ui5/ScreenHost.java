/*
 * Holds seventeen view models, launchers, states and callbacks for one navigation destination.
 * Each time it is invoked with an AnimatedContentScope, a NavBackStackEntry and a Composer, it
 * passes all of them to CardScreens.buildScreenContent. The fields are forwarded in the same order
 * they are declared, followed by those three call arguments. The fourth call argument is ignored.
 */
package app.ui5;

import android.app.Activity;

import app.account.AssistantViewModel;
import app.billing3.BillingManager;
import app.chat.ReaderViewModel;
import app.model.NativeUiState;
import app.telrador.TelradorViewModel;
import app.writing.WritingViewModel;

public final class ScreenHost implements kotlin.jvm.functions.Function4 {
    /**
     * Typed NativeUiState, although the constructor fills it from its navigator parameter. The
     * field types, not the constructor's parameter names, show what each field holds.
     */
    public final NativeUiState viewModel;
    public final AssistantViewModel repository;
    public final ReaderViewModel navigator;
    public final androidx.compose.runtime.MutableState query;
    public final WritingViewModel preferences;
    public final androidx.compose.runtime.MutableState selection;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final Activity activity;
    public final androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher;
    public final TelradorViewModel dialogs;
    public final androidx.compose.runtime.MutableState isSheetOpen;
    public final androidx.compose.runtime.MutableState isDialogOpen;
    public final androidx.activity.compose.ManagedActivityResultLauncher pickLauncher;
    public final BillingManager analytics;
    public final kotlin.jvm.functions.Function1 onError;
    /**
     * The only field typed as a plain State rather than MutableState, so buildScreenContent
     * receives a read-only handle to it.
     */
    public final androidx.compose.runtime.State scrollState;
    public final androidx.compose.runtime.MutableState progress;

    public ScreenHost(Activity activity, androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher, androidx.activity.compose.ManagedActivityResultLauncher pickLauncher, androidx.activity.compose.ManagedActivityResultLauncher launcher, ReaderViewModel viewModel, TelradorViewModel telradorViewModel, WritingViewModel preferences, AssistantViewModel repository, NativeUiState navigator, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState query, androidx.compose.runtime.MutableState isSheetOpen, androidx.compose.runtime.MutableState isDialogOpen, androidx.compose.runtime.MutableState progress, androidx.compose.runtime.State scrollState, BillingManager selection, kotlin.jvm.functions.Function1 viewModel2) {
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

    /**
     * The parameter names here shadow fields, but they are only cast arguments. The first must be
     * an AnimatedContentScope, the second a NavBackStackEntry and the third a Composer, or the
     * casts throw ClassCastException. The fourth argument, named isDialogOpen, is never read; the
     * this.isDialogOpen passed on is the field.
     */
    @Override
    public final Object invoke(Object string, Object dialogs, Object isSheetOpen, Object isDialogOpen) {
        CardScreens.buildScreenContent(this.viewModel, this.repository, this.navigator, this.query, this.preferences, this.selection, this.launcher, this.activity, this.permissionLauncher, this.dialogs, this.isSheetOpen, this.isDialogOpen, this.pickLauncher, this.analytics, this.onError, this.scrollState, this.progress, (androidx.compose.animation.AnimatedContentScope) string, (androidx.navigation.NavBackStackEntry) dialogs, (androidx.compose.runtime.Composer) isSheetOpen);
        // Returns Unit.INSTANCE after the single forwarding call.
        return kotlin.Unit.INSTANCE;
    }
}
