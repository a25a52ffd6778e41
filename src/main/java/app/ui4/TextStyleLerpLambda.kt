/*
 * Builds a style from two n0 values, `from` and `to`, and passes it with a content color to
 * c0_2.b. Each invocation reads one fraction from fractionState and uses it for every per-property
 * combination: first the span part (`a` of each n0), then the paragraph part (`b`). The two
 * results form a new n0. When animate is true, that n0 also goes through n0.a with a value read
 * from shadowState, and colorState supplies the color on every run. The three state fields are
 * only read here.
 */
package app.ui4

import com.google.android.gms.internal.firebase_auth_api.d9_2
import l.q1_2
import p1.m0
import p1.q0_2
import app.account2.k2
import app.codec.g0_2
import app.codec.n0

class TextStyleLerpLambda(
    val from: n0,
    val to: n0,
    fractionState: q1_2,
    colorState: q1_2,
    val animate: Boolean,
    shadowState: q1_2,
    val content: wc.f_2,
    val overlay: z_2,
) : wc.e_2 {
    val fractionState: k2 = fractionState
    val colorState: k2 = colorState
    val shadowState: k2 = shadowState

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as s0.f0_2
        val changed = (arg2 as Number).toInt()
        // When composer.T returns false, the else branch calls composer.W(), and no state is read
        // at all.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            // This single fraction is read once per run and shared by every span and paragraph
            // property below.
            val fraction = (fractionState.value as Number).toFloat()

            // Interpolate the span style of both text styles
            val fromSpan = from.a
            val toSpan = to.a
            val fromForeground = fromSpan.a
            val toForeground = toSpan.a
            val fromIsBrush = fromForeground is e3.b_2
            var foreground: e3.o_2 = e3.n_2.a
            // Three cases are possible. If neither side is an e3.b_2, their b() values go through
            // p1.a0_2.u. If both are, their a and b fields are combined separately. If only one
            // is, the whole objects go to g0_2.b.
            if (!fromIsBrush && toForeground !is e3.b_2) {
                val color = p1.a0_2.u(fraction, fromForeground.b(), toForeground.b())
                // If the result equals 16L, foreground keeps the default e3.n_2.a set above.
                if (color != 16L) {
                    foreground = e3.c_2(color)
                }
            } else if (fromIsBrush && toForeground is e3.b_2) {
                val fromBrush = fromForeground as e3.b_2
                val brush = g0_2.b(fromBrush.a, toForeground.a, fraction) as p1.o_2?
                val alpha = z9.b_2.H(fromBrush.b, toForeground.b, fraction)
                // A null brush leaves foreground at e3.n_2.a. A q0_2 brush turns into a plain
                // color via alpha, with the same 16L check.
                if (brush != null) {
                    if (brush is q0_2) {
                        val color = f6.g0_2.x(alpha, brush.a)
                        if (color != 16L) {
                            foreground = e3.c_2(color)
                        }
                    } else {
                        // A brush that is neither q0_2 nor m0 throws d9_2(6).
                        if (brush !is m0) {
                            throw d9_2(6)
                        }
                        foreground = e3.b_2(brush, alpha)
                    }
                }
            } else {
                foreground = g0_2.b(fromForeground, toForeground, fraction) as e3.o_2
            }
            val fontFamily = g0_2.b(fromSpan.f, toSpan.f, fraction) as x2.o_2?
            val fontSize = g0_2.c(fraction, fromSpan.b, toSpan.b)
            // A null weight on either side is replaced by x2.k_2.c. The combined value is passed
            // through f6.g0_2.k with bounds 1 and 1000 before being wrapped in x2.k_2.
            val fromWeight = fromSpan.c ?: x2.k_2.c
            val toWeight = toSpan.c ?: x2.k_2.c
            val fontWeight = x2.k_2(f6.g0_2.k(z9.b_2.I(fraction, fromWeight.a, toWeight.a), 1, 1000))
            val fontStyle = g0_2.b(fromSpan.d, toSpan.d, fraction) as x2.i_2?
            val fontSynthesis = g0_2.b(fromSpan.e, toSpan.e, fraction) as x2.j_2?
            val featureSettings = g0_2.b(fromSpan.g, toSpan.g, fraction) as String?
            val letterSpacing = g0_2.c(fraction, fromSpan.h, toSpan.h)
            // A null shift counts as 0.0f, so a null from-shift and a to-shift of 0.5 give
            // z9.b_2.H(0.0f, 0.5f, fraction).
            val fromShift = fromSpan.i_3
            val toShift = toSpan.i_3
            val baselineShift = z9.b_2.H(
                if (fromShift != null) fromShift.a else 0.0f,
                if (toShift != null) toShift.a else 0.0f,
                fraction
            )
            // A null transform is replaced by e3.p_2.c on that side only. Its two fields are then
            // combined independently.
            val fromTransform = fromSpan.j ?: e3.p_2.c
            val toTransform = toSpan.j ?: e3.p_2.c
            val geometricTransform = e3.p_2(
                z9.b_2.H(fromTransform.a, toTransform.a, fraction),
                z9.b_2.H(fromTransform.b, toTransform.b, fraction)
            )
            val localeList = g0_2.b(fromSpan.k, toSpan.k, fraction) as a3.d_2?
            val background = p1.a0_2.u(fraction, fromSpan.l, toSpan.l)
            val decoration = g0_2.b(fromSpan.m, toSpan.m, fraction) as e3.l_2?
            val fromShadow = fromSpan.n_3
            val toShadow = toSpan.n_3
            val shadow: p1.n0? = if (fromShadow == null && toShadow == null) {
                null
            } else if (fromShadow == null) {
                val stop = toShadow!!
                p1.a0_2.t(p1.n0(stop.c, p1.t_2.c(0.0f, stop.a), stop.b), stop, fraction)
            } else if (toShadow == null) {
                p1.a0_2.t(fromShadow, p1.n0(fromShadow.c, p1.t_2.c(0.0f, fromShadow.a), fromShadow.b), fraction)
            } else {
                p1.a0_2.t(fromShadow, toShadow, fraction)
            }
            val fromPlatform = fromSpan.o
            val toPlatform = toSpan.o
            // This is null only when both sides are null. Otherwise it is fromPlatform, or
            // t2.w_2.a when fromPlatform is null, so toPlatform only matters for the null check.
            val platformStyle = if (fromPlatform == null && toPlatform == null) null else fromPlatform ?: t2.w_2.a
            val drawStyle = g0_2.b(fromSpan.p, toSpan.p, fraction) as r1.e_2?
            val spanStyle = t2.f0_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                letterSpacing, e3.a_2(baselineShift), geometricTransform, localeList, background, decoration,
                shadow, platformStyle, drawStyle
            )

            // Interpolate the paragraph style of both text styles
            val fromParagraph = from.b
            val toParagraph = to.b
            // Each plain value is wrapped (e3.k_2, e3.m_2, and so on) so that it can pass through
            // g0_2.b, then unwrapped with `.a`.
            val textAlign = (g0_2.b(e3.k_2(fromParagraph.a), e3.k_2(toParagraph.a), fraction) as e3.k_2).a
            val textDirection = (g0_2.b(e3.m_2(fromParagraph.b), e3.m_2(toParagraph.b), fraction) as e3.m_2).a
            val lineHeight = g0_2.c(fraction, fromParagraph.c, toParagraph.c)
            val fromIndent = fromParagraph.d ?: e3.q_2.c
            val toIndent = toParagraph.d ?: e3.q_2.c
            val textIndent = e3.q_2(
                g0_2.c(fraction, fromIndent.a, toIndent.a),
                g0_2.c(fraction, fromIndent.b, toIndent.b)
            )
            var platformParagraph = fromParagraph.e
            val toPlatformParagraph = toParagraph.e
            // If both sides are null, the result stays null. Otherwise a missing side defaults to
            // t2.v_2.c, and a new t2.v_2 is built only when the a fields differ; equal a fields
            // return start unchanged.
            if (platformParagraph != null || toPlatformParagraph != null) {
                val start = platformParagraph ?: t2.v_2.c
                val stop = toPlatformParagraph ?: t2.v_2.c
                platformParagraph = start
                if (start.a != stop.a) {
                    val emojiSupport = (g0_2.b(t2.k_2(start.b), t2.k_2(stop.b), fraction) as t2.k_2).a
                    val includePadding = g0_2.b(start.a, stop.a, fraction) as Boolean
                    platformParagraph = t2.v_2(emojiSupport, includePadding)
                }
            }
            val lineHeightStyle = g0_2.b(fromParagraph.f, toParagraph.f, fraction) as e3.i_2?
            val lineBreak = (g0_2.b(e3.e_2(fromParagraph.g), e3.e_2(toParagraph.g), fraction) as e3.e_2).a
            val hyphens = (g0_2.b(e3.d_2(fromParagraph.h), e3.d_2(toParagraph.h), fraction) as e3.d_2).a
            val textMotion = g0_2.b(fromParagraph.i, toParagraph.i, fraction) as e3.s_2?
            val paragraphStyle = t2.t_2(
                textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle,
                lineBreak, hyphens, textMotion
            )

            val lerpedStyle = n0(spanStyle, paragraphStyle)
            // shadowState is read only on this branch, so when animate is false it is never read.
            val style = if (animate) {
                n0.a(lerpedStyle, (shadowState.value as p1.t_2).a, 0L, null, null, 0L, 0L, null, 16777214)
            } else {
                lerpedStyle
            }
            val contentColor = (colorState.value as p1.t_2).a
            // The content and overlay pair is wrapped under the fixed key 1157484991 and passed
            // with flags 384.
            c0_2.b(contentColor, style, c1.p_2.d(1157484991, d5.n_2(7, content, overlay), composer), composer, 384)
        } else {
            composer.W()
        }
        // Both paths return ic.a0_2.a.
        return ic.a0_2.a
    }
}
