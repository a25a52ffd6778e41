/*
 * Supplies a fresh initial value chosen by variant. Each call builds a new object, so two
 * invocations never share a state holder.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Supplies an initial value per variant: most wrap false, "" or null via mutableStateOf.
 * Variants 2 and 4 return Unit.INSTANCE unwrapped.
 */
public final class DefaultValueProvider2 implements Function0 {
  public DefaultValueProvider2(int variant) {
    this.variant = variant;
  }

  /**
   * Any value outside 0 to 28 takes the default branch and gets an empty-string state.
   */
  public final int variant;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return switch (variant) {
      case 0 -> ComposeRuntime.mutableStateOf(false);
      case 1 -> ComposeRuntime.mutableStateOf("");
      // Reading the static field forces SurveyUi's class initialisation if it has not run yet,
      // before Unit is returned.
      case 2 -> {
        Object translations = SurveyUi.translations;
        yield Unit.INSTANCE;
      }
      // Starts empty, with no typed default.
      case 3 -> ComposeRuntime.mutableStateOf(null);
      case 4 -> Unit.INSTANCE;
      case 5 -> ComposeRuntime.mutableStateOf(false);
      case 6 -> ComposeRuntime.mutableStateOf("");
      case 7 -> ComposeRuntime.mutableStateOf("");
      case 8 -> ComposeRuntime.mutableStateOf(false);
      case 9 -> ComposeRuntime.mutableStateOf("");
      case 10 -> ComposeRuntime.mutableStateOf("");
      case 11 -> ComposeRuntime.mutableStateOf("");
      case 12 -> ComposeRuntime.mutableStateOf("");
      case 13 -> ComposeRuntime.mutableStateOf(false);
      case 14 -> ComposeRuntime.mutableStateOf(false);
      case 15 -> ComposeRuntime.mutableStateOf(false);
      case 16 -> ComposeRuntime.mutableStateOf(false);
      case 17 -> ComposeRuntime.mutableStateOf("");
      case 18 -> ComposeRuntime.mutableStateOf(false);
      case 19 -> ComposeRuntime.mutableStateOf(false);
      case 20 -> ComposeRuntime.mutableStateOf("");
      case 21 -> ComposeRuntime.mutableStateOf(false);
      case 22 -> ComposeRuntime.mutableStateOf("");
      case 23 -> ComposeRuntime.mutableStateOf(false);
      case 24 -> ComposeRuntime.mutableStateOf(false);
      case 25 -> ComposeRuntime.mutableStateOf(false);
      case 26 -> ComposeRuntime.mutableStateOf("");
      case 27 -> ComposeRuntime.mutableStateOf(false);
      case 28 -> ComposeRuntime.mutableStateOf("");
      default -> ComposeRuntime.mutableStateOf("");
    };
  }
}
