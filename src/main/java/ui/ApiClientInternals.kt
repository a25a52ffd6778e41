package ui

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The library kinds of ApiClient, split off from it: 0 is foundation's internal
 * tapPressTextFieldModifier (a composed modifier that remembers a coroutine scope and the pressed
 * interaction, cancels it on dispose, and installs the tap-and-press pointer handler), 1 is
 * ui-text's internal font span step of AndroidParagraphIntrinsics (it resolves the span style's
 * font through the FontFamily.Resolver, tracks non-final typefaces in TypefaceDirtyTracker, and sets
 * a TypefaceSpan), and 2 draws foundation's internal ContextMenuScope. They copy library internals
 * that no served library exposes (GestureCallbacks, PointerPressHandler, AndroidParagraphIntrinsics,
 * TypefaceResult, ContextMenuScope), so this file stays out of the build. The app's kinds stay in
 * ApiClient.
 */
class ApiClientInternals(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /** Kinds 0 to 2 each pick one body; the others are ApiClient's. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> invokeComposable0(p1, p2, p3)
        1 -> invokeComposable1(p1, p2, p3)
        else -> invokeComposable2(p1, p2, p3)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable0(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val callbacks = payload as GestureCallbacks
        val interactionSource = extra as r.k_2
        val composer2 = composer as s0.f0_2
        composer2.b0(-102778667)
        var scopeSlot = composer2.Q()
        if (scopeSlot === s0.j_2.a) {
            scopeSlot = s0.p_2.o(composer2)
            composer2.l0(scopeSlot)
        }
        val rememberedScope = scopeSlot as CoroutineScope
        var stateSlot = composer2.Q()
        if (stateSlot === s0.j_2.a) {
            stateSlot = s0.p_2.x(null)
            composer2.l0(stateSlot)
        }
        val pressState = stateSlot as s0.v0_2
        val updatedCallbacks = s0.p_2.C(callbacks, composer2)
        val effectKey6 = composer2.f(interactionSource)
        var effectSlot = composer2.Q()
        // The effect object is rebuilt only when interactionSource changes or nothing has been
        // stored yet.
        if (effectKey6 || effectSlot === s0.j_2.a) {
            effectSlot = CallbackLambda(2, pressState, interactionSource)
            composer2.l0(effectSlot)
        }
        s0.p_2.d(interactionSource, effectSlot as CallbackLambda, composer2)
        // The handler is rebuilt when the scope, the interaction source or updatedCallbacks
        // changes. pressState is not a key because it is only created while its slot is still
        // s0.j_2.a.
        val changed4 = composer2.h(rememberedScope) or composer2.f(interactionSource) or composer2.f(updatedCallbacks)
        var handlerSlot = composer2.Q()
        if (changed4 || handlerSlot === s0.j_2.a) {
            handlerSlot = PointerPressHandler(rememberedScope, pressState, interactionSource, updatedCallbacks)
            composer2.l0(handlerSlot)
        }
        // The handler is given updatedCallbacks rather than the raw callbacks captured in payload.
        val handler = handlerSlot as PointerInputEventHandler
        val pointerModifier = c2.g0_2(interactionSource, null, null, handler, 6)
        // This p(false) pairs with the b0 call at the start of this body.
        composer2.p(false)
        return pointerModifier
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable1(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val holder = payload as Spannable
        val context = extra as b3.c_2
        val spanStyle = these as t2.f0_2
        val start = composer as Int
        val end = changedRaw as Int
        val fontFamily = spanStyle.f
        // Only the weight has a non-null default object. The family is passed as is, even when
        // null.
        val fontWeight = spanStyle.c ?: x2.k_2.c
        // A missing style falls back to 0 and missing synthesis to 65535. These are passed to the
        // resolver as the raw ints read here.
        val fontStyle = spanStyle.d?.a ?: 0
        val fontSynthesis = spanStyle.e?.a ?: 65535
        val holder2 = context.b as b3.d_2

        val result = (holder2.e as x2.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface: Typeface
        // x2.q_2 carries the typeface directly in its a field. Any other result goes through
        // holder2.x, and that field is replaced with the new value.
        if (result !is x2.q_2) {
            // keep the non-final result in the tracked list so later changes are noticed
            val tracked = a3.b_2(result, holder2.x)
            holder2.x = tracked
            typeface = tracked.d as Typeface
        } else {
            typeface = result.a as Typeface
        }

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at start or end is
        // not covered by the typeface span. start and end must be valid offsets in holder.
        holder.setSpan(w2.b_2(typeface, 1), start, end, 33)
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable2(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val generator = payload as (o.e_2) -> Any?
        val content = extra as o.d_2
        val composer2 = composer as s0.f0_2

        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, 16 gives false and takes the W branch, while 17 or 0 gives true and renders.
        // Bit 0 is passed on separately.
        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            var builderSlot = composer2.Q()
            if (builderSlot === s0.j_2.a) {
                builderSlot = o.e_2()
                composer2.l0(builderSlot)
            }
            val builder = builderSlot as o.e_2
            // A builder read back from the slot can still hold entries from an earlier call. It is
            // emptied before generator refills it; without this, entries would pile up on every
            // pass.
            builder.a.clear()
            generator.invoke(builder)
            builder.a(content, composer2, 0)
        } else {
            composer2.W()
        }
        return Unit
    }

}
