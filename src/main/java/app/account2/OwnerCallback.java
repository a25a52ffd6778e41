/*
 * No-arg callback that invalidates its owner and returns Unit. Both branches of the kind switch
 * call invalidate, so every kind value behaves the same.
 */
package app.account2;

import lang.Unit;
import callbacks.NoArgCallback;

public final class OwnerCallback implements NoArgCallback {
    public final int kind;
    public final Owner owner;

    public OwnerCallback(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.owner.invalidate();
                return Unit.INSTANCE;
            default:
                this.owner.invalidate();
                return Unit.INSTANCE;
        }
    }
}
