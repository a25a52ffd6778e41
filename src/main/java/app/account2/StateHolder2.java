/*
 * A LocalProvider with two modes fixed by the constructor. The NoArgCallback constructor sets kind
 * 1 and backing EmptyMarker.DEFAULT; the ValueCallback one sets kind 0, passes ScreenKey(14) to
 * super and backs it with a ComputedResolver. provide and resolver both switch on kind.
 */
package app.account2;

import app.ui.screen.ScreenKey;
import callbacks.NoArgCallback;
import callbacks.ValueCallback;

public final class StateHolder2 extends LocalProvider {
    public final int kind;
    public final Object backing;

    public StateHolder2(NoArgCallback factory) {
        super(factory);
        this.kind = 1;
        this.backing = EmptyMarker.DEFAULT;
    }

    @Override
    public final ProvidedEntry provide(Object p) {
        switch (kind) {
            case 0:
                // Kind 0 passes null where other kinds pass backing, and the flag is true for any
                // null p.
                return new ProvidedEntry(this, p, p == null, null, true);
            default:
                return new ProvidedEntry(this, p, p == null, (ResumeHandle) this.backing, true);
        }
    }

    @Override
    public Resolver resolver() {
        switch (kind) {
            case 0:
                return (ComputedResolver) this.backing;
            default:
                return super.resolver();
        }
    }

    public StateHolder2(ValueCallback compute) {
        super(new ScreenKey(14));
        this.kind = 0;
        this.backing = new ComputedResolver(compute);
    }
}
