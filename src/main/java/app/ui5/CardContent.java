/*
 * Packs the arguments of one of two composable calls into a Function2. The locale constructor sets
 * variant 0, and invoke then forwards to ReaderComposables.renderPromptBar. The string constructor
 * sets variant 1, and invoke forwards to CardScreens.showPriceCard. Several fields are typed
 * Object so both shapes can share them, and invoke casts them back according to the variant.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import app.model.AppLocale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
  /**
   * Always sets variant 1; subtitle, detail and badge then hold Strings, which the default branch
   * casts back.
   */
  public CardContent(String headline, String subhead, String price, String actionLabel, boolean active, boolean purchased, Function0 onPlay, int padding, int updated) {
    this.variant = 1;
    this.heading = headline;
    this.subtitle = subhead;
    this.detail = price;
    this.badge = actionLabel;
    this.selected = active;
    this.enabled = purchased;
    this.onTap = onPlay;
    this.elevation = padding;
    this.padding = updated;
  }

  /**
   * Always sets variant 0; subtitle then holds an AppLocale and detail and badge hold Function1
   * callbacks, matching the casts in case 0.
   */
  public CardContent(AppLocale config, boolean isCurrent, Function1 onSwitch, String heading, boolean inProgress, Function1 onCancel, Function0 onBizBridge, int strCancel, int defaults) {
    this.variant = 0;
    this.subtitle = config;
    this.selected = isCurrent;
    this.detail = onSwitch;
    this.heading = heading;
    this.enabled = inProgress;
    this.badge = onCancel;
    this.onTap = onBizBridge;
    this.elevation = strCancel;
    this.padding = defaults;
  }

  public final int variant;
  public final int elevation;
  /**
   * Shared Object slots: each constructor stores values of a different type here, and variant
   * records which shape was stored.
   */
  public final Object subtitle;
  public final Object detail;
  public final String heading;
  public final Object badge;
  public final boolean selected;
  public final Function0 onTap;
  public final boolean enabled;
  public final int padding;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    final int variant = this.variant;
    switch (variant) {
      case 0 -> {
        // These casts succeed because variant is set only by the constructor that stored these
        // types.
        final AppLocale subtitle = (AppLocale) this.subtitle;
        final Function1 detail = (Function1) this.detail;
        final Function1 badge = (Function1) this.badge;
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags come from the stored elevation int with bit 0 forced on, for example 4 becomes
        // 5; the boxed p1 is unboxed but not used.
        final int $changed = ComposeRuntime.updateChangedFlags(elevation | 1);
        ReaderComposables.renderPromptBar(
          subtitle,
          selected,
          detail,
          heading,
          enabled,
          badge,
          onTap,
          composer,
          $changed,
          padding
        );
        return Unit.INSTANCE;
      }
      default -> {
        final String subtitle = (String) this.subtitle;
        final String detail = (String) this.detail;
        final String badge = (String) this.badge;
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Same flag derivation as case 0, followed by the price card call with the String fields
        // in place of the callbacks.
        final int $changed = ComposeRuntime.updateChangedFlags(elevation | 1);
        CardScreens.showPriceCard(
          heading,
          subtitle,
          detail,
          badge,
          selected,
          enabled,
          onTap,
          composer,
          $changed,
          padding
        );
        return Unit.INSTANCE;
      }
    }
  }
}
