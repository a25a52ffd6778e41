/*
 * Restart lambda that re-invokes one of three CardScreens composables with the arguments captured
 * at construction. The six-argument constructor always builds kind 0, with strings for DetailItem.
 * The seven-argument constructor takes kind explicitly: 1 selects TopicCard, and any other value
 * selects ItemList.
 */
package app.ui5;

import app.model.AppLocale;
import app.model.RoundtableTopic;
import java.util.List;

public final class ReviewAction implements kotlin.jvm.functions.Function2 {
    // selects which composable this lambda restarts
    public final int kind;
    /**
     * first, second and third change type with kind: they are strings for kind 0, and a locale, an
     * item and a callback for the other kinds.
     */
    public final Object first;  // any type
    public final Object second;  // any type
    public final boolean flag;
    public final Object third;  // any type
    public final kotlin.jvm.functions.Function0 action;
    /**
     * The flags saved from the caller; invoke uses these, not the changed argument, when it
     * restarts the composable.
     */
    public final int changedFlags;

    public ReviewAction(AppLocale locale, Object item, boolean flag, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, int changedFlags, int kind) {
        this.kind = kind;
        this.first = locale;
        this.second = item;
        this.flag = flag;
        this.action = action;
        this.third = callback;
        this.changedFlags = changedFlags;
    }

    public ReviewAction(String first, String second, boolean flag, String third, kotlin.jvm.functions.Function0 action, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String first = (String) this.first;
                String second = (String) this.second;
                String third = (String) this.third;
                ((Integer) changed).getClass();
                // OR-ing in 1 sets bit 0 of the stored flags, the same bit the other lambdas read
                // with intValue & 1, before updateChangedFlags adjusts them.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CardScreens.DetailItem(first, second, flag, third, this.action, (androidx.compose.runtime.Composer) composer, i);
                break;
            }
            case 1: {
                AppLocale locale = (AppLocale) this.first;
                RoundtableTopic topic = (RoundtableTopic) this.second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.third;
                ((Integer) changed).getClass();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CardScreens.TopicCard(locale, topic, flag, this.action, callback, (androidx.compose.runtime.Composer) composer, i);
                break;
            }
            default: {
                AppLocale locale = (AppLocale) this.first;
                // The default kind expects the item to be a List and the callback to be a
                // Function1; any other types cause a ClassCastException here.
                List items = (List) this.second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.third;
                ((Integer) changed).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CardScreens.ItemList(locale, items, flag, this.action, callback, (androidx.compose.runtime.Composer) composer, i);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
