package app.ui5;

import app.account2.Composer;
import app.account2.Composables;
import app.callbacks.ContentLambda;
import app.callbacks.NoArgCallback;
import app.callbacks.TwoArgFunction;
import app.callbacks.UpdateCallback;
import app.callbacks.ValueCallback;
import app.model.NativeUiState;
import kotlin.Unit;

/**
 * Forwards its sixteen stored arguments to CardScreens.ChurchScreen.
 */
public final class ScaffoldContent implements TwoArgFunction {
  public ScaffoldContent(NativeUiState state, TwoArgFunction content, NoArgCallback onNavigate, ValueCallback onBack, ValueCallback onAction, ValueCallback onMenu, UpdateCallback actions, NoArgCallback onRefresh, ContentLambda fab, NoArgCallback onFab, ValueCallback title, ValueCallback subtitle, ValueCallback drawer, NoArgCallback onDrawer, ValueCallback snackbar, NoArgCallback onSnackbar, int changed1, int variant) {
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
  public final TwoArgFunction content;
  public final NoArgCallback onNavigate;
  public final ValueCallback onBack;
  public final ValueCallback onAction;
  public final ValueCallback onMenu;
  public final UpdateCallback actions;
  public final NoArgCallback onRefresh;
  public final ContentLambda fab;
  public final NoArgCallback onFab;
  public final ValueCallback title;
  public final ValueCallback subtitle;
  public final ValueCallback drawer;
  public final NoArgCallback onDrawer;
  public final ValueCallback snackbar;
  public final NoArgCallback onSnackbar;

  @Override // app.callbacks.TwoArgFunction
  public final Object invoke(Object p0, Object p1) {
    // Both branches make the same call with the same arguments, so the output is the same for
    // every variant value.
    switch (this.variant) {
      case 0 -> {
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // p1 is only unboxed: null throws NullPointerException and a non-Integer throws
        // ClassCastException. The flags come from the constant 9 rather than from p1.
        final int $changed = Composables.updateChangedFlags(9);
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
      default -> {
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        final int $changed = Composables.updateChangedFlags(9);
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
