/*
 * Function2 wrapper that forwards its captured row arguments, including the dialog content lambda,
 * to CardScreens.detailScreen.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.adapters.ComposeRuntime;
import app.model.AppLocale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {
  /**
   * Stores changed1 as baseChanged, which invoke uses to derive the flags it passes on.
   */
  public SettingsRowContent(AppLocale item, Function1 onItemChange, ImageVector icon, String title, String subtitle, String value, String unit, Function0 onClick, ComposableLambda dialogContent, int changed1) {
    this.item = item;
    this.onItemChange = onItemChange;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.unit = unit;
    this.onClick = onClick;
    this.dialogContent = dialogContent;
    this.baseChanged = changed1;
  }

  public final AppLocale item;
  public final Function1 onItemChange;
  public final ImageVector icon;
  public final String title;
  public final String subtitle;
  public final String value;
  public final String unit;
  public final Function0 onClick;
  public final ComposableLambda dialogContent;
  public final int baseChanged;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // The stored changed1 with bit 0 forced on, for example 2 becomes 3; the caller's p1 is
    // unboxed and ignored.
    final int $changed = ComposeRuntime.updateChangedFlags(baseChanged | 1);
    CardScreens.detailScreen(
      item,
      onItemChange,
      icon,
      title,
      subtitle,
      value,
      unit,
      onClick,
      dialogContent,
      $composer,
      $changed
    );
    return Unit.INSTANCE;
  }
}
