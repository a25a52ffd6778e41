/*
 * Routes back-gesture callbacks into a BackGestureController. onStarted cancels any current
 * controller and, when enabled, launches a live one. onProgressed sends each BackEvent into that
 * controller's tracker channel, invoke closes the channel so the launched action can finish, and
 * onCancel cancels channel and job. scopeSpec and callback are read each time a controller is
 * built, so they should be assigned before onStarted or invoke. inProgress turns true in onStarted
 * and false in invoke and onCancel.
 */
package app.session;

import app.bridge.BackEvent;
import app.bridge.CallbackBase;
import app.channels.EventChannel;
import app.compose.CoroutineScope;
import app.functions.TwoArgFunction;

public final class BackGestureCallback extends CallbackBase {
    public BackGestureController controller;
    public CoroutineScope scopeSpec;
    public TwoArgFunction callback;
    public boolean inProgress;

    public BackGestureCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void onCancel() {
        BackGestureController ctrl = this.controller;
        if (ctrl != null) ctrl.cancel();
        BackGestureController ctrl2 = this.controller;
        if (ctrl2 != null) ctrl2.enabled = false;
        this.inProgress = false;
    }

    @Override
    public final void invoke() {
        BackGestureController ctrl = this.controller;
        // A controller with enabled cleared is treated as finished: it is cancelled and discarded
        // so a fresh one is built below.
        if (ctrl != null && !ctrl.enabled) {
            ctrl.cancel();
            this.controller = null;
        }
        if (this.controller == null) {
            // Reached when invoke comes without a usable controller from onStarted; the new
            // controller starts with enabled false and its channel is closed right after, so the
            // action still runs once.
            this.controller = new BackGestureController(this.scopeSpec, false, this.callback, this);
        }
        BackGestureController ctrl2 = this.controller;
        // Closing with no cause ends the event stream normally rather than as a cancellation,
        // letting the launched action complete the back.
        if (ctrl2 != null) ((EventChannel) ctrl2.tracker).close(null);
        BackGestureController ctrl3 = this.controller;
        if (ctrl3 != null) ctrl3.enabled = false;
        this.inProgress = false;
    }

    @Override
    public final void onProgressed(BackEvent be) {
        super.onProgressed(be);
        BackGestureController ctrl = this.controller;
        if (ctrl != null) ((EventChannel) ctrl.tracker).send(be);
    }

    @Override
    public final void onStarted(BackEvent be) {
        super.onStarted(be);
        BackGestureController ctrl = this.controller;
        // The previous gesture's controller is cancelled before a new one is built, so the earlier
        // action stops first.
        if (ctrl != null) ctrl.cancel();
        if (this.enabled) {
            this.controller = new BackGestureController(this.scopeSpec, true, this.callback, this);
        }
        this.inProgress = true;
    }
}
