/*
 * Applies a fill or stroke style to the text paint whenever the span updates its draw state. g_2.a
 * maps to fill, and h_2's width, miter, join and cap map onto a stroke.
 */
package ui.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import r1.e_2
import r1.g_2
import r1.h_2

class DrawStyleSpan(val style: e_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        paint ?: return

        when (style) {
            g_2.a -> paint.style = Paint.Style.FILL
            is h_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.a
                paint.strokeMiter = style.b
                // Join and cap are stored as their int codes
                paint.strokeJoin = when (style.d) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Codes outside 0 to 2 fall back to MITER for the join and BUTT for the cap.
                paint.strokeCap = when (style.c) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already on the paint, so the stroke is drawn without one.
                paint.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
