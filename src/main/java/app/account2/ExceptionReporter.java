/*
 * Reports a coroutine exception through ModalSheet.report, with an ActionLambda2 built from host
 * and handle, then passes it to the ErrorHandler stored under HandlerKey in handle's context. The
 * super call registers this element under that same key.
 */
package app.account2;

import app.compose.ErrorHandler;
import app.compose.HandlerKey;
import app.ui.ActionLambda2;
import snapshot.Scope;
import contexts.CoroutineContext;
import contexts.KeyedElement;
import sheets.ModalSheet;

public final class ExceptionReporter extends KeyedElement implements ErrorHandler {
    public final Scope host;
    public final Cancellable handle;

    public ExceptionReporter(Scope host, Cancellable handle) {
        super(HandlerKey.INSTANCE);
        this.host = host;
        this.handle = handle;
    }

    @Override
    public final void handleException(final Throwable exception, final CoroutineContext context) throws Throwable {
        ModalSheet.report(exception, new ActionLambda2(8, host, handle));

        ErrorHandler handler = (ErrorHandler) handle.context
                .get(HandlerKey.INSTANCE);
        // Without such a handler the exception is rethrown, after the report has already been
        // made.
        if (handler == null) throw exception;
        handler.handleException(exception, context);
    }
}
