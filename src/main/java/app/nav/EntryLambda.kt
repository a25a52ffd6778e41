/*
 * Packs two unrelated callbacks into one class: the constructor chosen fixes kind and which
 * captured objects land in first to fourth, and invoke casts them back by kind. Kind 0 takes a
 * back-stack entry, raises two boolean refs and passes the entry to addImage.popEntry; kind 1
 * takes a graphics layer and sets its scale, alpha and transform origin from captured states.
 */
package app.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.collections.EntryStateStore
import app.ui.ActionContent
import app.ui.AnimatedFloatState
import app.ui.LayerOrigin
import app.ui.OrgContextContinuation
import kotlin.jvm.internal.Ref

/**
 * One-argument callbacks sharing one class; [kind] picks the body.
 */
class EntryLambda : (Any?) -> Unit {
    /**
     * Each constructor sets kind to 0 or 1, and invoke treats any value other than 0 as kind 1.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(
        showGalleryDialog: Ref.BooleanRef,
        showPermissionWarning: Ref.BooleanRef,
        addImage: ActionLambda2,
        flag: Boolean,
        onAddAttachment: EntryStateStore,
    ) {
        kind = 0
        first = showGalleryDialog
        second = showPermissionWarning
        third = addImage
        this.flag = flag
        fourth = onAddAttachment
    }

    constructor(
        flag: Boolean,
        continuation: OrgContextContinuation,
        maxSpeed: MutableState<*>,
        speedWet2Dry: AnimatedFloatState,
        wet2dryTargetAlaphWet: AnimatedFloatState,
    ) {
        kind = 1
        this.flag = flag
        first = continuation
        second = maxSpeed
        third = speedWet2Dry
        fourth = wet2dryTargetAlaphWet
    }

    /**
     * p1 must be a NavBackStackEntry for kind 0 and an ActionContent for kind 1, or the cast
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val showGalleryDialog = first as Ref.BooleanRef
                val showPermissionWarning = second as Ref.BooleanRef
                val addImage = third as ActionLambda2
                val onAddAttachment = fourth as EntryStateStore
                val entry = p1 as NavBackStackEntry
                // Both refs are raised before popEntry runs, so code that reads them during the
                // pop sees true.
                showGalleryDialog.element = true
                showPermissionWarning.element = true
                addImage.popEntry(entry, flag, onAddAttachment)
            }
            else -> {
                val isLandscape = (first as OrgContextContinuation).state
                val maxSpeed = second as MutableState<*>
                val speedWet2Dry = third as State<*>
                val wet2dryTargetAlaphWet = fourth as State<*>
                val layer = p1 as ActionContent

                // when flag is set the values follow the boolean state, otherwise the animated states
                val alphaDry2Wet1 = if (!flag) {
                    (speedWet2Dry.value as Number).toFloat()
                } else {
                    // With flag set, scale is 1 when the state is true and 0.8 otherwise; a false
                    // state shrinks the layer to 80% on both axes.
                    if (isLandscape.value as Boolean) 1f else 0.8f
                }
                layer.scaleX = alphaDry2Wet1
                val alphaWet2Dry1 = if (!flag) {
                    (speedWet2Dry.value as Number).toFloat()
                } else {
                    if (isLandscape.value as Boolean) 1f else 0.8f
                }
                layer.scaleY = alphaWet2Dry1
                val wet2dryTargetAlaphWet2 = if (!flag) {
                    (wet2dryTargetAlaphWet.value as Number).toFloat()
                } else {
                    // With flag set, alpha is 1 or 0, so a false state hides the layer fully;
                    // without flag it follows the second animated state.
                    if (isLandscape.value as Boolean) 1f else 0f
                }
                layer.alpha = wet2dryTargetAlaphWet2
                // The origin comes from maxSpeed's value as a LayerOrigin and is set on every
                // call, whatever flag is.
                layer.transformOrigin = (maxSpeed.value as LayerOrigin).packed
            }
        }
    }
}
