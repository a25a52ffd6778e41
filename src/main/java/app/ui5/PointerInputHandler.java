/*
 * Runs vertical drag detection for a pointer-input block, building fresh callbacks from the
 * captured tag, content, enabled, weight and states each time the block starts. selected is shared
 * by every callback, while focused reaches only the start callback.
 */
package app.ui5;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final String tag;
    public final Function1 content;
    public final MutableState focused;
    public final MutableState selected;
    public final Function1 onDrag;
    public final float weight;
    public final boolean enabled;

    public PointerInputHandler(String tag, Function1 content, boolean enabled, float weight, MutableState selected, MutableState focused, Function1 onDrag) {
        this.tag = tag;
        this.content = content;
        this.enabled = enabled;
        this.weight = weight;
        this.selected = selected;
        this.focused = focused;
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // The start callback; it alone receives tag, content, enabled, weight and focused.
        ExpandedStateUpdater stateUpdater = new ExpandedStateUpdater(this.tag, this.content, this.enabled, this.weight, this.selected, this.focused);
        // One StateForwarder is passed in both the end and the cancel positions, so both outcomes
        // share the same handling through onDrag.
        StateForwarder forwarder = new StateForwarder(this.onDrag, this.selected, 1);
        // The first commit built foundation's internal drag lambda here; its public vertical-drag
        // detector takes the same start (ExpandedStateUpdater), drag (the height follows the
        // finger) and end (the fraction is stored) callbacks. A cancelled drag stores it too.
        PanelHeightDrag selectionUpdate = new PanelHeightDrag(this.selected);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object result = DragGestureDetectorKt.detectVerticalDragGestures(scope, stateUpdater, forwarder, forwarder, selectionUpdate, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any finished result is replaced by Unit; only COROUTINE_SUSPENDED is returned as is, so
        // the caller can resume this coroutine later.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
