package app.ui5;

import app.account2.Composables;
import app.callbacks.NoArgCallback;
import kotlin.Unit;

/**
 * Supplies an initial value per variant: most wrap false, "" or null via Composables.wrap.
 * Variants 2 and 4 return Unit.INSTANCE unwrapped.
 */
public final class DefaultValueProvider2 implements NoArgCallback {
  public DefaultValueProvider2(int variant) {
    this.variant = variant;
  }

  public final int variant;

  @Override // app.callbacks.NoArgCallback
  public final Object invoke() {
    return switch (variant) {
      case 0 -> Composables.wrap(false);
      case 1 -> Composables.wrap("");
      case 2 -> {
        // Reading the static field initializes SurveyUi if it is not yet initialized; the value
        // itself is discarded.
        Object translations = SurveyUi.translations;
        yield Unit.INSTANCE;
      }
      case 3 -> Composables.wrap(null);
      case 4 -> Unit.INSTANCE;
      case 5 -> Composables.wrap(false);
      case 6 -> Composables.wrap("");
      case 7 -> Composables.wrap("");
      case 8 -> Composables.wrap(false);
      case 9 -> Composables.wrap("");
      case 10 -> Composables.wrap("");
      case 11 -> Composables.wrap("");
      case 12 -> Composables.wrap("");
      case 13 -> Composables.wrap(false);
      case 14 -> Composables.wrap(false);
      case 15 -> Composables.wrap(false);
      case 16 -> Composables.wrap(false);
      case 17 -> Composables.wrap("");
      case 18 -> Composables.wrap(false);
      case 19 -> Composables.wrap(false);
      case 20 -> Composables.wrap("");
      case 21 -> Composables.wrap(false);
      case 22 -> Composables.wrap("");
      case 23 -> Composables.wrap(false);
      case 24 -> Composables.wrap(false);
      case 25 -> Composables.wrap(false);
      case 26 -> Composables.wrap("");
      case 27 -> Composables.wrap(false);
      case 28 -> Composables.wrap("");
      // Any variant not listed above, including negatives and values above 28, wraps "".
      default -> Composables.wrap("");
    };
  }
}
