/*
 * Function2 wrapper that forwards eleven captured values unchanged to CardScreens.LoginScreen with
 * the fixed flag value 9.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model.NativeUiState;
import kotlin.Unit;

public final class ToolbarContent implements Function2 {
  /**
   * The changed1 argument is accepted but not stored; every other argument is kept as a final
   * field.
   */
  public ToolbarContent(NativeUiState state, Function1 onSelect, Function1 onDismiss, Function1 onSave, Function0 onCancel, Function2 content, Function0 onRetry, Function2 footer, Function0 onOpen, Function1 header, Function0 onClose, int changed1) {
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
  public final Function1 onSelect;
  public final Function1 onDismiss;
  public final Function1 onSave;
  public final Function0 onCancel;
  public final Function2 content;
  public final Function0 onRetry;
  public final Function2 footer;
  public final Function0 onOpen;
  public final Function1 header;
  public final Function0 onClose;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // 9 is binary 1001, so bit 0 is set whatever the caller passed in p1.
    final int $changed = ComposeRuntime.updateChangedFlags(9);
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
