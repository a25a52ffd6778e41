package app.ui5;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer handler that starts drag tracking. Position changes go to a change handler that writes
 * into xState and yState.
 */
public final class DragGestureHandler implements PointerInputEventHandler {

    public final wc.Function0 action;
    public final float offsetX;
    public final float offsetY;
    public final app.account2.MutableState xState;
    public final app.account2.MutableState yState;

    public DragGestureHandler(
            wc.Function0 action,
            float offsetX,
            float offsetY,
            app.account2.MutableState xState,
            app.account2.MutableState yState) {
        this.action = action;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke(app.ui.modifiers.PointerInputScope scope, mc.Continuation continuation) {
        // A fresh change handler is built on each invocation from the stored offsets and states.
        DragChangeHandler onChange = new DragChangeHandler(offsetX, offsetY, xState, yState);
        // The same action is passed for both end and cancel of the drag.
        wc.Function0 dragAction = action;
        Object result = p.c1_2.f(
                scope,
                new l0.w0_2(26),
                dragAction,
                dragAction,
                onChange,
                continuation);
        // The suspension marker is passed through so the caller can resume later. Any other result
        // is reported as Unit.
        return result == app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED ? result : ic.Unit.INSTANCE;
    }
}
