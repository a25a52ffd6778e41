/*
 * Wraps two unrelated behaviours behind one ValueCallback, and which constructor ran is recorded
 * in kind. One mode attaches a lifecycle observer built from an entry, its list and the flag, then
 * returns a ScopeKey holding the entry and that observer. The other mode runs one of two
 * no-argument callbacks, chosen by preferFirst.
 */
package app.dialog.nav

import app.nav.NavBackStackEntry
import app.ui.NoArgCallback
import app.ui.ScopeKey
import app.ui.ValueCallback

class DialogEffectCallback : ValueCallback<Any> {
    val kind: Int
    val preferFirst: Boolean
    val first: Any
    val second: Any

    constructor(preferFirst: Boolean, onFirst: NoArgCallback, onSecond: NoArgCallback) {
        this.kind = 1
        this.preferFirst = preferFirst
        this.first = onFirst
        this.second = onSecond
    }

    constructor(entry: NavBackStackEntry, entries: List<NavBackStackEntry>, preferFirst: Boolean) {
        this.kind = 0
        this.first = entry
        this.preferFirst = preferFirst
        this.second = entries
    }

    /**
     * The passed value is ignored in both modes, so the result depends only on what the
     * constructor stored.
     */
    override fun invoke(`value`: Any): Any {
        return when (this.kind) {
            0 -> {
                val entry = this.first as NavBackStackEntry
                val entries = this.second as List<NavBackStackEntry>
                val observer = LocaleFunction(entry, entries, preferFirst)
                entry.lifecycle.addObserver(observer)
                ScopeKey(1, entry, observer)
            }

            else -> {
                val onFirst = this.first as NoArgCallback
                val onSecond = this.second as NoArgCallback
                if (this.preferFirst) {
                    onFirst.invoke()
                } else {
                    onSecond.invoke()
                }
                Unit
            }
        }
    }
}
