package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.callbacks.NoArgCallback;
import app.callbacks.TwoArgFunction;
import app.callbacks.ValueCallback;
import app.model.NativeUiState;
import kotlin.Unit;

/**
 * Forwards its stored arguments unchanged to CardScreens.LoginScreen.
 */
public final class ToolbarContent implements TwoArgFunction {
  public ToolbarContent(NativeUiState state, ValueCallback onSelect, ValueCallback onDismiss, ValueCallback onSave, NoArgCallback onCancel, TwoArgFunction content, NoArgCallback onRetry, TwoArgFunction footer, NoArgCallback onOpen, ValueCallback header, NoArgCallback onClose, int changed1) {
    this.state = state;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
    this.onSave = onSave;
    this.onCancel = onCancel;
    this.content = content;
    this.onRetry = onRetry;
    this.footer = footer;
    this.onOpen = onOpen;
    this.header = header;
    this.onClose = onClose;
  }

  public final NativeUiState state;
  public final ValueCallback onSelect;
  public final ValueCallback onDismiss;
  public final ValueCallback onSave;
  public final NoArgCallback onCancel;
  public final TwoArgFunction content;
  public final NoArgCallback onRetry;
  public final TwoArgFunction footer;
  public final NoArgCallback onOpen;
  public final ValueCallback header;
  public final NoArgCallback onClose;

  @Override // app.callbacks.TwoArgFunction
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // p1 is only unboxed: null throws NullPointerException and a non-Integer throws
    // ClassCastException. The flags come from the constant 9, so the caller's mask never reaches
    // LoginScreen.
    final int $changed = Composables.updateChangedFlags(9);
    CardScreens.LoginScreen(
      state,
      onSelect,
      onDismiss,
      onSave,
      onCancel,
      content,
      onRetry,
      footer,
      onOpen,
      header,
      onClose,
      $composer,
      $changed
    );
    return Unit.INSTANCE;
  }
}
