/*
 * Submits a survey answer through onSubmit as the pair (entry id, value). It has two modes, picked
 * by which constructor is used: the first sets kind 1 and the second sets kind 0.
 */
package app.ui5;

import app.model.FormationSurvey;

public final class SubmitAction2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FormationSurvey entry;
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final androidx.compose.runtime.MutableState value;

    public SubmitAction2(FormationSurvey assignment, kotlin.jvm.functions.Function2 onSubmit, androidx.compose.runtime.MutableState value) {
        this.kind = 1;
        this.entry = assignment;
        this.onSubmit = onSubmit;
        this.value = value;
    }

    public SubmitAction2(kotlin.jvm.functions.Function2 onSubmit, FormationSurvey assignment, androidx.compose.runtime.MutableState value) {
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
                string = this.entry.getId();
                // Kind 0 sends the String currently held in value, so value must hold a String for
                // this kind.
                String text = (String) this.value.getValue();
                this.onSubmit.invoke(string, text);
                return kotlin.Unit.INSTANCE;
            default:
                // Kind 1 derives the new flag from the entry's own response rather than from
                // value, then stores it in value and submits it. If getShareAnswers() is true,
                // value becomes false and onSubmit gets (id, false), so repeated calls with the
                // same entry send the same flag.
                Boolean mutable = Boolean.valueOf(true ^ this.entry.getOwnResponse().getShareAnswers());
                this.value.setValue(mutable);
                string = this.entry.getId();
                Boolean current = (Boolean) this.value.getValue();
                this.onSubmit.invoke(string, current);
                return kotlin.Unit.INSTANCE;
        }
    }
}
