package app.ui5;

import app.model.FormationSurvey;

public final class SubmitAction2 implements wc.a_2 {
    public final int kind;
    public final FormationSurvey entry;
    public final wc.e_2 onSubmit;
    public final s0.v0_2 value;

    /**
     * Argument order selects the behaviour. Putting the survey first gives kind 1 (toggle).
     * Putting onSubmit first gives kind 0 (submit text). Swapping the first two arguments changes
     * what invoke does.
     */
    public SubmitAction2(FormationSurvey assignment, wc.e_2 onSubmit, s0.v0_2 value) {
        this.kind = 1;
        this.entry = assignment;
        this.onSubmit = onSubmit;
        this.value = value;
    }

    public SubmitAction2(wc.e_2 onSubmit, FormationSurvey assignment, s0.v0_2 value) {
        this.kind = 0;
        this.onSubmit = onSubmit;
        this.entry = assignment;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (kind) {
            case 0:
                string = this.entry.id;
                // value must hold a String here. Its text at call time is submitted together with
                // entry.id.
                String text = (String) this.value.getValue();
                this.onSubmit.invoke(string, text);
                return ic.a0_2.a;
            default:
                // The new value is the opposite of entry.ownResponse.checked, not of value's
                // current content. So repeated calls on the same entry set the same value: checked
                // true gives false every time.
                Boolean mutable = Boolean.valueOf(true ^ this.entry.ownResponse.checked);
                this.value.setValue(mutable);
                string = this.entry.id;
                Boolean current = (Boolean) this.value.getValue();
                this.onSubmit.invoke(string, current);
                return ic.a0_2.a;
        }
    }
}
