/*
 * Forwards launch requests to the target in a LauncherHolder, read at each call so a target
 * assigned after construction is used.
 */
package app.session;

import app.base.AppContext;
import app.launcher.LauncherTarget;
import app.options.LaunchOptions;

public final class Launcher extends AppContext {
    public final LauncherHolder launcher;

    public Launcher(LauncherHolder launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object id, LaunchOptions options) {
        LauncherTarget target = this.launcher.target;
        // launch before the holder has a target throws at once.
        if (target == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        target.launch(id, options);
    }
}
