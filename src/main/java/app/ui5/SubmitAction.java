package app.ui5;

public final class SubmitAction implements wc.a_2 {
    public final s0.v0_2 text;
    public final String pendingText;
    public final n1.r_2 focusRequester;
    public final boolean isReadOnly;
    public final wc.f_2 submitHandler;
    public final s0.v0_2 valid;
    public final s0.v0_2 submitting;

    public SubmitAction(boolean readOnly, String pendingText, n1.r_2 focusRequester, wc.f_2 submitHandler, s0.v0_2 submitting, s0.v0_2 valid, s0.v0_2 text) {
        this.isReadOnly = readOnly;
        this.pendingText = pendingText;
        this.focusRequester = focusRequester;
        this.submitHandler = submitHandler;
        this.submitting = submitting;
        this.valid = valid;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // submitting is set on every call, including read-only and invalid ones, and is never
        // cleared here.
        this.submitting.setValue(Boolean.TRUE);
        if (!this.isReadOnly) {
            String pending = this.pendingText;
            // With no pending text, focusRequester is handed to n1.r_2.a instead of submitting.
            if (pending == null) {
                n1.r_2.a(this.focusRequester);
            } else if (((Boolean) this.valid.getValue()).booleanValue()) {
                String trimmed = ed.p_2.I0((String) this.text.getValue()).toString();
                this.submitHandler.a(trimmed, pending, Boolean.TRUE);
            }
        }
        return ic.a0_2.a;
    }
}
