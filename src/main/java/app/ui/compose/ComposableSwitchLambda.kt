/*
 * Implements one Function3 object whose fixed indexOrdinal picks which small piece of Compose UI
 * it emits: circular or linear progress indicators, tall or short spacers, single-glyph labels, a
 * J and AI label pair, or a weighted text followed by a dropdown icon. Each branch casts its three
 * arguments to a scope, a Composer and an Int change mask, asks ComposeRuntime.shouldExecute
 * whether to emit, and otherwise calls composer.skipToGroupEnd. Eight branches build a layout node
 * by hand: they compute a modifier, a measure policy, a folded key hash and the current locals,
 * open a reusable node, create or reuse it, write its properties through Nodes in a fixed order,
 * emit one progress indicator as its only child and close the node. Every branch returns Unit, and
 * no state is kept between calls beyond the constructor index.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Nodes
import app.theme.ThemeColors

/**
 * Holds several composable and layout lambda bodies; [indexOrdinal] picks the one to run.
 */
class ComposableSwitchLambda(@JvmField val indexOrdinal: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts p1, p2 and p3 to its own types, so callers must pass arguments that match
     * the index this instance was built with. A mismatch fails with ClassCastException at the
     * first cast. Any index outside 0 to 22, negatives included, runs the else branch, and so
     * do 0 to 4: those library bodies live in ComposableSwitchLambdaInternals.kt, outside the build.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // indexOrdinal is a val, so each instance runs the same branch on every call. Several
        // bodies are exact copies: 5 and 6, 10 and 11, 20 and 22, and 15, 17 and the else branch.
        // Editing one copy leaves the others unchanged, so a visual change meant for all of them
        // has to be made in each.
        when (indexOrdinal) {
            5 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // The second argument is bit 0 of mask, and the third is true unless bits 0
                    // and 4 together read exactly 16. Mask 16 gives 16 and so false, while masks
                    // 0, 1 and 17 give 0, 1 and 17, all true. The result of shouldExecute alone
                    // decides between emitting the indicator and skipping the group.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // The size modifier is built fresh on each emitting call. Every 24 dp and
                        // 28 dp spinner in this class passes 2f in the third slot with 390 and 58
                        // last. The two spinners that take a null modifier in cases 14 and 19 pass
                        // 0.0f with 0 and 63 instead.
                        Material3.circularProgressIndicator(
                            Modifier.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                    } else {
                        // skipToGroupEnd is the only other path, so nothing new is emitted when
                        // shouldExecute is false. The Compose runtime then keeps whatever this
                        // group composed on an earlier pass.
                        composer.skipToGroupEnd()
                    }
                    // Function3 requires an Any? result, and every branch returns Unit, so callers
                    // of invoke get no useful value back.
                    return Unit
            }
            // Case 6 repeats case 5 line for line, including the 24 dp size and the trailing ints.
            6 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        Material3.circularProgressIndicator(
                            Modifier.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    // Returning from inside the when ends invoke here. No code after the when runs
                    // for any branch.
                    return Unit
            }
            7 -> {
                    // Cases 7, 8 and 13 differ only in the glyph passed to Material3.text.
                    val cs = p1 as RowScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // The RowScope label branches use the same 0x11 test as the lazy-item
                    // branches. Case 12 is the exception: it first folds the scope's change state
                    // into the mask.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // The glyph is the only argument that varies among cases 7, 8 and 13. Case
                        // 16 sets a color, weight and family and passes 1572870 and 261946 where
                        // this passes 6 and 262142. So these trailing ints are not shared
                        // constants across every Material3.text call.
                        Material3.text(
                            "✓",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            8 -> {
                    // The multiplication sign here and the heavy cross in case 13 are different
                    // characters. A search or comparison for one does not match the other.
                    val cs = p1 as RowScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        Material3.text(
                            "×",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else { composer.skipToGroupEnd()
                    }
                    // Same Unit result as every other branch.
                    return Unit
            }
            9 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // Everything from here to endNode runs only on the emitting path. The skip
                    // path therefore never opens a node it would have to close.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // base is the bare Modifier companion. It seeds both the box modifier and,
                        // separately, the child's size, so the child does not inherit the box's
                        // fill or padding.
                        val base = Modifier
                        // fillMaxWidth(1.0f) takes the full incoming width before padding(20.dp)
                        // insets all four sides. On a 360 dp width the content area is 320 dp
                        // wide, and it is 40 dp shorter than the box.
                        val modifier: Modifier = base.fillMaxWidth(1.0f).padding(20f.dp)
                        // The policy from maybeCachedBoxMeasurePolicy with Alignment.Center and
                        // false is only computed here. It is first used by the SetMeasurePolicy
                        // write below, which decides how the spinner child is placed.
                        val measurePolicy: MeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        // Read before startReusableNode, like the locals and the materialized
                        // modifier. All values the node writes need are therefore ready before the
                        // node is opened.
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        // Folds the 64-bit compositeKeyHashCode into an Int. For
                        // 0x0000_0001_0000_0002 the xor with the upper half gives
                        // 0x0000_0001_0000_0003, and toInt keeps 3.
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        // currentCompositionLocalMap is captured at this point in composition and
                        // handed to the node through SetResolvedCompositionLocals.
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        // materializeModifier takes the composer, so the modifier is resolved
                        // against the current composition. It is applied last, through
                        // SetModifier.
                        val materialized: Modifier = Nodes.materializeModifier(modifier, composer)
                        // The factory is used only on the inserting path, where createNode
                        // receives it. When an existing node is reused, it is never called.
                        val factory = Nodes.Constructor
                        // startReusableNode opens the node that composer.endNode() closes after the
                        // child, so the two must stay paired.
                        composer.startReusableNode()
                        // Exactly one of createNode with the factory or useNode runs, chosen by
                        // inserting. Both come before the property writes below.
                        if (composer.inserting) {
                            // On a first composition, createNode registers a new node built by the
                            // factory. The writes that follow give it its initial values.
                            composer.createNode(factory)
                        } else {
                            // useNode steps onto the node left by an earlier composition, and the
                            // writes below then apply to that existing node.
                            composer.useNode()
                        }
                        // Each Nodes.set pairs a value with a key from Nodes. Every branch that
                        // emits a node keeps these five writes in this same order.
                        Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        // The 28 dp spinner is emitted after the node is created or reused and
                        // before endNode, which makes it the box's only child. Moving it after
                        // endNode would emit it as a sibling of the box instead.
                        Material3.circularProgressIndicator(
                            base.size(28f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        // endNode stays inside the same if branch as startReusableNode. The skip
                        // path opens nothing, so it must close nothing.
                        composer.endNode()
                    } else {
                        // When skipped, neither startReusableNode nor endNode runs. The group
                        // stays balanced on both paths.
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            10 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // A Spacer 100 dp tall with no width set. Case 11 is identical, and case
                        // 21 uses 20 dp.
                        Layouts.spacer(
                            Modifier.height(100f.dp),
                            composer
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            11 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        Layouts.spacer(
                            Modifier.height(100f.dp),
                            composer
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            12 -> {
                    // cs is used in this branch, through weight, unlike the other RowScope
                    // branches. That is why its change state matters below.
                    val cs = p1 as RowScope
                    val composer = p2 as Composer
                    var mask = p3 as Int
                    // p1 is read below through weight(1.0f), so its change state is resolved and
                    // checked as in case 0.
                    if ((mask and 6) == 0) {
                        // This runs only when bits 1 and 2 are both clear. A changed scope ORs in
                        // 4 and an unchanged one ORs in 2, so mask 16 becomes 20 or 18. A caller
                        // that already set either bit keeps its own value.
                        mask = mask or if (composer.changed(cs)) 4 else 2
                    }
                    // The test now covers bits 0, 1 and 4 (0x13). For 18, masking gives 18 and the
                    // third argument is false. For 20, masking gives 16 and it is true. So only
                    // the mask with a changed RowScope reports true, given that bit 0 is clear.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x13) != 18)) {
                        // weight(1.0f) is taken from the RowScope receiver, so the text gets the
                        // row width left after the unweighted icon is measured. TextAlign.Start
                        // keeps the words at the start edge of that space.
                        Material3.text(
                            "Hora Indonesia",
                            with(cs) { Modifier.weight(1.0f) },
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Start,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            261116
                        )
                        // ArrowDropDown is passed with a null content description and no modifier.
                        // Being unweighted, it is measured at its own size before the weighted
                        // text, even though it is emitted after it.
                        Material3.icon(
                            Icons.Filled.ArrowDropDown,
                            null,
                            null,
                            0L,
                            composer,
                            48,
                            12
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            13 -> {
                    val cs = p1 as RowScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // Same single-glyph body as cases 7 and 8.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        Material3.text(
                            "✕",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            14 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // padding(24.dp) follows fillMaxWidth, so on a 360 dp width the content
                        // area is 312 dp.
                        val pad: Modifier = Modifier.fillMaxWidth(1.0f).padding(24f.dp)
                        // Cases 14 and 19 differ only in the padding, 24 here and 28 there, and
                        // both give the child Material3.circularProgressIndicator default arguments.
                        val rowPolicy: MeasurePolicy = Layouts.rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
                        // The measure policy here comes from Layouts.rowMeasurePolicy, which takes
                        // the composer and is called before compositeKeyHashCode. The remaining
                        // node steps match case 9, including the fixed write order.
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        // Same 64-to-32-bit fold as case 9, taken at this branch's own position in
                        // composition.
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(pad, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(rowPolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        // A null modifier and 0.0f replace the 24 dp size and 2f of the box cases.
                        // 0 and 63 stand in for 390 and 58, so this spinner's size comes from
                        // Material3's own handling of those arguments.
                        Material3.circularProgressIndicator(
                            null,
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            63
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            15 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // The body matches case 9 except for 18 dp padding and a 24 dp child. Case 17
                    // and the else branch repeat it exactly.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        val base = Modifier
                        val modifier: Modifier = base.fillMaxWidth(1.0f).padding(18f.dp)
                        val measurePolicy: MeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(modifier, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        Material3.circularProgressIndicator(
                            base.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            16 -> {
                    val cs = p1 as RowScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // Emits three children into the row in order: an accented bold serif J, a 5 dp
                    // gap and plain AI text.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // ThemeColors.accent, FontWeight.Bold and FontFamily.Serif fill the third,
                        // fifth and sixth slots. The plain labels leave those as 0L and null.
                        Material3.text(
                            "J",
                            null,
                            ThemeColors.accent,
                            0L,
                            FontWeight.Bold,
                            FontFamily.Serif,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            1572870,
                            0,
                            261946
                        )
                        // Only a width is set, so inside the row this spacer adds a 5 dp gap
                        // between the two texts.
                        Layouts.spacer(
                            Modifier.width(5f.dp),
                            composer
                        )
                        Material3.text(
                            "AI",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            17 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // Same as case 15: an 18 dp padded full-width box holding a 24 dp spinner.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        val base = Modifier
                        val modifier: Modifier = base.fillMaxWidth(1.0f).padding(18f.dp)
                        val measurePolicy: MeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(modifier, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        Material3.circularProgressIndicator(
                            base.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            18 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // The only linear indicator in this class. It gets fillMaxWidth(1.0f) and
                        // zero values, with 6 as its single trailing int, and no wrapping node is
                        // built around it.
                        Material3.linearProgressIndicator(
                            Modifier.fillMaxWidth(1.0f),
                            0L,
                            0L,
                            0,
                            0.0f,
                            composer,
                            6
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            19 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // With 28 dp padding, a 360 dp width leaves 304 dp of content. Apart from
                        // this value, the body matches case 14.
                        val pad: Modifier = Modifier.fillMaxWidth(1.0f).padding(28f.dp)
                        val rowPolicy: MeasurePolicy = Layouts.rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(pad, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(rowPolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        Material3.circularProgressIndicator(
                            null,
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            63
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            20 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        val base = Modifier
                        // No padding is applied, so the box content spans the full incoming width.
                        // Case 22 repeats this body.
                        val modifier: Modifier = base.fillMaxWidth(1.0f)
                        val measurePolicy: MeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(modifier, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        Material3.circularProgressIndicator(
                            base.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            21 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        // Only 20 dp tall, a fifth of the 100 dp spacers in cases 10 and 11.
                        Layouts.spacer(
                            Modifier.height(20f.dp),
                            composer
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            22 -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // Same box-with-spinner steps as case 20, with no padding.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        val base = Modifier
                        val modifier: Modifier = base.fillMaxWidth(1.0f)
                        val measurePolicy: MeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(modifier, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        Material3.circularProgressIndicator(
                            base.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
            else -> {
                    val lo = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // This body is identical to cases 15 and 17, so any index routed here renders
                    // an 18 dp padded box with a 24 dp spinner. It also casts p1 to LazyItemScope,
                    // so such calls need lazy-item arguments.
                    if (ComposeRuntime.shouldExecute(composer, mask and 1, (mask and 0x11) != 16)) {
                        val base = Modifier
                        val modifier: Modifier = base.fillMaxWidth(1.0f).padding(18f.dp)
                        val measurePolicy: MeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized: Modifier = Nodes.materializeModifier(modifier, composer)
                        val factory = Nodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                        Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                        Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                        Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                        Nodes.set(materialized, composer, Nodes.SetModifier)
                        Material3.circularProgressIndicator(
                            base.size(24f.dp),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
            }
        }
    }
}
