/*
 * Turns a counter step into one no-argument callback. invoke() lowers or raises the integer in
 * countState by one, depending on mode. It then clears errorState, sets selectedState to false and
 * reports the change through onChange as an (id, count text) pair. The id comes from item when
 * item is present and from fallbackState otherwise.
 */
package app.ui5;

import app.model.ContentBook;

public final class CounterStepAction implements kotlin.jvm.functions.Function0 {
  /**
   * 0 selects decrement(), and any other value selects increment().
   */
  public final int mode;

  public final kotlin.jvm.functions.Function2 onChange;

  public final ContentBook item;

  public final androidx.compose.runtime.MutableState countState;

  public final androidx.compose.runtime.MutableState errorState;

  public final androidx.compose.runtime.MutableState selectedState;

  public final androidx.compose.runtime.MutableState fallbackState;

  public CounterStepAction(kotlin.jvm.functions.Function2 onChange_, ContentBook item_, androidx.compose.runtime.MutableState countState_, androidx.compose.runtime.MutableState errorState_, androidx.compose.runtime.MutableState selectedState_, androidx.compose.runtime.MutableState fallbackState_, int mode_) {
    this.mode = mode_;
    this.onChange = onChange_;
    this.item = item_;
    this.countState = countState_;
    this.errorState = errorState_;
    this.selectedState = selectedState_;
    this.fallbackState = fallbackState_;
  }

  @Override
  public final Object invoke() {
    int action = mode;
    switch (action) {
      case 0:
      {
    decrement();
    break;
      }
      default:
      {
    increment();
    break;
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  private void increment() {
    androidx.compose.runtime.MutableState count = countState;
    count.setValue(((Number) count.getValue()).intValue() + 1);
    errorState.setValue(null);
    selectedState.setValue(Boolean.valueOf(false));
    ContentBook currentItem = item;
    String id;
    // A non-null item always wins. fallbackState is read only when item is null, and its value is
    // passed on even if it is null.
    if (currentItem != null) {
      id = currentItem.getId();
    } else {
      id = (String) fallbackState.getValue();
    }

    // The count is read again after setValue, so onChange receives the new value. A count of 3
    // with mode 0 becomes 2 and is sent as "2"; a count of 0 with mode 0 becomes -1.
    String countText = String.valueOf(((Number) count.getValue()).intValue());
    onChange.invoke(id, countText);
  }

  private void decrement() {
    androidx.compose.runtime.MutableState count = countState;
    count.setValue(((Number) count.getValue()).intValue() - 1);
    errorState.setValue(null);
    selectedState.setValue(Boolean.valueOf(false));
    ContentBook currentItem = item;
    String id;
    if (currentItem != null) {
      id = currentItem.getId();
    } else {
      id = (String) fallbackState.getValue();
    }

    String countText = String.valueOf(((Number) count.getValue()).intValue());
    onChange.invoke(id, countText);
  }
}
