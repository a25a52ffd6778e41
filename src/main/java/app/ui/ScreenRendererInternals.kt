/*
 * Acts as a two-argument function whose work is picked by selector and fed by three captured
 * values. Kinds 0 and 1 call a render function with the composer from p1. Kind 2 launches an
 * animation coroutine toward a float target. Kind 3 emits a box layout node whose layout results
 * go to a remembered callback. Kind 4 applies one scroll step. Only kind 3 reads p2, as change
 * bits; every kind returns Unit, and selectors outside 0 to 4 throw IllegalArgumentException.
 */
package app.ui

import app.animation.MotionSpec
import app.compose.CoroutineScope
import app.coroutines.Coroutines
import app.dialog.nav.AnimationContinuation
import app.layout.BoxLayout
import app.measure.LayoutCallbacks
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.Modifier
import app.node.ComposeNodeSetters
import app.paint.PaintSource
import app.account2.Composables
import app.account2.Composer
import app.account2.ComposerCompanion
import app.account2.MutableState
import app.colors.ColorRole
import app.scroll.ScrollLogic
import app.scroll.ScrollSession
import app.ui.screen.ActionButtonComposable
import app.ui2.ComposableLambda
import app.viewer.ViewerState
import kotlin.jvm.internal.Ref

/**
 * The library kinds of ScreenRenderer (0 to 4), split off from it, their lines as the first commit
 * has them: 0 and 1 restart material3-internal composables over state holders no served library
 * exposes (ViewerState is material3's internal anchored-drag state with its Animatable), 2 launches
 * the copied navigation/material3 animation coroutine (AnimationContinuation, itself left out), 3 is a
 * library box that reports its layout coordinates into a state (an anchor's bounds), 4 is an
 * animate() step of foundation's internal ScrollingLogic (semanticsScrollBy). No served library
 * lets the app reach them, so this file stays out of the build. The app's kinds (5 to 15 and the
 * default) stand in ScreenRenderer.kt.
 */
class ScreenRendererInternals(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Each kind casts the captured values to its own types, so a selector paired with captures of
     * other types fails with a ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                // Kinds 0 and 1 ignore p2 and pass the constant 385 through updateChangedFlags,
                // rather than any bits from the caller.
                ChatIcons.render(
                    firstArg as Modifier,
                    secondArg as ActionButtonComposable,
                    thirdArg as ComposableLambda,
                    p1 as Composer,
                    Composables.updateChangedFlags(385),
                )
            }
            1 -> {
                ColorRole.render(
                    firstArg as ViewerState,
                    secondArg as PaintSource,
                    thirdArg as ComposableLambda,
                    p1 as Composer,
                    Composables.updateChangedFlags(385),
                )
            }
            2 -> {
                val scope = firstArg as CoroutineScope
                val spec = secondArg as MotionSpec
                val viewerState = thirdArg as ViewerState
                val value = p1 as Float
                // The job returned by launch is dropped, and the kind returns Unit at the end of
                // invoke, so a caller gets no handle to the animation from this call.
                Coroutines.launch(
                    scope,
                    null,
                    null,
                    AnimationContinuation(value, spec, viewerState, null),
                    3,
                )
            }
            3 -> {
                val modifier = firstArg as Modifier
                val pageRange = secondArg as MutableState
                val content = thirdArg as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits of changed decide this call. For example, changed = 2
                // passes 0 and false; changed = 3 passes 1 and true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var rememberedValue = composer.rememberedValue()
                    // The callback is built only when the slot still holds the empty marker. It is
                    // then kept on later passes and stays bound to the pageRange captured on the
                    // first pass.
                    if (rememberedValue === ComposerCompanion.empty) {
                        rememberedValue = StateUpdateCallback(
                            1,
                            pageRange,
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered callback is attached through onLayout on top of the caller's
                    // modifier. ComposedModifier.create then resolves that chain against the
                    // composer before it is set on the node.
                    val composed = LayoutCallbacks.onLayout(
                        modifier,
                        rememberedValue as (Any?) -> Any?,
                    )
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.locals()
                    val resolved = ComposedModifier.create(composed, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    // The node is started, created on first insertion or reused otherwise. Its
                    // measure policy, locals, key hash, apply check and modifier are set before
                    // content composes into it, and end(true) closes it.
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(policy, composer, ComposeNodeSetters.measurePolicy)
                    Composables.set(locals, composer, ComposeNodeSetters.locals)
                    Composables.set(keyHash, composer, ComposeNodeSetters.keyHash)
                    Composables.setDefault(composer, ComposeNodeSetters.applyCheck)
                    Composables.set(resolved, composer, ComposeNodeSetters.modifier)
                    content.invoke(composer, 0)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                // Kind 3 returns here, while the other kinds fall through to the shared return at
                // the end.
                return Unit
            }
            4 -> {
                val measure = firstArg as Ref.FloatRef
                val logic = secondArg as ScrollLogic
                val session = thirdArg as ScrollSession
                val value = p1 as Float
                // Only the part not yet consumed is dispatched. For example, with measure at 10
                // and value 25, an offset for 15 is sent.
                val offset = logic.toOffset(logic.reverseIfNeeded(value - measure.element))
                val sessionLogic = session.logic
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat(sessionLogic.dispatchScroll(sessionLogic.scrollScope, offset, 1)),
                )
                // The consumed amount gets the same reversal and is added, so measure tracks the
                // total applied. If 12 of the 15 are consumed, measure becomes 22, and a later
                // call with 25 sends only 3.
                measure.element += consumed
            }
            else -> throw IllegalArgumentException("app kind $selector: see ScreenRenderer.kt")
        }
        return Unit
    }
}
