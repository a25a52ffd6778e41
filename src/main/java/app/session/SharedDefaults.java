/*
 * Holds a single StateHolder2, created at class load and shared by all users.
 */
package app.session;

import app.account2.StateHolder2;
import app.ui.ValueFactory;

public abstract class SharedDefaults {
    public static final StateHolder2 defaultSpec = new StateHolder2(new ValueFactory(4));
}
