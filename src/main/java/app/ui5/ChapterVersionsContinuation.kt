/*
 * Draws one localized label or small block per call, as a Compose content lambda that takes a
 * Composer and an Int of change flags. invoke switches on kind, which is fixed at construction,
 * and every branch reads only the locale field, so one instance always draws the same content for
 * its locale. Most kinds ask ComposeRuntime.shouldExecute, then either emit a single
 * Material3.text or icon or call composer.skipToGroupEnd. Kinds 7 and 11 hand off to
 * AppComposables without that check, and kind 6 builds a column node holding two texts and a
 * spacer. Label text comes from inline when tables over locale.ordinal or from SurveyUi,
 * CardScreens or LocalizedStrings.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.LocalizedStrings
import app.theme.ThemeColors

/** Composable content slots for localized labels; [kind] selects which one is drawn. */
class ChapterVersionsContinuation(
    @JvmField val locale: AppLocale,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle int of this overload is not used.
    constructor(locale: AppLocale, marker: Int, kind: Int) : this(locale, kind)

    /**
     * p1 must be a Composer and p2 an Int holding change flags; any other types throw
     * ClassCastException. The result is always Unit, whichever kind ran.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind is matched against the literals 0 to 28. Any other value, negatives included,
        // reaches the else branch and draws the "groupName" label, so an out-of-range kind still
        // draws something and does not fail.
        when (kind) {
            0 -> {
                // Each branch casts p1 before p2, so a wrong p1 throws before p2 is looked at.
                val composer = p1 as Composer
                val value = p2 as Int
                // The first argument is the low flag bit and the second is whether the two low
                // bits differ from 2. For example, value 2 gives 0 and false, value 3 gives 1 and
                // true, and value 0 gives 0 and true. When shouldExecute returns false, the branch
                // only skips the group and emits nothing new.
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The label is chosen by locale ordinal 0 to 4. Any other ordinal throws
                    // NoWhenBranchMatchedException, so a new locale needs a branch here and in every other
                    // inline when below.
                    val text = when (locale.ordinal) {
                        0 -> "\u522a\u9664\u9019\u5247\u8a0a\u606f\uff1f"
                        1 -> "\u5220\u9664\u8fd9\u5219\u6d88\u606f\uff1f"
                        2 -> "Delete this message?"
                        3 -> "\u3053\u306e\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u524a\u9664\u3057\u307e\u3059\u304b\uff1f"
                        4 -> "Hapus pesan ini?"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The mask 262142 has bits 1 to 17 set and bit 0 clear. Every plain label in
                    // this class passes that same value with the styling arguments left at 0L,
                    // null, 0 or false. The styled calls in kind 6 clear more bits.
                    Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // Skipping to the group end keeps the content emitted last time in the slot
                    // table. It is the only action taken when shouldExecute says no work is
                    // needed.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // This table has the same shape as the one in kind 0: one string per ordinal 0
                    // to 4, then a throw for any other ordinal.
                    val text = when (locale.ordinal) {
                        0 -> "\u8a0a\u606f\u6703\u5f9e\u9019\u53f0\u88dd\u7f6e\u7684 Jachin \u5c0d\u8a71\u8a18\u9304\u4e2d\u522a\u9664\u3002"
                        1 -> "\u6d88\u606f\u4f1a\u4ece\u8fd9\u53f0\u8bbe\u5907\u7684 Jachin \u5bf9\u8bdd\u8bb0\u5f55\u4e2d\u5220\u9664\u3002"
                        2 -> "It will be removed from Jachin history on this device."
                        3 -> "\u3053\u306e\u7aef\u672b\u306e Jachin \u4f1a\u8a71\u5c65\u6b74\u304b\u3089\u524a\u9664\u3055\u308c\u307e\u3059\u3002"
                        4 -> "Pesan akan dihapus dari riwayat Jachin di perangkat ini."
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // Kinds 2 to 5 pass a fixed key to SurveyUi.translate. Any handling of locales
                    // or unknown keys for these labels happens there and not in this class.
                    Material3.text(SurveyUi.translate("options", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(SurveyUi.translate("conditionId", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(SurveyUi.translate("conditionValue", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(SurveyUi.translate("prompt", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The Modifier companion is the base for both the padded column modifier and
                    // the spacer's height modifier.
                    val modifier = Modifier
                    // Padding is applied to the row modifier, while the spacer below is built from
                    // the bare Modifier and not from padded.
                    val padded = Modifiers.padding(modifier, 17)
                    // A column policy with top arrangement and start alignment places the children
                    // one under another in the order they are emitted: the availability label,
                    // then the spacer, then the detail text.
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // The Long key hash is folded into an Int by XORing its high half into its low
                    // half and keeping the low 32 bits. For example, 0x0000000100000002 shifted
                    // right by 32 is 1, the XOR is 0x0000000100000003, and toInt gives 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    // The composition locals are read here, before the node is opened, so the
                    // value stored on the node reflects the locals at this point in the
                    // composition.
                    val locals = composer.currentCompositionLocalMap
                    // The padded modifier is materialized against the composer before the node
                    // exists, and is only attached later by the SetModifier call.
                    val materialized = Nodes.materializeModifier(padded, composer)
                    // The factory is used only on the inserting path below. On recomposition the
                    // existing node is reused and the factory goes unused.
                    val factory = Nodes.Constructor
                    // A reusable node is opened here and must be closed by composer.endNode()
                    // below. Every node update and child Text in this branch has to sit between
                    // the two calls.
                    composer.startReusableNode()
                    // On first composition inserting is true, and a fresh node is created from the
                    // factory. Otherwise the node already in this slot is taken up with useNode.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier setters run on both the
                    // create and reuse paths, so a reused node is handed the current values each
                    // time this branch runs.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    // reconcile runs after the key hash is set and before the modifier, so
                    // the node sees the hash when it updates.
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // Unlike the other tables in this class, ordinals 0 and 1 share one string
                    // here. A new locale still needs its own branch, or the throw fires.
                    val availability = when (locale.ordinal) {
                        0, 1 -> "\u5f85\u63a8\u51fa"
                        2 -> "Coming soon"
                        3 -> "\u8fd1\u65e5\u516c\u958b"
                        4 -> "Segera hadir"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The availability label uses the theme seed color and the labelMedium read
                    // from LocalTypography. It passes a different mask from the plain Text calls
                    // so those two arguments take effect.
                    Material3.text(
                        availability, null, ThemeColors.seedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelMedium, composer, 0, 0, 131066
                    )
                    // The spacer sits between the two texts and gives a height-5 gap. Because it
                    // is built from the bare modifier, it has no padding of its own.
                    Layouts.spacer(Modifiers.height(modifier, 5), composer)
                    // Each of the five ordinals has its own detail string. The detail text is
                    // emitted after the spacer, so it sits below the availability label.
                    val detail = when (locale.ordinal) {
                        0 -> "Hora \u8eab\u5206\u8a8d\u8b49\u8207\u5b78\u6821\u8cc7\u6599\u9023\u63a5\u5c1a\u672a\u958b\u653e\uff1b\u76ee\u524d\u4e0d\u6703\u6536\u96c6\u6216\u986f\u793a\u5b78\u751f\u8cc7\u6599\u3002"
                        1 -> "Hora \u8eab\u4efd\u8ba4\u8bc1\u4e0e\u5b66\u6821\u6570\u636e\u8fde\u63a5\u5c1a\u672a\u5f00\u653e\uff1b\u76ee\u524d\u4e0d\u4f1a\u6536\u96c6\u6216\u663e\u793a\u5b66\u751f\u6570\u636e\u3002"
                        2 -> "Hora role verification and school data connections are not open yet; no student data is collected or shown here."
                        3 -> "Hora \u306e\u5f79\u5272\u8a8d\u8a3c\u3068\u5b66\u6821\u30c7\u30fc\u30bf\u9023\u643a\u306f\u307e\u3060\u958b\u59cb\u3057\u3066\u3044\u307e\u305b\u3093\u3002\u73fe\u5728\u3001\u751f\u5f92\u30c7\u30fc\u30bf\u306f\u53ce\u96c6\u30fb\u8868\u793a\u3055\u308c\u307e\u305b\u3093\u3002"
                        4 -> "Verifikasi peran Hora dan koneksi data sekolah belum dibuka; data siswa belum dikumpulkan atau ditampilkan."
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The detail text takes onSurfaceVariant from LocalColorScheme. Its mask differs
                    // from the plain calls so the color argument is used.
                    Material3.text(
                        detail, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                    // endNode pairs with the startReusableNode above. The skip branch opens no
                    // node, so it has no endNode to match.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                // The flags are cast but unused. The cast still throws ClassCastException if p2 is
                // not an Int.
                p2 as Int
                // Kinds 7 and 11 do not call shouldExecute. They always call into AppComposables
                // with updateChangedFlags(1), whatever flags came in, so any skipping is left to
                // the callee.
                AppComposables.LocaleBlock(ComposeRuntime.updateChangedFlags(1), locale, composer)
            }
            8 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // This back icon takes its label from LocalizedStrings.translate, while kind
                    // 28 gets the same "back" key from CardScreens.localize2. The two can differ.
                    Material3.icon(Icons.AutoMirrored.Filled.ArrowBack, LocalizedStrings.translate("back", locale), null, 0L, composer, 0, 12)
                } else {
                    // This is the same skip path as the text kinds. The icon is left as it was
                    // when no work is needed.
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                // Kinds 9 and 12 to 26 take their text from CardScreens functions, so their locale
                // handling lives there rather than in an inline table.
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The locale's own name (CardScreens.localeDisplayName) is not looked up by ordinal, so
                    // this kind has no branch that throws.
                    Material3.text(CardScreens.localeDisplayName(locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // When shouldExecute returns false, the locale name is not looked up at all on
                    // this pass.
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // This is the upload-source label table. Like kinds 0 and 1, it throws for any
                    // ordinal outside 0 to 4.
                    val text = when (locale.ordinal) {
                        0 -> "\u5f9e\u54ea\u88e1\u4e0a\u50b3\uff1f"
                        1 -> "\u4ece\u54ea\u91cc\u4e0a\u4f20\uff1f"
                        2 -> "Upload from"
                        3 -> "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u5143"
                        4 -> "Unggah dari mana?"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                // This is the same pattern as kind 7, but it calls LocaleSection instead of
                // LocaleBlock, again with updateChangedFlags(1) and no shouldExecute check.
                AppComposables.LocaleSection(ComposeRuntime.updateChangedFlags(1), locale, composer)
            }
            12 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // Kinds 12 to 26 each pass one fixed key to CardScreens.localizedText. They
                    // differ only in that key, so adding another label of this kind means a new
                    // literal branch with its own key.
                    Material3.text(CardScreens.localizedText("deleteTitle", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("deleteBody", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("private", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The sharing labels in kinds 15, 16, 25 and 26 are built exactly like the
                    // other plain labels, with mask 262142 and no styling.
                    Material3.text(CardScreens.localizedText("sharePeople", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("newShare", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The note editor labels in kinds 17 to 24 pair a field title with a hint key,
                    // each drawn as its own plain text.
                    Material3.text(CardScreens.localizedText("noteTitle", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("category", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("categoryHint", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("content", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("tags", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("tagsHint", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("recipients", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("recipientsHint", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("sharedView", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    Material3.text(CardScreens.localizedText("sharedEdit", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // Kind 27 uses LocalizedStrings.translate, which is the same lookup kind 8
                    // uses for its back icon label.
                    Material3.text(LocalizedStrings.translate("churchInviteCode", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The icon call passes 0 and 12 after the composer, the same trailing values
                    // as kind 8. Only the content description lookup differs between the two.
                    Material3.icon(Icons.AutoMirrored.Filled.ArrowBack, CardScreens.localize2("back", locale), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val value = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, value and 1, (value and 3) != 2)) {
                    // The else branch is reached for kind 29 and above and for negative kinds. All
                    // of these draw the "groupName" text from CardScreens.localize2.
                    Material3.text(CardScreens.localize2("groupName", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, including the delegating kinds 7 and 11, falls through to this single
        // return.
        return Unit
    }
}
