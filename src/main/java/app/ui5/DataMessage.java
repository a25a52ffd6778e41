package app.ui5;

import app.model.NativeUiState;

public final class DataMessage implements wc.e_2 {
    public final int kind;
    public final NativeUiState uiState;
    public final wc.c_2 stringLookup;

    /**
     * This constructor sets kind 1, which draws the current-data text directly.
     */
    public DataMessage(NativeUiState uiState, wc.c_2 stringLookup) {
        this.kind = 1;
        this.uiState = uiState;
        this.stringLookup = stringLookup;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        s0.f0_2 comp;
        switch (this.kind) {
            case 0:
                comp = (s0.f0_2) composer;
                ((Integer) changed).getClass();
                // The changed value is ignored here, and a fixed 9 is always passed.
                int i = s0.p_2.G(9);
                StateSetters.CurrentDataPanel(this.uiState, this.stringLookup, comp, i);
                return ic.a0_2.a;
            default:
                comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                if (comp.T(intValue & 1, (intValue & 3) != 2)) {
                    String currentData = this.uiState.currentData;
                    // a blank value is replaced by the "noCurrentData" text
                    p0.h7_2.b((ed.p_2.k0(currentData) ? (String) this.stringLookup.invoke("noCurrentData") : currentData), n.m_2.r(t.q1_2.i(t.q1_2.e(i1.n_2.a, 1.0f), 0.0f, 180, 1), n.m_2.o(comp)), ((p0.k1_2) comp.j(p0.m1_2.a)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) comp.j(p0.q7_2.a)).l, comp, 0, 0, 131064);
                } else {
                    comp.W();
                }

                return ic.a0_2.a;
        }
    }

    /**
     * Sets kind 0, which delegates to StateSetters.CurrentDataPanel.
     */
    public DataMessage(NativeUiState uiState, wc.c_2 stringLookup, int flags) {
        this.kind = 0;
        this.uiState = uiState;
        this.stringLookup = stringLookup;
    }
}
