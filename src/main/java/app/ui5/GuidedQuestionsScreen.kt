/*
 * Renders a full-height sheet of self-assessment questions. The answers live in a shared
 * MutableState map keyed by question id. The class is itself a two-argument function that takes a
 * Composer and an Int of change flags. Variant 0 emits a padded, rounded, translucent surface, and
 * its content is a second instance of this class with the same constructor values and variant 1.
 * Variant 1 emits a column holding a header row (title, privacy note, done button), a divider, a
 * weighted scrolling question list and a bottom surface with SubmitBar. Each startReusableNode is
 * closed by an endNode in nesting order, and each startReplaceGroup by an endReplaceGroup, so any
 * change to the layout must keep those pairs balanced.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.SelfAssessmentQuestion
import app.theme.ThemeColors

// Variant 0 draws the sheet surface; any other variant draws the sheet's content.
class GuidedQuestionsScreen(
    val readOnly: Boolean,
    val onDone: () -> Unit,
    val locale: AppLocale,
    val questions: List<SelfAssessmentQuestion>,
    val answers: MutableState<Map<String, String>>,
    val onAnswer: (Map<String, String>) -> Unit,
    val variant: Int
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 an Int of change flags, or the casts throw ClassCastException.
     * The result is Unit unless a locale or kind branch throws first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Content is emitted only when ComposeRuntime.shouldExecute accepts bit 0 of
                // changed and the test that the low two bits are not exactly 2. Otherwise the else
                // branch skips the whole group.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
                    // The width fills the parent inside symmetric padding of 12 and 8, and the
                    // surface is drawn at 0.94 alpha with roundedCornerShape(22). Its color is
                    // read from the current ColorScheme's surface. The content is a variant-1 copy
                    // of this object carrying the same answers state, passed through
                    // rememberLambda with a fixed key.
                    Material3.surface(
                        Modifiers.alpha(Modifiers.fillMaxWidth(Modifiers.paddingSymmetric(Modifier, 12.0f, 8.0f), 1.0f), 0.94f),
                        Foundation.roundedCornerShape(22),
                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).surface.value.toLong(),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposeRuntime.rememberLambda(1701739080, GuidedQuestionsScreen(readOnly, onDone, locale, questions, answers, onAnswer, 1), composer),
                        composer,
                        12582918,
                        120
                    )
                } else {
                    // Skipping keeps what this group emitted last time, so the surface and its
                    // content are neither rebuilt nor re-read in this pass.
                    composer.skipToGroupEnd()
                }
                // The function type needs a return value; both variants give Unit.
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This is the same skip rule as in variant 0, so the whole sheet body is either
                // recomposed in full or skipped as one group.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
                    // Outer column
                    val fillModifier = Modifier.fillMaxSize()
                    // The Top arrangement and Start alignment are reused by the title column
                    // further down.
                    val topArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    // The policy stacks children top to bottom, each aligned to the start edge.
                    val columnPolicy = Layouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val columnKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // compositeKeyHashCode is a 64-bit value, and xoring it with its upper half
                    // before truncating folds both halves into the Int the node stores. For
                    // example, 0x0000000100000002 gives 2 xor 1 = 3. The row, title and list nodes
                    // repeat this folding.
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    // The composition locals in effect here are stored on the node, so children
                    // read the same theme values.
                    val columnLocals = composer.currentCompositionLocalMap
                    // The modifier is resolved against this composer before it is attached to the
                    // node.
                    val columnModifier = Nodes.materializeModifier(fillModifier, composer)
                    // The same constructor creates every layout node in the sheet: the outer
                    // column, header row, title column and list column.
                    val constructor = Nodes.Constructor
                    composer.startReusableNode()
                    // When inserting, a new node is created; on recomposition the node already at
                    // this position is reused. The sequence of nodes must therefore stay the same
                    // from one pass to the next.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    // Each node's setters run in a fixed order: measure policy, composition
                    // locals, key hash, then modifier. The nested nodes below repeat this order.
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(columnLocals, composer, setLocals)
                    val setKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(columnHash, composer, setKeyHash)
                    val updateBlock = Nodes.ApplyOnDeactivatedNodeAssertion
                    // For the outer column, the key hash and the reconcile step are two separate
                    // calls; the nested nodes combine them in setAndReconcile.
                    Nodes.reconcile(composer, updateBlock)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(columnModifier, composer, setModifier)

                    // Header row
                    val sectionPadding = 18.0f
                    val headerModifier = Modifiers.padding(Modifier, sectionPadding)
                    // Row children are placed from the start and centered vertically, so the title
                    // block and the done button share a center line.
                    val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(headerModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    Nodes.set(rowLocals, composer, setLocals)
                    Nodes.setAndReconcile(rowHash, composer, setKeyHash, composer, updateBlock)
                    Nodes.set(rowModifier, composer, setModifier)

                    // Title column
                    val weight = 1.0
                    // A layout weight must be positive, or IllegalArgumentException is thrown; the
                    // scrolling list repeats the same check.
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the title column all the row width the icon
                    // button does not use. This keeps the button at the end of the row.
                    val titleWeight = Layouts.layoutWeight(1.0f, true)
                    val titlePolicy = Layouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val titleKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val titleHash = (titleKeyHash xor (titleKeyHash ushr 32)).toInt()
                    val titleLocals = composer.currentCompositionLocalMap
                    val titleModifier = Nodes.materializeModifier(titleWeight, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(titlePolicy, composer, setMeasurePolicy)
                    Nodes.set(titleLocals, composer, setLocals)
                    Nodes.setAndReconcile(titleHash, composer, setKeyHash, composer, updateBlock)
                    Nodes.set(titleModifier, composer, setModifier)
                    // Locale ordinals 0 to 4 each pick a fixed title, with ordinal 2 giving the
                    // English text. Any other ordinal throws NoWhenBranchMatchedException, so a
                    // new AppLocale entry needs a branch here and in every locale switch below.
                    val title =
                        when (locale.ordinal) {
                            0 -> "\u56de\u7b54\u672c\u6b21\u5f15\u5c0e\u554f\u984c"
                            1 -> "\u56de\u7b54\u672c\u6b21\u5f15\u5bfc\u95ee\u9898"
                            2 -> "Answer the guided questions"
                            3 -> "\u30ac\u30a4\u30c9\u8cea\u554f\u306b\u56de\u7b54"
                            4 -> "Jawab pertanyaan panduan"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    val typographyLocal = Material3.LocalTypography
                    // The title uses titleMedium from the current Typography and the default text
                    // color.
                    Material3.text(
                        title,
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
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // This uses the same ordinal mapping as the title, including the exception for
                    // unmapped ordinals.
                    val privacyNote =
                        when (locale.ordinal) {
                            0 -> "\u7d50\u679c\u53ea\u5132\u5b58\u5728\u4f60\u7684\u5e33\u6236\uff1b\u4f60\u53ef\u4ee5\u81ea\u884c\u6c7a\u5b9a\u662f\u5426\u5206\u4eab\u7d66\u7267\u8005\u3002"
                            1 -> "\u7ed3\u679c\u53ea\u4fdd\u5b58\u5728\u4f60\u7684\u8d26\u53f7\uff1b\u4f60\u53ef\u4ee5\u81ea\u884c\u51b3\u5b9a\u662f\u5426\u5206\u4eab\u7ed9\u7267\u8005\u3002"
                            2 -> "Results stay in your account unless you choose to share them."
                            3 -> "\u7d50\u679c\u306f\u81ea\u5206\u306e\u30a2\u30ab\u30a6\u30f3\u30c8\u306b\u4fdd\u5b58\u3055\u308c\u3001\u5171\u6709\u306f\u81ea\u5206\u3067\u9078\u3079\u307e\u3059\u3002"
                            4 -> "Hasil tetap di akun Anda kecuali Anda memilih untuk membagikannya."
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // The note is drawn in the scheme's onSurfaceVariant color with bodySmall, so
                    // it reads as secondary to the title.
                    Material3.text(
                        privacyNote,
                        null,
                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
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
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).bodySmall,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // This closes the title column, so the icon button that follows becomes the
                    // header row's second child.
                    composer.endNode()
                    // enabled is shared by the done button and every text field, so readOnly
                    // disables both. It does not reach the chips, which receive readOnly directly.
                    val enabled = !readOnly
                    val iconContent = GuidedQuestionsParts.doneIcon
                    // onDone is passed directly as the click handler, and
                    // GuidedQuestionsParts.doneIcon supplies the button content.
                    Material3.iconButton(onDone, null, enabled, null, null, iconContent, composer, 1572864, 58)
                    // This closes the header row, so the divider becomes the outer column's next
                    // child.
                    composer.endNode()
                    // A divider with default arguments separates the header from the list.
                    Material3.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)

                    // Scrollable question list
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 makes the list take the height left between the header and the
                    // bottom surface. Because the padding comes after verticalScroll in the chain,
                    // the 18 inset lies inside the scrolling content. The scroll state is
                    // remembered, so the position survives recomposition.
                    val listScrollModifier = Modifiers.padding(
                        Foundation.verticalScroll(Layouts.layoutWeight(1.0f, true), Foundation.rememberScrollState(composer)),
                        sectionPadding
                    )
                    // The list places its children 12 apart.
                    val listPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(12.0f), startAlignment, composer, 6)
                    val listKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val listHash = (listKeyHash xor (listKeyHash ushr 32)).toInt()
                    val listLocals = composer.currentCompositionLocalMap
                    val listModifier = Nodes.materializeModifier(listScrollModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(listPolicy, composer, setMeasurePolicy)
                    Nodes.set(listLocals, composer, setLocals)
                    Nodes.setAndReconcile(listHash, composer, setKeyHash, composer, updateBlock)
                    Nodes.set(listModifier, composer, setModifier)
                    // This replace group wraps the whole loop, so the per-question groups inside
                    // it stay under one parent group however many questions there are.
                    composer.startReplaceGroup(1860559495)
                    questions.forEachIndexed { index, question ->
                        // Category header only when the category changes
                        if (index != 0 && questions[index - 1].category == question.category) {
                            composer.startReplaceGroup(-1651505527)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1588225847)
                            val category = question.category
                            // Four known category keys map to fixed labels. Any other key falls to
                            // the last label, which in English is "Practical care and action".
                            val categoryTitle =
                                when (locale.ordinal) {
                                    0 ->
                                        when (category) {
                                            "community" -> "\u7fa4\u9ad4\u8207\u95dc\u4fc2"
                                            "spiritual_life" -> "\u9748\u547d\u72c0\u614b"
                                            "scripture_prayer" -> "\u8056\u7d93\u8207\u79b1\u544a"
                                            "pastoral_equipment" -> "\u7267\u990a\u88dd\u5099"
                                            else -> "\u5be6\u969b\u95dc\u61f7\u8207\u884c\u52d5"
                                        }
                                    1 ->
                                        when (category) {
                                            "community" -> "\u7fa4\u4f53\u4e0e\u5173\u7cfb"
                                            "spiritual_life" -> "\u7075\u547d\u72b6\u6001"
                                            "scripture_prayer" -> "\u5723\u7ecf\u4e0e\u7977\u544a"
                                            "pastoral_equipment" -> "\u7267\u517b\u88c5\u5907"
                                            else -> "\u5b9e\u9645\u5173\u6000\u4e0e\u884c\u52a8"
                                        }
                                    2 ->
                                        when (category) {
                                            "community" -> "Community and relationships"
                                            "spiritual_life" -> "Spiritual life"
                                            "scripture_prayer" -> "Scripture and prayer"
                                            "pastoral_equipment" -> "Pastoral readiness"
                                            else -> "Practical care and action"
                                        }
                                    3 ->
                                        when (category) {
                                            "community" -> "\u5171\u540c\u4f53\u3068\u95a2\u4fc2"
                                            "spiritual_life" -> "\u970a\u7684\u751f\u6d3b"
                                            "scripture_prayer" -> "\u8056\u66f8\u3068\u7948\u308a"
                                            "pastoral_equipment" -> "\u7267\u4f1a\u88c5\u5099"
                                            else -> "\u5b9f\u969b\u306e\u30b1\u30a2\u3068\u884c\u52d5"
                                        }
                                    4 ->
                                        when (category) {
                                            "community" -> "Komunitas dan relasi"
                                            "spiritual_life" -> "Kehidupan rohani"
                                            "scripture_prayer" -> "Alkitab dan doa"
                                            "pastoral_equipment" -> "Kesiapan pastoral"
                                            else -> "Pendampingan dan tindakan"
                                        }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            // Category labels use ThemeColors.accentColor with labelMedium, which
                            // sets them apart from the prompts.
                            Material3.text(
                                categoryTitle,
                                null,
                                ThemeColors.accentColor,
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
                                (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelMedium,
                                composer,
                                0,
                                0,
                                131066
                            )
                            // This closes the header group before the prompt, so the prompt is not
                            // part of the header branch.
                            composer.endReplaceGroup()
                        }
                        val questionId = question.id
                        // The input kind comes from the question id, not from any field of the
                        // question. Four fixed ids are single choice, practical_care_2 is short
                        // text, and every other id, including unknown ones, is long text.
                        val kind =
                            when (questionId) {
                                "scripture_prayer_1" -> QuestionKind.SINGLE_CHOICE
                                "community_1" -> QuestionKind.SINGLE_CHOICE
                                "pastoral_equipment_1" -> QuestionKind.SINGLE_CHOICE
                                "practical_care_2" -> QuestionKind.SHORT_TEXT
                                "spiritual_life_1" -> QuestionKind.SINGLE_CHOICE
                                else -> QuestionKind.LONG_TEXT
                            }
                        // Numbering runs across the whole list and does not restart per category.
                        // For example, the question at index 2 shows "3. " before its prompt.
                        val numberedPrompt = "${index + 1}. ${question.prompt}"
                        val promptModifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                        // Prompts are semibold bodyMedium and fill the available width.
                        Material3.text(
                            numberedPrompt,
                            promptModifier,
                            0L,
                            0L,
                            FontWeight.SemiBold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodyMedium,
                            composer,
                            1572912,
                            0,
                            131004
                        )
                        // Ordinal 0 renders choice chips and ordinals 1 and 2 render a text field,
                        // so the branch taken for a kind follows its ordinal in QuestionKind.
                        when (kind.ordinal) {
                            0 -> {
                                composer.startReplaceGroup(-1587264847)
                                // Options are picked by question id and then by locale ordinal.
                                // scripture_prayer_1, community_1 and spiritual_life_1 have four
                                // options each and pastoral_equipment_1 has six; for example,
                                // English spiritual_life_1 offers Distant, Uneven, Steadily close
                                // and Closer than before. Any other id in this branch gets an
                                // empty list and therefore no chips.
                                val options: List<String> =
                                    when (questionId) {
                                        "scripture_prayer_1" ->
                                            when (locale.ordinal) {
                                                0 -> listOf("0 \u5929", "1\u20132 \u5929", "3\u20134 \u5929", "5\u20137 \u5929")
                                                1 -> listOf("0 \u5929", "1\u20132 \u5929", "3\u20134 \u5929", "5\u20137 \u5929")
                                                2 -> listOf("0 days", "1\u20132 days", "3\u20134 days", "5\u20137 days")
                                                3 -> listOf("0\u65e5", "1\u301c2\u65e5", "3\u301c4\u65e5", "5\u301c7\u65e5")
                                                4 -> listOf("0 hari", "1\u20132 hari", "3\u20134 hari", "5\u20137 hari")
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                        "community_1" ->
                                            when (locale.ordinal) {
                                                0 -> listOf(
                                                    "\u5e7e\u4e4e\u6c92\u6709",
                                                    "\u5076\u723e\u806f\u7d61",
                                                    "\u7a69\u5b9a\u9023\u7d50",
                                                    "\u7dca\u5bc6\u540c\u884c"
                                                )
                                                1 -> listOf(
                                                    "\u51e0\u4e4e\u6ca1\u6709",
                                                    "\u5076\u5c14\u8054\u7cfb",
                                                    "\u7a33\u5b9a\u8fde\u63a5",
                                                    "\u7d27\u5bc6\u540c\u884c"
                                                )
                                                2 -> listOf("Very little", "Occasional", "Steady", "Closely connected")
                                                3 -> listOf(
                                                    "\u307b\u3068\u3093\u3069\u306a\u3044",
                                                    "\u6642\u3005\u3064\u306a\u304c\u308b",
                                                    "\u5b89\u5b9a\u3057\u3066\u3044\u308b",
                                                    "\u6df1\u304f\u3064\u306a\u304c\u308b"
                                                )
                                                4 -> listOf("Hampir tidak ada", "Sesekali", "Stabil", "Sangat dekat")
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                        "pastoral_equipment_1" ->
                                            when (locale.ordinal) {
                                                0 -> listOf(
                                                    "\u8046\u807d",
                                                    "\u5206\u8fa8\u9700\u8981",
                                                    "\u63d0\u51fa\u554f\u984c",
                                                    "\u904b\u7528\u8056\u7d93",
                                                    "\u5371\u6a5f\u8f49\u4ecb",
                                                    "\u5f8c\u7e8c\u8ddf\u9032"
                                                )
                                                1 -> listOf(
                                                    "\u8046\u542c",
                                                    "\u5206\u8fa8\u9700\u8981",
                                                    "\u63d0\u51fa\u95ee\u9898",
                                                    "\u8fd0\u7528\u5723\u7ecf",
                                                    "\u5371\u673a\u8f6c\u4ecb",
                                                    "\u540e\u7eed\u8ddf\u8fdb"
                                                )
                                                2 -> listOf(
                                                    "Listening",
                                                    "Discernment",
                                                    "Asking questions",
                                                    "Using Scripture",
                                                    "Crisis referral",
                                                    "Follow-up"
                                                )
                                                3 -> listOf(
                                                    "\u50be\u8074",
                                                    "\u5fc5\u8981\u306e\u898b\u6975\u3081",
                                                    "\u8cea\u554f",
                                                    "\u8056\u66f8\u306e\u6d3b\u7528",
                                                    "\u5371\u6a5f\u6642\u306e\u7d39\u4ecb",
                                                    "\u7d99\u7d9a\u652f\u63f4"
                                                )
                                                4 -> listOf(
                                                    "Mendengarkan",
                                                    "Mengenali kebutuhan",
                                                    "Bertanya",
                                                    "Menggunakan Alkitab",
                                                    "Rujukan krisis",
                                                    "Tindak lanjut"
                                                )
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                        "spiritual_life_1" ->
                                            when (locale.ordinal) {
                                                0 -> listOf(
                                                    "\u611f\u5230\u758f\u9060",
                                                    "\u6642\u8fd1\u6642\u9060",
                                                    "\u7a69\u5b9a\u89aa\u8fd1",
                                                    "\u6bd4\u4ee5\u524d\u66f4\u89aa\u8fd1"
                                                )
                                                1 -> listOf(
                                                    "\u611f\u5230\u758f\u8fdc",
                                                    "\u65f6\u8fd1\u65f6\u8fdc",
                                                    "\u7a33\u5b9a\u4eb2\u8fd1",
                                                    "\u6bd4\u4ee5\u524d\u66f4\u4eb2\u8fd1"
                                                )
                                                2 -> listOf("Distant", "Uneven", "Steadily close", "Closer than before")
                                                3 -> listOf(
                                                    "\u9060\u304f\u611f\u3058\u308b",
                                                    "\u8fd1\u3055\u306b\u6ce2\u304c\u3042\u308b",
                                                    "\u5b89\u5b9a\u3057\u3066\u8fd1\u3044",
                                                    "\u4ee5\u524d\u3088\u308a\u8fd1\u3044"
                                                )
                                                4 -> listOf("Terasa jauh", "Naik turun", "Dekat dan stabil", "Lebih dekat dari sebelumnya")
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                        else -> emptyList()
                                    }
                                // Chips fill the width and wrap onto further lines, with 8 spacing
                                // both horizontally and vertically.
                                val chipsModifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                                val chipSpacing = 8.0f
                                val horizontalSpacing = Layouts.spacedBy(chipSpacing)
                                val verticalSpacing = Layouts.spacedBy(chipSpacing)
                                // ChoiceChips receives the options, the question, readOnly and the
                                // shared answers state, and is passed through rememberLambda with
                                // a fixed key.
                                val chips = ComposeRuntime.rememberLambda(-1523935332, ChoiceChips(options, question, readOnly, answers), composer)
                                Layouts.flowRow(chipsModifier, horizontalSpacing, verticalSpacing, null, 0, 0, chips, composer, 1573302, 56)
                                // The hint shows only while this id has no answer or a blank one.
                                // For example, no entry or "  " shows it, while "Steady" hides it.
                                // Reading answers.value here makes this part recompose when the
                                // map is replaced.
                                val selected = answers.value[questionId]
                                if (selected != null && !selected.isBlank()) {
                                    composer.startReplaceGroup(-1651505527)
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1585972271)
                                    // AnswerHints.hintFor picks the hint from locale and kind, and
                                    // it is styled like the privacy note.
                                    Material3.text(
                                        AnswerHints.hintFor(locale, kind),
                                        null,
                                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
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
                                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall,
                                        composer,
                                        0,
                                        0,
                                        131066
                                    )
                                    composer.endReplaceGroup()
                                }
                                // This closes the choice branch's group, after the inner hint
                                // group has closed.
                                composer.endReplaceGroup()
                            }
                            1, 2 -> {
                                composer.startReplaceGroup(-1585364578)
                                // A question with no entry starts with an empty field, so the map
                                // needs no entry for a question until it is answered.
                                val text = answers.value[questionId] ?: ""
                                val fieldModifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                                // Long text allows 3 to 7 lines and short text allows 1 to 3.
                                val minLines = if (kind == QuestionKind.LONG_TEXT) 3 else 1
                                val maxLines = if (kind == QuestionKind.LONG_TEXT) 7 else 3
                                // Unlike ||, `or` evaluates both changed calls on every pass. Each
                                // call reads and records a slot, so skipping the second one would
                                // shift the remembered slots that follow.
                                val inputsChanged = composer.changed(answers) or composer.changed(question)
                                var onValueChange = composer.rememberedValue()
                                // The callback is rebuilt when answers or question differs from
                                // the last pass or nothing is stored yet. Otherwise the stored
                                // instance is reused, so the text field receives the same callback
                                // object.
                                if (inputsChanged || onValueChange === Composer.Empty) {
                                    // CallbackLambda is built from this question and the shared
                                    // answers state, then stored in the slot for later passes.
                                    onValueChange = CallbackLambda(3, question, answers)
                                    composer.updateRememberedValue(onValueChange)
                                }
                                // The unchecked cast assumes the remembered CallbackLambda accepts
                                // a String. The field shows text, reports edits through that
                                // callback, is disabled when readOnly, and takes its label from
                                // AnswerLabel built from locale and kind.
                                @Suppress("UNCHECKED_CAST")
                                Material3.outlinedTextField(
                                    text,
                                    onValueChange as (String) -> Unit,
                                    fieldModifier,
                                    enabled,
                                    false,
                                    null,
                                    null,
                                    ComposeRuntime.rememberLambda(107472447, AnswerLabel(1, locale, kind), composer),
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    false,
                                    maxLines,
                                    minLines,
                                    null,
                                    null,
                                    composer,
                                    12583296,
                                    0,
                                    7602032
                                )
                                // This closes the text-field group, so the next question's groups
                                // start at the same nesting depth.
                                composer.endReplaceGroup()
                            }
                            else -> {
                                // An ordinal outside 0 to 2 opens and closes an empty group, then
                                // throws NoWhenBranchMatchedException.
                                composer.startReplaceGroup(918628309)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    // This closes the loop's group after the last question.
                    composer.endReplaceGroup()
                    // Adds 90 of empty height after the last question, inside the scrolling
                    // content.
                    Layouts.spacer(Modifiers.height(Modifier, 90.0f), composer)
                    // This closes the list column, so the surface below becomes the outer column's
                    // last child.
                    composer.endNode()
                    // The bottom surface holds SubmitBar, which receives readOnly, questions,
                    // onAnswer, the shared answers and locale. This is the only place in the sheet
                    // where onAnswer is passed on.
                    Material3.surface(
                        null,
                        null,
                        0L,
                        0L,
                        4.0f,
                        8.0f,
                        null,
                        ComposeRuntime.rememberLambda(-963733353, SubmitBar(readOnly, questions, onAnswer, answers, locale), composer),
                        composer,
                        12804096,
                        79
                    )
                    // This closes the outer column opened at the top of variant 1.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // Variant 1 also returns Unit, whether it composed or skipped.
                return Unit
            }
        }
    }
}
