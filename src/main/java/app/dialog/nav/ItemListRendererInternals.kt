package app.dialog.nav

import l.a1_2
import app.account2.f0_2
import app.account2.k2
import app.account2.v0_2

// Kind 0 of ItemListRenderer (moved here unchanged): navigation-compose's NavHost entry content, a
// copy of its internals (the entry shown under the transition's back stack through
// LocalOwnersProvider). The app uses the real NavHost; this file stays out of the build.
class ItemListRendererInternals : wc.g_2 {
    val variant: Int
    val items: Any?
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val state: v0_2

    constructor(transitionState: a1_2, entry: c5.d_2, stateHolder: f1.e_2, state: v0_2, entries: k2) {
        variant = 0
        items = transitionState
        primary = entry
        secondary = stateHolder
        this.state = state
        tertiary = entries
    }

    override fun h(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as k.l_2
                var entry: c5.d_2? = o1 as c5.d_2
                val composer = o2 as f0_2
                val isCurrent = (items as a1_2).c.value == primary as c5.d_2
                // This only applies when state is false and the entry isn't the transition's
                // current value.
                if (!(state.value as Boolean) && !isCurrent) {
                    val entries = (tertiary as k2).value as List<*>
                    // Use the last matching entry of the back stack
                    entry = entries.lastOrNull { entry == it } as c5.d_2?
                }
                // null means the entry is no longer in the list, so only an empty group is
                // emitted.
                if (entry == null) {
                    composer.b0(105930796)
                } else {
                    composer.b0(-1520603531)
                    v7.a0_2.b(entry, secondary as f1.d_2, c1.p_2.d(-1263531443, EntryContent(entry, scope), composer), composer, 384)
                }
                composer.p(false)
                return ic.a0_2.a
            }
            else -> return ic.a0_2.a
        }
    }
}
