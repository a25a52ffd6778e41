/*
 * Holds one shared lambda that casts its input to ViewParent and returns that object's parent;
 * input that is not a ViewParent throws ClassCastException.
 */
package app.view

import android.view.ViewParent

object ParentGetter {
    val PARENT_GETTER: (Any) -> ViewParent? = { view: Any ->
        (view as ViewParent).parent
    }
}
