/*
 * Reads two MutableState values when invoked and passes them, shaped by kind, to a two-argument
 * callback, then returns Unit. The casts in each branch fix what the two states must hold: floats
 * for kind 0, strings for kinds 1 to 3, and a ScheduleEvent and a Boolean for any other kind.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.ScheduleEvent;
import kotlin.text.StringsKt;

public final class StateCallbackRunner implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MutableState first;
    public final MutableState second;

    public StateCallbackRunner(Function2 callback, MutableState m1, MutableState scale, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = m1;
        this.second = scale;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
          // Both values are clamped into 0 to 1 before the call, so 1.4 becomes 1.0, -0.2 becomes
          // 0.0 and 0.5 passes unchanged.
          Float quote = kotlin.ranges.RangesKt.coerceIn(((Number)this.first.getValue()).floatValue(), 0.0F, 1.0F);
          Float year = kotlin.ranges.RangesKt.coerceIn(((Number)this.second.getValue()).floatValue(), 0.0F, 1.0F);
          callback.invoke(quote, year);
          break;
        case 1:
          String verse = (String)this.first.getValue();
          String book = (String)this.second.getValue();
          callback.invoke(verse, book);
          break;
        case 2:
          String title = (String)this.first.getValue();
          String content = (String)this.second.getValue();
          callback.invoke(title, content);
          break;
        case 3:
          // Only the first value is trimmed, so "  list  " arrives as "list" while the second
          // string is passed exactly as stored.
          String listName = StringsKt.trim((CharSequence)(String)this.first.getValue()).toString();
          String sviptureRef = (String)this.second.getValue();
          callback.invoke(listName, sviptureRef);
          break;
        default:
            ScheduleEvent e = (ScheduleEvent) first.getValue();
            // Builds a copy of the stored event that differs only in its title, with leading and
            // trailing whitespace removed. first is not written back, so it still holds the
            // untrimmed title.
            ScheduleEvent timetaktEvent = e.copy(e.getId(),
                    StringsKt.trim((CharSequence)((ScheduleEvent)first.getValue()).getTitle()).toString(),
                    e.getCategory(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getScope(), e.getNotes(), e.getLocation(), e.getAssignee(), e.getStatus(), e.getReminderMinutes(), e.getRecurrence()
            );
            Boolean completed = (Boolean)second.getValue();

            callback.invoke(timetaktEvent, completed);
            break;
        }
        return Unit.INSTANCE;
    }
}
