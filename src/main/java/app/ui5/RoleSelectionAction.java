package app.ui5;

import app.core.UnitResult;
import app.functions.NoArgCallback;
import app.functions.ValueCallback;
import app.account2.MutableState;

/**
 * Kind 0 closes by setting state to false, then reports role. Kind 1 sets state to true for "role"
 * or "service" and reports "person" for any other role. role must not be null for kind 1.
 */
public final class RoleSelectionAction implements NoArgCallback{
	public final int kind;
	public final ValueCallback onResult;
	public final String role;
	public final MutableState state;

	public RoleSelectionAction(final ValueCallback onResult, final String role, final MutableState state) {
		this.kind=0;
		this.onResult=onResult;
		this.role=role;
		this.state=state;
	}

	public RoleSelectionAction(final String role, final ValueCallback onResult, final MutableState state) {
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
			return UnitResult.INSTANCE;
		}
		default:{
			Object result;
			{
					if (role.equals("role")||role.equals("service")) {
						
						state.setValue(Boolean.TRUE);
						
					}else{onResult.invoke("person");}
				result=UnitResult.INSTANCE;
			}
			
			return result;
		}
		}
	}
}
