/*
 * Restores saved text-styling values: the caseIndex picks a restore function that turns a saved
 * string, Int or positional list back into its style object. List forms are read by index, and
 * each entry either passes through another saver's restore or is cast directly. In these lists,
 * false or null marks an absent optional part, which restores as null. Required parts are forced
 * with !!, so a null there throws NullPointerException. Any other index returns null.
 */
package app.codec

import font.Slant
import font.Synthesis
import font.Weight
import graphics.ColorFactory
import graphics.ColorValue
import graphics.DropShadow
import locale.Locales
import style.Decoration
import style.Direction
import style.GeometricTransform
import style.HyphenMode
import style.Indent
import style.LineBreakMode
import style.LineHeight
import style.Motion
import style.MotionLinearity
import style.Shift
import style.TextAlignment
import unit.UnitValue

/**
 * The library kinds of ValueMapper, split off from it: 0 to 7 are the restore functions of
 * Compose ui-text's Savers (an annotation tag, ParagraphStyle, SpanStyle, PlatformParagraphStyle,
 * EmojiSupportMatch, LineBreak, TextMotion and TextMotion.Linearity). They copy ui-text's internal
 * Savers and the internal constructors they call, which no served library exposes, so this file
 * stays out of the build. The app's key and format kinds stand in ValueMapper.kt.
 */
class ValueMapperInternals(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The restore properties are cast to (Any?) -> Any? so that values of unchecked type can be
     * passed to them; the suppression covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            // A null input throws at !! instead of producing an empty tag.
            0 -> TextTag((o as String?)!!)
            1 -> {
                // Entries 0 to 8 feed the ParagraphAttributes constructor in the same order.
                val list = o as List<*>
                // Required entries are restored and then unwrapped with .value, so a null entry
                // fails at !!.
                val alignment = (list[0]?.let { Savers.alignment.restore(it) } as TextAlignment?)!!.value
                val direction = (list[1]?.let { Savers.direction.restore(it) } as Direction?)!!.value
                val lineHeightUnit = (list[2]?.let { Savers.unitValue.restore(it) } as UnitValue?)!!.value
                val o4 = list[3]
                // Both false and null mean absent here; for example, a saved indent of false
                // restores as a null indent and never reaches the indent saver.
                val indent = if (o4 == false || o4 == null) null
                    else (Savers.indent.restore as (Any?) -> Any?)(o4) as Indent?
                val o5 = list[4]
                val platformStyle = if (o5 == false || o5 == null) null
                    else (PlatformSavers.platformParagraph.restore as (Any?) -> Any?)(o5) as PlatformParagraphAttributes?
                val o6 = list[5]
                val lineHeightStyle = if (o6 == false || o6 == null) null
                    else (Savers.lineHeight.restore as (Any?) -> Any?)(o6) as LineHeight?
                val o7 = list[6]
                // Unlike the truly optional entries, false or null here yields null, which !!
                // rejects before .value is read.
                val lineBreak = (if (o7 == false || o7 == null) null
                    else (PlatformSavers.lineBreak.restore as (Any?) -> Any?)(o7) as LineBreakMode?)!!.value
                val hyphens = (list[7]?.let { Savers.hyphens.restore(it) } as HyphenMode?)!!.value
                val o9 = list[8]
                val motion = if (o9 == false || o9 == null) null
                    else (PlatformSavers.motion.restore as (Any?) -> Any?)(o9) as Motion?
                ParagraphAttributes(alignment, direction, lineHeightUnit, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion)
            }
            2 -> {
                val list = o as List<*>
                // A color is saved either as false, meaning unspecified, or as an ARGB Int, which
                // goes through ColorFactory.fromArgb; null throws.
                val color = (list[0]?.let {
                    if (it == false) ColorValue(ColorValue.unspecified) else ColorValue(ColorFactory.fromArgb(it as Int))
                })!!.value
                // One unit-value restore serves both the font size (index 1) and the letter
                // spacing (index 7).
                val unitRestore = Savers.unitValue.restore
                val fontSize = (list[1]?.let { unitRestore(it) } as UnitValue?)!!.value
                val o3 = list[2]
                val weight = if (o3 == false || o3 == null) null
                    else (Savers.weight.restore as (Any?) -> Any?)(o3) as Weight?
                val o4 = list[3]
                val slant = if (o4 == false || o4 == null) null
                    else (Savers.slant.restore as (Any?) -> Any?)(o4) as Slant?
                val o5 = list[4]
                val synthesis = if (o5 == false || o5 == null) null
                    else (Savers.synthesis.restore as (Any?) -> Any?)(o5) as Synthesis?
                val featureSettings = list[6] as String?
                val letterSpacing = (list[7]?.let { unitRestore(it) } as UnitValue?)!!.value
                // Index 5 is never read; the constructor's sixth argument is passed as null, and
                // indices 6 and 7 are read without a saver.
                val o8 = list[8]
                val shift = if (o8 == false || o8 == null) null
                    else (Savers.shift.restore as (Any?) -> Any?)(o8) as Shift?
                val o9 = list[9]
                val transform = if (o9 == false || o9 == null) null
                    else (Savers.transform.restore as (Any?) -> Any?)(o9) as GeometricTransform?
                val o10 = list[10]
                val locales = if (o10 == false || o10 == null) null
                    else (Savers.locales.restore as (Any?) -> Any?)(o10) as Locales?
                val background = (list[11]?.let {
                    if (it == false) ColorValue(ColorValue.unspecified) else ColorValue(ColorFactory.fromArgb(it as Int))
                })!!.value
                val o12 = list[12]
                val decoration = if (o12 == false || o12 == null) null
                    else (Savers.decoration.restore as (Any?) -> Any?)(o12) as Decoration?
                val o13 = list[13]
                val shadow = if (o13 == false || o13 == null) null
                    else (Savers.shadow.restore as (Any?) -> Any?)(o13) as DropShadow?
                SpanAttributes(color, fontSize, weight, slant, synthesis, null, featureSettings, letterSpacing, shift, transform, locales, background, decoration, shadow, 49184)
            }
            3 -> {
                val list = o as List<*>
                // The list is saved as [includePadding, matchMode], and the constructor takes them
                // in the opposite order. A false includePadding is valid, but null throws.
                val includePadding = (list[0] as Boolean?)!!
                val o2 = list[1]
                val matchMode = (if (o2 == false || o2 == null) null
                    else (PlatformSavers.matchMode.restore as (Any?) -> Any?)(o2) as MatchMode?)!!.value
                PlatformParagraphAttributes(matchMode, includePadding)
            }
            // Kinds 4, 5 and 7 wrap a saved Int directly; a non-Int input throws
            // ClassCastException.
            4 -> {
                MatchMode(o as Int)
            }
            5 -> {
                LineBreakMode(o as Int)
            }
            6 -> {
                // Saved as [linearity, subpixel]: a linearity of false or null throws at !!, while
                // subpixel may be false but not null.
                val list = o as List<*>
                val o1 = list[0]
                val linearity = (if (o1 == false || o1 == null) null
                    else (PlatformSavers.linearity.restore as (Any?) -> Any?)(o1) as MotionLinearity?)!!.value
                val subpixel = (list[1] as Boolean?)!!
                Motion(linearity, subpixel)
            }
            7 -> {
                MotionLinearity(o as Int)
            }
            // The app's kinds (8 and up) stand in ValueMapper.kt.
            else -> null
        }
    }
}
