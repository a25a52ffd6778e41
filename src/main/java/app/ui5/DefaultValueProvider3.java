/*
 * Supplies initial values through a no-argument Function0, with the value picked by kind. Kind 20
 * builds a LazyListState at the top of the list. Kind 21 looks up a non-public SQLiteDatabase
 * method by reflection. Kind 19 and every unlisted kind throw. Kinds 0 to 20 that return a value
 * build a new object on each call, so two callers of one instance get separate states.
 */
package app.ui5;

import android.database.sqlite.SQLiteDatabase;
import androidx.compose.foundation.lazy.LazyListState;
import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

/**
 * kind selects the value returned. Kinds 0 to 18 wrap a fixed starting value through mutableStateOf.
 * The library kinds 22 to 28, the default branch and the constructor over ObjectSerializer stand
 * in DefaultValueProvider3Internals.java, out of the build.
 */
public final class DefaultValueProvider3 implements Function0 {

    public final int kind;

    public DefaultValueProvider3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Stays null unless the reflective lookup in kind 21 succeeds, so kind 21 returns null on
        // any failure.
        Method result = null;
        switch (kind) {
            case 0: return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 1: return ComposeRuntime.mutableStateOf(null);
            case 2: return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 3: return ComposeRuntime.mutableStateOf("");
            case 4: return ComposeRuntime.mutableStateOf("");
            case 5: return ComposeRuntime.mutableStateOf("");
            case 6: return ComposeRuntime.mutableStateOf("");
            // Kinds 7, 10, 13 and 17 start from a non-empty string, unlike the empty strings of
            // kinds 3 to 6, 8, 9 and 15.
            case 7: return ComposeRuntime.mutableStateOf("private");
            case 8: return ComposeRuntime.mutableStateOf("");
            case 9: return ComposeRuntime.mutableStateOf("");
            case 10: return ComposeRuntime.mutableStateOf("view");
            case 11: return ComposeRuntime.mutableStateOf(null);
            case 12: return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 13: return ComposeRuntime.mutableStateOf("sermon");
            case 14: return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 15: return ComposeRuntime.mutableStateOf("");
            case 16: return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 17: return ComposeRuntime.mutableStateOf("week");
            case 18: return ComposeRuntime.mutableStateOf(null);
            // Kind 19 yields no value; calling it always throws IllegalStateException.
            case 19: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // First visible item index 0 and scroll offset 0, so a list using this state starts at
            // the top.
            case 20: return new LazyListState(0, 0);
            case 21:
                try {
                    // Null parameter types select the no-argument overload; setAccessible lets the
                    // non-public method be invoked later.
                    Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    m.setAccessible(true);
                    result = m;
                } catch (Throwable ignored) {
                }
                return result;
            default:
                // Kinds 22 to 28 and every other kind were library bodies (Room's transaction
                // session lookup, kotlinx.serialization descriptors): see
                // DefaultValueProvider3Internals.java.
                throw new IllegalArgumentException("library kind " + kind + ": see DefaultValueProvider3Internals.java");
        }
    }
}
