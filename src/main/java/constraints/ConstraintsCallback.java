/*
 * Callback that receives a work spec together with the constraint state reported for it.
 */
package constraints;

import app.work.WorkSpec;

public interface ConstraintsCallback {
    void onChanged(WorkSpec spec, ConstraintState state);
}
