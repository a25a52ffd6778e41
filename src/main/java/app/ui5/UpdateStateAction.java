package app.ui5;

import app.core.KeyValue;
import app.core.UnitResult;
import app.functions.NoArgCallback;
import app.model.TelradorStudent;
import app.account2.MutableState;

/**
 * Kind 0 stores source.first, which must be a String, as the state value. Any other kind replaces
 * the TelradorStudent in state with a copy carrying source.first.
 */
public final class UpdateStateAction implements NoArgCallback{
	public final int kind;
	public final MutableState state;
	public final KeyValue source;

	public UpdateStateAction(final KeyValue source, final MutableState state, final int kind) {
		this.kind=kind;
		this.source=source;
		this.state=state;
	}

	@Override
	public final Object invoke() {
		switch(this.kind){
		case 0:{
			final String str=(String)source.first;
			state.setValue(str);
			return UnitResult.INSTANCE;
		}
		default:{
			final TelradorStudent telradorStudent=((TelradorStudent)state.getValue());
			state.setValue(TelradorStudent.copy(telradorStudent, null, null, null, null, null, null, null, null, (String)source.first, null, 0L, 0L, null, 253951));
			return UnitResult.INSTANCE;
		}
		}
	}
}
