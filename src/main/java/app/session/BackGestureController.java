/*
 * Implements two separate roles chosen by constructor, so source and tracker are untyped and cast
 * in each method. Built with a PlayerState, it drives text selection gestures. onStart focuses the
 * field, records the drag start and selects; onExtend, onExtendDrag and onDrag move the selection;
 * every path goes through select, which calls PlayerState.updateSelection and sets the alignment.
 * A start with count i of 2 or more saves the resulting range in tracker, and onFinish restores it
 * only if no later select changed it. Built with a scope, tracker is an event channel and source a
 * launched job, and cancel stops both.
 */
package app.session;

import androidx.lifecycle.SuspendStateMachine;

import app.channels.EventChannel;
import app.channels.OverflowPolicy;
import app.codec.TimeMark;
import app.compose.ComposeJob;
import app.compose.CoroutineScope;
import app.compose.ExecutorDispatchers;
import app.focus.order.FocusHandle;
import app.functions.TwoArgFunction;
import app.icons.ChevronIcons;
import app.player.control.ActionContent;
import app.player.control.PlaybackMode;
import app.player.control.PlaybackModes;
import app.player.control.PlayerState;
import app.ui.Alignment;
import app.ui.Contract;
import editor.command.ChurchSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

// Used both as a selection drag observer (over a PlayerState) and as a running back gesture (over a job).
public final class BackGestureController implements ActionContent {
    /**
     * Holds a list, a TimeMark saved at a start with count 2 or more, or a channel of back events,
     * depending on the constructor.
     */
    public Object tracker;
    public final Object source;
    /**
     * In the selection role, true while the range saved in tracker is still the current one; in
     * the back role, set from the constructor argument and cleared by BackGestureCallback.
     */
    public boolean enabled;

    public BackGestureController() {
        this.tracker = new ArrayList();
        this.source = new HashMap();
        this.enabled = false;
    }

    @Override
    public void onFinish() {
        // Restores only when no select since onStart produced a different range, because select
        // clears enabled on any mismatch.
        if (this.enabled) {
            PlayerState.restoreRange((PlayerState) this.source, (TimeMark) this.tracker);
        }
    }

    @Override
    public boolean onExtend(long time) {
        PlayerState state = (PlayerState) this.source;
        // Disabled state or empty text leaves nothing to extend, so the event is declined.
        if (!state.isEnabled() || state.value().annotated.text.length() == 0) {
            return false;
        }
        Contract theme = state.fieldState;
        // Without a layout result positions can't map to text, so the event is declined.
        if (theme == null || theme.layoutResult() == null) {
            return false;
        }
        select(state.value(), time, false, PlaybackModes.DEFAULT);
        return true;
    }

    @Override
    public boolean onExtendDrag(long time, PlaybackMode mode) {
        PlayerState state = (PlayerState) this.source;
        if (!state.isEnabled() || state.value().annotated.text.length() == 0) {
            return false;
        }
        Contract theme = state.fieldState;
        if (theme == null || theme.layoutResult() == null) {
            return false;
        }
        select(state.value(), time, false, mode);
        return true;
    }

    @Override
    public boolean onStart(long time, PlaybackMode mode, int i) {
        PlayerState state = (PlayerState) this.source;
        if (!state.isEnabled() || state.value().annotated.text.length() == 0) {
            return false;
        }
        Contract theme = state.fieldState;
        if (theme == null || theme.layoutResult() == null) {
            return false;
        }
        FocusHandle value = state.focusHandle;
        if (value != null) {
            FocusHandle.requestFocus(value);
        }
        state.dragStart = time;
        state.dragOffset = -1;
        state.setActive(true);
        long g = select(state.value(), state.dragStart, true, mode);
        // With i of 2 or more the range g returned by select is saved and enabled set, arming
        // onFinish; with i of 1 neither field changes.
        if (i >= 2) {
            this.enabled = true;
            this.tracker = new TimeMark(g);
        }
        return true;
    }

    @Override
    public boolean onDrag(long time) {
        PlayerState state = (PlayerState) this.source;
        Contract theme = state.fieldState;
        if (theme == null || theme.layoutResult() == null || !state.isEnabled()) {
            return false;
        }
        // dragOffset is reset to -1 before each drag selection, matching onStart.
        state.dragOffset = -1;
        FocusHandle value = state.focusHandle;
        if (value != null) {
            FocusHandle.requestFocus(value);
        }
        select(state.value(), time, false, PlaybackModes.DEFAULT);
        return true;
    }

    public void cancel() {
        ((EventChannel) this.tracker).closeOrCancel(new CancellationException("onBack cancelled"), true);
        ((ComposeJob) this.source).cancel(null);
    }

    public long select(ChurchSelection selection, long j, boolean enabled, PlaybackMode mode) {
        PlayerState state = (PlayerState) this.source;
        long c = PlayerState.updateSelection(state, selection, j, enabled, false, mode, false, null);
        // Any result that differs from the saved TimeMark clears enabled, so onFinish won't
        // restore over a range the user has moved.
        if (!TimeMark.matches((TimeMark) this.tracker, c)) {
            this.enabled = false;
        }
        // A collapsed result is shown with cursor alignment, any other with selection alignment.
        state.setAlignment(TimeMark.isCollapsed(c) ? Alignment.Cursor : Alignment.Selection);
        return c;
    }

    public BackGestureController(CoroutineScope scope, boolean enabled, TwoArgFunction action, BackGestureCallback callback) {
        this.enabled = enabled;
        // Events sent by BackGestureCallback.onProgressed queue here, and OverflowPolicy.SUSPEND
        // governs a full buffer.
        this.tracker = ChevronIcons.createChannel(-2, 4, OverflowPolicy.SUSPEND);
        // The action runs in scope through a SuspendStateMachine holding the callback, the action
        // and this controller, so it can read tracker.
        this.source = ExecutorDispatchers.launch(scope, null, null, new SuspendStateMachine(callback, action, this, null, 2), 3);
    }

    public BackGestureController(PlayerState state) {
        this.source = state;
        this.enabled = true;
    }
}
