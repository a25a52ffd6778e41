/*
 * A click action that writes into a MutableState from the first component of a Pair, with kind
 * choosing how.
 */
package app.ui5;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.TelradorStudent;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 stores source.first, which must be a String, as the state value. Any other kind replaces
 * the TelradorStudent in state with a copy carrying source.first.
 */
public final class UpdateStateAction implements Function0<Unit>{
	public final int kind;
	public final MutableState state;
	public final Pair source;

	public UpdateStateAction(final Pair source, final MutableState state, final int kind) {
		this.kind=kind;
		this.source=source;
		this.state=state;
	}

	@Override
	public final Unit invoke() {
		switch(this.kind){
		case 0:{
			// A null first component casts without error and is stored as null.
			final String str=(String)source.getFirst();
			state.setValue(str);
			return Unit.INSTANCE;
		}
		default:{
			final TelradorStudent telradorStudent=((TelradorStudent)state.getValue());
			// Every field is passed back unchanged except the fourteenth argument, after the
			// assessment confidence, which takes source.first. The state must already hold a
			// non-null TelradorStudent, or the cast or getId call fails.
			state.setValue(telradorStudent.copy(telradorStudent.getId(), telradorStudent.getExternalPersonId(), telradorStudent.getDisplayName(), telradorStudent.getEmail(), telradorStudent.getClassIds(), telradorStudent.getLearningStatus(), telradorStudent.getPastoralSummary(), telradorStudent.getNextStep(), telradorStudent.getNotes(), telradorStudent.getDailyResult(), telradorStudent.getSpiritualAssessment(), telradorStudent.getAssessmentEvidence(), telradorStudent.getAssessmentConfidence(), (String)source.getFirst(), telradorStudent.getAssessmentQuestions(), telradorStudent.getAssessmentGeneratedAt(), telradorStudent.getAssessmentReviewedAt(), telradorStudent.getAssessmentReviewedBy()));
			return Unit.INSTANCE;
		}
		}
	}
}
