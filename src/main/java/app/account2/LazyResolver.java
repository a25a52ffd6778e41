/*
 * Resolves to lazyValue.getValue() whatever locals are passed; the value comes from the factory
 * wrapped by ChatIcons.lazy.
 */
package app.account2;

import lang.Lazy;
import chat.ChatIcons;
import callbacks.NoArgCallback;

public final class LazyResolver implements Resolver {
    public final Lazy lazyValue;

    public LazyResolver(NoArgCallback factory) {
        this.lazyValue = ChatIcons.lazy(factory);
    }

    @Override
    public final Object resolve(CompositionLocalMap locals) {
        return lazyValue.getValue();
    }
}
