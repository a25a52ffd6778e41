/*
 * Marker interface that joins TwoArgFunction with the other callback interfaces and ScreenArgs, so
 * one object can be passed wherever any of them is expected.
 */
package app.ui2;

import app.functions.AnnotationCallback;
import app.functions.ContentLambda;
import app.functions.DataCallback;
import app.functions.SaveCallback;
import app.functions.SupplierCallback;
import app.functions.TwoArgFunction;
import app.functions.UpdateCallback;
import app.lang.ScreenArgs;

public interface CompositeDispatch extends TwoArgFunction, ContentLambda, UpdateCallback, AnnotationCallback, DataCallback, SaveCallback, SupplierCallback, ScreenArgs {
}
