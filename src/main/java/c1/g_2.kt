package c1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.ui5.ReaderTabClick

/**
 * Composable content for one of several callers, chosen by a_3. The constructors store their
 * arguments in c, d and e in different orders, so each branch reads the fields the way its
 * constructor filled them.
 * The library kinds and their constructors stand in g_2Internals.kt, out of the build.
 */
class g_2 : Function2<Any?, Any?, Any?> {
    @JvmField val a_3: Int
    @JvmField val e: Any?
    @JvmField val d: Any?
    @JvmField val c: Any?
    @JvmField val b: Int

    constructor(second: Any?, first: Any?, flags: Int, third: Any?, unused: Int, kind: Int) {
        a_3 = kind
        c = second
        d = first
        b = flags
        e = third
    }

    constructor(second: Any?, first: Any?, third: Any?, flags: Int, kind: Int) {
        a_3 = kind
        c = second
        d = first
        e = third
        b = flags
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (a_3) {
            8 -> {
                val selectedTab = c as String
                val translate = d as Function1<Any?, Any?>
                val onSelect = e as Function1<Any?, Any?>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only when shouldExecute returns true. It receives bit 0 of changed and
                // whether its low two bits differ from 2. Otherwise skipToGroupEnd() is called.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val spacing = 4f
                    val rowModifier = Modifiers.padding(Modifier, spacing)
                    val measurePolicy = Layouts.rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top, composer, 6)
                    val key = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key into an Int by XOR-ing its halves. For example,
                    // 0x0000000100000002 gives 3.
                    val compositeKey = (key xor (key ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = Nodes.materializeModifier(rowModifier, composer)
                    val factory = Nodes.Constructor
                    // Starts the row node: created on first composition, reused afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compositeKey, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(modifier, composer, Nodes.SetModifier)
                    val weight = 1.0f
                    // The weight is fixed at 1.0, so this check always passes, and both tabs get
                    // the same weight.
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val scriptureWeight = Layouts.layoutWeight(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val scriptureSelected = selectedTab == "scripture"
                    val scriptureLabel = translate.invoke("scriptureText") as String
                    val scriptureIcon = Icons.AutoMirrored.Filled.List
                    // The click lambda is cached in the composer slot and rebuilt only when
                    // onSelect changes or the slot is still empty. Each tab reads its own slot, so
                    // the two rememberedValue() calls must keep their order.
                    val scriptureChanged = composer.changed(onSelect)
                    var onScripture = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (scriptureChanged || onScripture === empty) {
                        onScripture = ReaderTabClick(onSelect, 5)
                        composer.updateRememberedValue(onScripture)
                    }
                    AppComposables.ChipButton(scriptureWeight, scriptureSelected, scriptureLabel, scriptureIcon, onScripture as Function0<*>, composer, 0)
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val lecturesWeight = Layouts.layoutWeight(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val lecturesSelected = selectedTab == "lectures"
                    // The lecture count b is appended after a space, e.g. a label of "L" with b =
                    // 3 gives "L 3".
                    val lecturesLabel = "${translate.invoke("companionLectures")} $b"
                    val lecturesIcon = Icons.Filled.Info
                    val lecturesChanged = composer.changed(onSelect)
                    var onLectures = composer.rememberedValue()
                    if (lecturesChanged || onLectures === empty) {
                        onLectures = ReaderTabClick(onSelect, 6)
                        composer.updateRememberedValue(onLectures)
                    }
                    AppComposables.ChipButton(lecturesWeight, lecturesSelected, lecturesLabel, lecturesIcon, onLectures as Function0<*>, composer, 0)
                    // Closes the row node that was started by startReusableNode().
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val locale = c as AppLocale
                val label = d as String
                val onSelect = e as Function1<Any?, Any?>
                val composer = composerArg as Composer
                val changed = ComposeRuntime.updateChangedFlags(1)
                // b is passed as a plain argument here, not as change flags.
                AppComposables.LocaleOption(locale, label, b, onSelect, composer, changed)
            }
            else -> throw IllegalArgumentException("library kind $a_3: see g_2Internals.kt")
        }
        return Unit
    }
}
