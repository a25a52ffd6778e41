package app.ui5;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final String tag;
    public final wc.c_2 content;
    public final s0.v0_2 focused;
    public final s0.v0_2 selected;
    public final wc.c_2 onDrag;
    public final float weight;
    public final boolean enabled;

    public PointerInputHandler(String tag, wc.c_2 content, boolean enabled, float weight, s0.v0_2 selected, s0.v0_2 focused, wc.c_2 onDrag) {
        this.tag = tag;
        this.content = content;
        this.enabled = enabled;
        this.weight = weight;
        this.selected = selected;
        this.focused = focused;
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(c2.b0_2 scope, mc.c_2 continuation) {
        float gestureConstant = p.c1_2.a;
        ExpandedStateUpdater stateUpdater = new ExpandedStateUpdater(this.tag, this.content, this.enabled, this.weight, this.selected, this.focused);
        StateForwarder forwarder = new StateForwarder(this.onDrag, this.selected, 1);
        p0.l_2 selectionUpdate = new p0.l_2(3, this.selected);
        a0.h_2 valueFactory = new a0.h_2(25);
        p.w0_2 gestureHandler = new p.w0_2(stateUpdater, selectionUpdate, forwarder, valueFactory, null, 1);
        ic.a0_2 unit = ic.a0_2.a;
        Object result = p.i_2.l(scope, gestureHandler, continuation);
        nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
        // Any finished result is reported as unit. Only COROUTINE_SUSPENDED is passed through, so
        // the caller resumes later instead of treating the gesture as done.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
