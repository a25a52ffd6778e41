/*
 * A click action with two behaviours chosen by constructor. The (onResult, role, state) form sets
 * kind 0, which clears state to false and passes role to onResult. The (role, onResult, state)
 * form sets kind 1, which sets state to true for role "role" or "service" and otherwise passes
 * "person" to onResult.
 */
package app.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class RoleSelectionAction implements Function0{
	public final int kind;
	public final Function1 onResult;
	public final String role;
	public final MutableState state;

	public RoleSelectionAction(final Function1 onResult, final String role, final MutableState state) {
		this.kind=0;
		this.onResult=onResult;
		this.role=role;
		this.state=state;
	}

	public RoleSelectionAction(final String role, final Function1 onResult, final MutableState state) {
		this.kind=1;
		this.role=role;
		this.onResult=onResult;
		this.state=state;
	}

	
	@Override
	public final Object invoke() {
		switch(kind){
		case 0:{
			state.setValue(Boolean.FALSE);
			onResult.invoke(role);
			return Unit.INSTANCE;
		}
		default:{
			Object result;
			{
					// role must be non-null here, since equals is called on it directly.
					if (role.equals("role")||role.equals("service")) {
						
						state.setValue(Boolean.TRUE);
						
					}else{onResult.invoke("person");}
				result=Unit.INSTANCE;
			}
			
			return result;
		}
		}
	}
}
