package app.ui5;

import app.model.NativeUiState;

/**
 * One two-argument callable whose body is chosen by kind. The fields are typed Object because each
 * kind casts them back to different types, so a field must hold the type its kind's branch
 * expects.
 */
public final class DeferredActionLambda implements wc.e_2 {

    public final int kind;

    public final Object source;

    public final Object content;

    public final Object layout;

    public final Object placement;

    public final wc.c_2 onSave;

    public final wc.c_2 onDelete;

    public final wc.c_2 onOpen;

    public final wc.c_2 onShare;

    public final wc.c_2 onClose;

    public DeferredActionLambda(c5.u_2 source, String content, i1.q_2 layout, i1.d_2 placement, wc.c_2 onSave, wc.c_2 onDelete, wc.c_2 onOpen, wc.c_2 onShare, wc.c_2 onClose, int flags) {
        // This constructor always sets kind 2, so invoke takes the default branch, which casts the
        // fields back to exactly these parameter types. flags is not stored.
        this.kind = 2;
        this.source = source;
        this.content = content;
        this.layout = layout;
        this.placement = placement;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 and 1 make the same call, and only the second constructor can produce them.
        switch (this.kind) {
            case 0:
                int screen = s0.p_2.G(9);
                CardScreens.showContentList((NativeUiState) this.source, (wc.e_2) this.content, this.onSave, (wc.g_2) this.layout, this.onDelete, this.onOpen, this.onShare, this.onClose, (wc.a_2) this.placement, (s0.f0_2) p1, screen);
                break;
            case 1:
                int callActions = s0.p_2.G(9);
                CardScreens.showContentList((NativeUiState) this.source, (wc.e_2) this.content, this.onSave, (wc.g_2) this.layout, this.onDelete, this.onOpen, this.onShare, this.onClose, (wc.a_2) this.placement, (s0.f0_2) p1, callActions);
                break;
            default:
                int directory = s0.p_2.G(49);
                f.a_2.d((c5.u_2) this.source, (String) this.content, (i1.q_2) this.layout, (i1.d_2) this.placement, this.onSave, this.onDelete, this.onOpen, this.onShare, this.onClose, (s0.f0_2) p1, directory);
                break;
        }
        // Every branch returns the same shared value.
        return ic.a0_2.a;
    }

    /**
     * kind must be 0 or 1 here, because the default branch casts the fields to the first
     * constructor's types. flags is not stored.
     */
    public DeferredActionLambda(NativeUiState source, wc.e_2 content, wc.c_2 onSave, wc.g_2 layout, wc.c_2 onDelete, wc.c_2 onOpen, wc.c_2 onShare, wc.c_2 onClose, wc.a_2 placement, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.content = content;
        this.onSave = onSave;
        this.layout = layout;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onClose = onClose;
        this.placement = placement;
    }
}
