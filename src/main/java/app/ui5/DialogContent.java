/*
 * Function2 wrapper that forwards its captured dialog arguments to
 * ReaderComposables.renderKickerCard, ignoring the flags it is called with.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogContent implements Function2 {
  public DialogContent(String title, String message, String proceedLabel, long autoProceedMs, Function0 onContinue, int baseChanged) {
    this.title = title;
    this.message = message;
    this.proceedLabel = proceedLabel;
    this.autoProceedMs = autoProceedMs;
    this.onContinue = onContinue;
    this.baseChanged = baseChanged;
  }

  public final String title;
  public final String message;
  public final String proceedLabel;
  public final long autoProceedMs;
  public final Function0 onContinue;
  public final int baseChanged;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // Flags come from the captured baseChanged with bit 0 set, for example 6 becomes 7; the
    // incoming p1 is unboxed and dropped.
    final int $changed = ComposeRuntime.updateChangedFlags(baseChanged | 1);
    ReaderComposables.renderKickerCard(
      title,
      message,
      proceedLabel,
      autoProceedMs,
      onContinue,
      $composer,
      $changed
    );
    return Unit.INSTANCE;
  }
}
