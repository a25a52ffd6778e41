/*
 * Installs drag detection on a pointer input scope. Movements during a drag go to a
 * DragChangeHandler built from the fixed offsets and the two position states. The stored action
 * runs when the drag ends or is cancelled, and the drag-start callback does nothing. invoke
 * suspends while detection runs and returns Unit once it completes.
 */
package app.ui5;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {

    public final kotlin.jvm.functions.Function0 action;
    public final float offsetX;
    public final float offsetY;
    public final androidx.compose.runtime.MutableState xState;
    public final androidx.compose.runtime.MutableState yState;

    public DragGestureHandler(
            kotlin.jvm.functions.Function0 action,
            float offsetX,
            float offsetY,
            androidx.compose.runtime.MutableState xState,
            androidx.compose.runtime.MutableState yState) {
        this.action = action;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        // A new change handler is built on each invoke and shares xState and yState with whoever
        // created this handler.
        DragChangeHandler onChange = new DragChangeHandler(offsetX, offsetY, xState, yState);
        // The same action is passed for both end and cancel of the drag.
        kotlin.jvm.functions.Function0 dragAction = action;
        Object result = androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(
                scope,
                (kotlin.jvm.functions.Function1<androidx.compose.ui.geometry.Offset, kotlin.Unit>) offset -> kotlin.Unit.INSTANCE,
                dragAction,
                dragAction,
                onChange,
                continuation);
        // When detectDragGestures suspends, its COROUTINE_SUSPENDED marker is returned unchanged
        // so the coroutine can resume later; any other result becomes Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
}
