package app.ui5;

import app.account2.Composer;
import app.account2.Composables;
import app.callbacks.NoArgCallback;
import app.callbacks.TwoArgFunction;
import app.callbacks.ValueCallback;
import app.model.AppLocale;
import app.ui.vector.ImageVector;
import app.ui2.ComposableLambda;
import kotlin.Unit;

/**
 * Calls CardScreens.detailScreen again with the nine stored arguments.
 */
public final class SettingsRowContent implements TwoArgFunction {
  public SettingsRowContent(AppLocale item, ValueCallback onItemChange, ImageVector icon, String title, String subtitle, String value, String unit, NoArgCallback onClick, ComposableLambda dialogContent, int changed1) {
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
  public final ValueCallback onItemChange;
  public final ImageVector icon;
  public final String title;
  public final String subtitle;
  public final String value;
  public final String unit;
  public final NoArgCallback onClick;
  public final ComposableLambda dialogContent;
  public final int baseChanged;

  @Override // app.callbacks.TwoArgFunction
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // p1 is only unboxed; its value is ignored. Bit 0 of the stored mask is forced on, so 8
    // becomes 9.
    final int $changed = Composables.updateChangedFlags(baseChanged | 1);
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
