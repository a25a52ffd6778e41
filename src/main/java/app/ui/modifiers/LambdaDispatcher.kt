/*
 * Turns a captured target and a branch number into a one-argument function, so one class can stand
 * in for many small callbacks. Each call casts the target and the argument to the types its branch
 * expects, runs that branch, and returns either a value or Unit. Most branches forward to the
 * target's own methods. Kind 19 builds further instances of itself to walk a tree recursively.
 */
package app.ui.modifiers

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

import com.google.common.util.concurrent.ListenableFuture

import animation.FloatSource
import callbacks.TraversalCallback
import channels.SignalChannel
import collection.ElementList
import collection.ElementLookup
import collection.ElementMap
import collection.ElementSet
import color.LabComponents
import colorspace.ColorSpaceRef
import colorspace.SpaceCatalog
import dimens.ShadowDefaults
import dispatch.DispatchTask
import dispatch.EventDispatcher
import drawing.PaintScope
import drawutil.CanvasStates
import effects.DisposeAction
import graphics.ColorFactory
import graphics.LayerModifierNode
import graphics.LayerProperties
import graphics.PackedColor
import holders.ValueHolder
import input.InputEvent
import input.InputReceiver
import interop.InteropHolder
import layers.RenderLayer
import layout.InsetsRulers
import layout.RectRulers
import layout.SideRulers
import measurement.MeasurementClient
import modifier.ModifierItem
import node.LineRegistry
import node.LinesOwner
import node.NodeDrawScope
import node.OwnedHolder
import node.RulerScope
import node.Traversal
import node.TraversalAction
import platform.FrameSignal
import platform.HolderRegistry
import platform.InsetsNode
import platform.LayerDrawHook
import platform.SemanticsText
import platform.ViewController
import pointer.PointerChange
import pointer.PointerHandler
import render.RenderContext
import runtime.EffectScope
import runtime.MutableValueState
import semantics.PropertyReceiver
import semantics.RoleValue
import semantics.SemanticsItem
import semantics.SemanticsProps
import shadow.ShadowSpec
import traversal.TraversableNode
import vectors.GrowableVector
import blocks.DrawBlock

/**
 * The kind chosen at construction decides what the target must be; the cast in that branch fails
 * if the pair does not match.
 */
class LambdaDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The casts are unchecked until run, so a mismatched target or argument throws
     * ClassCastException here, and any kind not listed below falls through to the pointer branch
     * at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The waiting party is failed with the cause and then cleared, so a second invocation
            // finds null and does nothing.
            0 -> {
                val cause = p1 as Throwable?
                val continuation = target as OrgContextContinuation
                continuation.waiter?.fail(cause)
                continuation.waiter = null
                Unit
            }

            1 -> {
                val surface = p1 as TrackedEvent
                val controller = target as EventDispatcher
                // The event is not handled inline: it is wrapped in a task and runs later on
                // whatever thread the controller's executor uses.
                controller.executor().execute(DispatchTask(controller, surface, 0))
                Unit
            }

            // Kinds 2 to 4 render one element for a collection's toString; an element that is the
            // collection itself, by identity, prints as "(this)" instead of recursing back into
            // the same toString.
            2 -> if (p1 !== (target as ElementList)) p1.toString() else "(this)"
            3 -> if (p1 !== (target as ElementSet)) p1.toString() else "(this)"
            4 -> if (p1 !== (target as ElementMap)) p1.toString() else "(this)"
            5 -> {
                val node = p1 as LinesOwner
                val registry = target as LineRegistry
                // A place order of Int.MAX_VALUE marks a node that is not placed, and such a node
                // contributes no lines.
                if (node.placeOrder() != Int.MAX_VALUE) {
                    // Stale lines are recomputed before their values are read, so the registry
                    // never records outdated positions.
                    if (node.alignmentLines().dirty) {
                        node.refresh()
                    }
                    for ((key, value) in node.alignmentLines().lineValues.entries) {
                        // The node's own lines are recorded first, against its inner coordinator.
                        LineRegistry.record(
                            registry,
                            key,
                            value,
                            node.innerCoordinator()
                        )
                    }
                    // Walk outwards until the registry owner's inner coordinator is reached
                    var currentNode = node.innerCoordinator().outer!!
                    // The owner's inner coordinator must lie on this outer chain; otherwise the
                    // walk reaches a null outer and the !! throws.
                    while (currentNode != (registry.owner as LinesOwner).innerCoordinator()) {
                        for (k in registry.linesOf(currentNode).keys) {
                            LineRegistry.record(
                                registry,
                                k,
                                registry.valueOf(currentNode, k),
                                currentNode
                            )
                        }
                        currentNode = currentNode.outer!!
                    }
                }
                Unit
            }

            6 -> {
                val traceType = p1 as ModifierItem
                (target as GrowableVector).add(traceType)
                // Returns true after every append.
                true
            }

            7 -> {
                val event = p1 as InputReceiver
                // The receiver's own return value becomes this call's result.
                event.receive((target as InputEvent).payload)
            }

            8 -> {
                val nodeCoordinator = p1 as RulerScope
                val insetsNode = (target as InsetsNode).host
                val androidInsetsListener = insetsNode.getInsetsListener()

                // When no side is observed, no ruler is provided at all, including the rectangle
                // rulers below.
                if (androidInsetsListener.observedSides.count() > 0) {
                    val sideTable = InsetsRulers.table
                    val size = nodeCoordinator.coordinates().size()
                    val sideInsets = androidInsetsListener.sideInsets
                    // The size packs width in the high 32 bits and height in the low 32. For
                    // example, 0x0000043800000780 gives width 1080 and height 1920.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xFFFFFFFFL).toInt()

                    // Provide the ruler values of every side from its current insets
                    for (side in InsetsRulers.sides) {
                        val insets = sideInsets.get(side)!!
                        val rulers = side as SideRulers
                        InsetsRulers.provide(nodeCoordinator, rulers.firstRuler, insets.firstValue, width, height)
                        // Source and target rulers only get values while that side is animating;
                        // the first and second rulers always get them.
                        if (insets.isAnimating.value) {
                            InsetsRulers.provide(nodeCoordinator, insets.sourceRuler, insets.sourceValue, width, height)
                            InsetsRulers.provide(nodeCoordinator, insets.targetRuler, insets.targetValue, width, height)
                        }
                        InsetsRulers.provide(nodeCoordinator, rulers.secondRuler, insets.secondValue, width, height)
                    }

                    val k0Set = androidInsetsListener.rectStates
                    if (k0Set.isNotEmpty()) {
                        val cutouts = androidInsetsListener.rectRulers
                        val elements = k0Set.content
                        val size2 = k0Set.size
                        // States and rulers are paired by index, so rectRulers must hold at least
                        // as many entries as rectStates.
                        for (i in 0 until size2) {
                            val boxedRect = elements[i] as MutableValueState<*>
                            val windowInsets = cutouts.get(i) as RectRulers
                            val r = boxedRect.value as Rect

                            // Each rectangle edge is passed on as it is, in pixels, with no
                            // scaling.
                            nodeCoordinator.provide(windowInsets.left(), r.left)     // Left edge
                            nodeCoordinator.provide(windowInsets.top(), r.top)      // Top edge
                            nodeCoordinator.provide(windowInsets.right(), r.right)    // Right edge
                            nodeCoordinator.provide(windowInsets.bottom(), r.bottom)   // Bottom edge
                        }
                    }
                }
                Unit
            }

            9 -> {
                val snapshot = p1 as SemanticsItem
                (target as ElementLookup).find(snapshot.key)
            }

            10 -> {
                val snapshot = p1 as SemanticsItem
                SemanticsText.describe(snapshot, target as Resources)
            }

            11 -> {
                p1 as EffectScope?
                val controller = target as ViewController
                DisposeAction(controller, 8)
            }

            12 -> {
                // Only the caller that flips the flag from false to true offers a signal. Further
                // calls do nothing until something clears the flag, so bursts of requests become
                // one signal.
                if (FrameSignal.requested.compareAndSet(false, true)) {
                    (target as SignalChannel).offer(Unit)
                }
                Unit
            }

            13 -> {
                val mgr = p1 as PaintScope
                val hook = target as LayerDrawHook
                val canvas = mgr.drawContext().canvas()
                val onDraw = hook.onDraw
                // With no draw hook set, nothing is drawn into the layer.
                if (onDraw != null) {
                    onDraw.invoke(canvas, mgr.drawContext().layer as RenderLayer?)
                }
                Unit
            }

            14 -> {
                val it = p1 as InteropHolder
                val pending = it.pendingRelease
                // A pending release is carried out before the holder leaves the registry.
                if (pending != null) {
                    it.release(pending)
                    it.pendingRelease = null
                }
                val registry = target as HolderRegistry
                val list = registry.holders
                val elements = list.content
                val count = list.size
                // Position of this holder in the registry, or -1 when absent
                var index = 0
                while (true) {
                    if (index >= count) {
                        index = -1
                        break
                    }
                    // Matching uses equals, so the first equal holder is removed and any later
                    // duplicates stay.
                    if (elements[index] as OwnedHolder? == it) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    list.removeAt(index)
                }
                // The empty callback runs whenever the list ends up empty, even when this holder
                // was not found in it.
                if (list.size == 0) {
                    registry.onEmpty.invoke()
                }
                Unit
            }

            15 -> {
                val cause = p1 as Throwable?
                (target as ListenableFuture<*>).cancel(false)
                Unit
            }

            16 -> {
                p1 as Context
                val context = target as Context
                // The measurement manager comes from the captured context, not from the argument.
                MeasurementClient(MeasurementManager.get(context))
            }

            17 -> {
                (p1 == target)
            }

            18 -> {
                // Lightness and alpha are clamped to 0 to 1, and the two opposing axes to -0.5 to
                // 0.5. For example, greenRed 0.7 becomes 0.5 and alpha -0.2 becomes 0.
                val textValues = p1 as LabComponents
                // Clamp every component to its valid range
                var lightness = textValues.lightness
                if (lightness < 0.0f) {
                    lightness = 0.0f
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f
                }
                var greenRed = textValues.greenRed
                if (greenRed < -0.5f) {
                    greenRed = -0.5f
                }
                if (greenRed > 0.5f) {
                    greenRed = 0.5f
                }
                var blueYellow = textValues.blueYellow
                if (blueYellow < -0.5f) {
                    blueYellow = -0.5f
                }
                if (blueYellow > 0.5f) {
                    blueYellow = 0.5f
                }
                var alpha = textValues.alpha
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }
                // The color is built in the Lab space and then converted into the target color
                // space, and the packed result is wrapped.
                val primaryValues = PackedColor.convert(
                    ColorFactory.fromComponents(lightness, greenRed, blueYellow, alpha, SpaceCatalog.labSpace),
                    target as ColorSpaceRef
                )
                PackedColor(primaryValues)
            }

            19 -> {
                val node = p1 as TraversableNode
                // A detached node has its whole subtree skipped.
                if (!node.modifierNode.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val inserting = node.pendingChild
                    inserting?.let {
                        // A new kind-19 dispatcher is applied to the pending child first, which
                        // clears that child's own pending links. Its descendants are visited only
                        // if that visit returns ContinueTraversal.
                        val lambda = LambdaDispatcher(target as TraversalCallback, 19)
                        if (lambda.invoke(inserting) == TraversalAction.ContinueTraversal) {
                            Traversal.visitDescendants(
                                inserting,
                                lambda
                            )
                        }
                    }
                    // The links are cleared after processing, so a later traversal does not visit
                    // the same pending child again.
                    node.pendingChild = null
                    node.pendingParent = null
                    TraversalAction.ContinueTraversal
                }
            }

            20 -> {
                val drawScope = p1 as NodeDrawScope
                val lambda = target as DrawBlock
                lambda.invoke(drawScope)
                // finish runs only after the block returns, so it sees everything the block drew.
                drawScope.finish()
                Unit
            }

            21 -> {
                val layer = p1 as LayerProperties
                val edgeValues = target as ShadowSpec
                val ed = ShadowDefaults.elevation
                // The default elevation is scaled by density. For example, a scale of 2 and an
                // elevation of 4 give 8.
                layer.setShadowElevation(layer.density.scale() * ed)
                layer.setShape(edgeValues.shape)
                layer.setClip(edgeValues.clip)
                layer.setAmbientShadowColor(edgeValues.ambientColor)
                layer.setSpotShadowColor(edgeValues.spotColor)
                Unit
            }

            22 -> {
                val layer = p1 as LayerProperties
                val defaults = target as LayerModifierNode
                layer.setScaleX(defaults.scaleX)
                layer.setScaleY(defaults.scaleY)
                layer.setAlpha(defaults.alpha)
                layer.setShadowElevation(defaults.shadowElevation)
                val cameraDistance = defaults.cameraDistance
                // The camera distance and the compositing strategy are written as fields, so their
                // change bits are set by hand, and only when the value really differs.
                if (layer.cameraDistance != cameraDistance) {
                    layer.changedFlags = layer.changedFlags or 0x800
                    layer.cameraDistance = cameraDistance
                }
                layer.setTransformOrigin(defaults.transformOrigin)
                layer.setShape(defaults.shape)
                layer.setClip(defaults.clip)
                layer.setAmbientShadowColor(defaults.ambientShadowColor)
                layer.setSpotShadowColor(defaults.spotShadowColor)
                val strategy = defaults.compositingStrategy
                if (layer.compositingStrategy != strategy) {
                    layer.changedFlags = layer.changedFlags or 0x80000
                    layer.compositingStrategy = strategy
                }
                Unit
            }

            23 -> {
                // Applies the captured role's value to the receiver.
                SemanticsProps.applyRole(p1 as PropertyReceiver, (target as RoleValue).value)
                Unit
            }

            24 -> {
                // The captured string is applied as the label.
                SemanticsProps.applyLabel(p1 as PropertyReceiver, target as String)
                Unit
            }

            25 -> {
                (p1 as MutableList<Float>).add((target as FloatSource).invoke() as Float)
                true
            }

            26 -> {
                val draw = p1 as PaintScope
                val anim = target as RenderLayer
                val image = anim.outlinePath
                // A path clip is used only when clipping is on, the outline is a path, and a path
                // exists; in every other case the content is drawn unclipped.
                if (anim.clipEnabled && anim.pathOutline && image != null) {
                    val scope = draw.drawContext()
                    // The saved state is restored in finally, so a throwing drawContent still
                    // leaves the canvas as it was before this draw.
                    val countBeforeDraw = scope.captureState()
                    scope.canvas().save()
                    try {
                        val canvas = (scope.owner as ValueHolder).value as RenderContext
                        canvas.canvas().clipPath(image)
                        anim.drawContent(draw)
                    } finally {
                        CanvasStates.restore(scope, countBeforeDraw)
                    }
                } else {
                    anim.drawContent(draw)
                }
                Unit
            }

            else -> {
                // Every kind not listed above lands here. The handler processes the change first,
                // then the optional listener sees the same change.
                val pair = p1 as PointerChange
                val swipe = target as PointerHandler
                swipe.handle(pair)
                val spring = swipe.listener
                spring?.invoke(pair)
                Unit
            }
        }
    }
}
