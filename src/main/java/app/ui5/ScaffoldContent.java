/*
 * Function2 wrapper that forwards sixteen captured values unchanged to CardScreens.ChurchScreen.
 * Both switch arms issue the same call with the same fixed flags, so the variant does not change
 * what is drawn. The changed1 constructor argument is not stored, and the incoming p1 is unboxed
 * and dropped.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import app.model.NativeUiState;
import kotlin.Unit;

public final class ScaffoldContent implements Function2 {
  /**
   * Stores every callback and slot lambda as given; only variant and the sixteen forwarded values
   * are kept.
   */
  public ScaffoldContent(NativeUiState state, Function2 content, Function0 onNavigate, Function1 onBack, Function1 onAction, Function1 onMenu, Function4 actions, Function0 onRefresh, Function3 fab, Function0 onFab, Function1 title, Function1 subtitle, Function1 drawer, Function0 onDrawer, Function1 snackbar, Function0 onSnackbar, int changed1, int variant) {
    this.variant = variant;
    this.state = state;
    this.content = content;
    this.onNavigate = onNavigate;
    this.onBack = onBack;
    this.onAction = onAction;
    this.onMenu = onMenu;
    this.actions = actions;
    this.onRefresh = onRefresh;
    this.fab = fab;
    this.onFab = onFab;
    this.title = title;
    this.subtitle = subtitle;
    this.drawer = drawer;
    this.onDrawer = onDrawer;
    this.snackbar = snackbar;
    this.onSnackbar = onSnackbar;
  }

  public final int variant;
  public final NativeUiState state;
  public final Function2 content;
  public final Function0 onNavigate;
  public final Function1 onBack;
  public final Function1 onAction;
  public final Function1 onMenu;
  public final Function4 actions;
  public final Function0 onRefresh;
  public final Function3 fab;
  public final Function0 onFab;
  public final Function1 title;
  public final Function1 subtitle;
  public final Function1 drawer;
  public final Function0 onDrawer;
  public final Function1 snackbar;
  public final Function0 onSnackbar;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    switch (this.variant) {
      case 0 -> {
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The constant 9 is binary 1001, so bit 0 is set no matter what the caller passed.
        final int $changed = ComposeRuntime.updateChangedFlags(9);
        CardScreens.ChurchScreen(
          state,
          content,
          onNavigate,
          onBack,
          onAction,
          onMenu,
          actions,
          onRefresh,
          fab,
          onFab,
          title,
          subtitle,
          drawer,
          onDrawer,
          snackbar,
          onSnackbar,
          $composer,
          $changed
        );
        return Unit.INSTANCE;
      }
      // Any variant other than 0 lands here and makes the same call as case 0.
      default -> {
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        final int $changed = ComposeRuntime.updateChangedFlags(9);
        CardScreens.ChurchScreen(
          state,
          content,
          onNavigate,
          onBack,
          onAction,
          onMenu,
          actions,
          onRefresh,
          fab,
          onFab,
          title,
          subtitle,
          drawer,
          onDrawer,
          snackbar,
          onSnackbar,
          $composer,
          $changed
        );
        return Unit.INSTANCE;
      }
    }
  }
}
