/*
 * Supplies a MutableState seeded with the first string of the captured list, or with an empty
 * string when the list is empty. Every kind behaves the same.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FirstStringProvider implements Function0 {

    public final int kind;

    public final List items;

    public FirstStringProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) CollectionsKt.firstOrNull(this.items);
                // A null from firstOrNull becomes an empty string before wrapping.
                return ComposeRuntime.mutableStateOf(str == null ? "" : str);
            default:
                // A null first element also gives "", because firstOrNull returns null both for an
                // empty list and for a stored null.
                String str2 = (String) CollectionsKt.firstOrNull(this.items);
                return ComposeRuntime.mutableStateOf(str2 == null ? "" : str2);
        }
    }
}
