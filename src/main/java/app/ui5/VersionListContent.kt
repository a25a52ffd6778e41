/*
 * Draws the version-picking UI from a NativeUiState, a selected-version state and a callback for a
 * choice. The constructor used fixes kind. Kind 0 builds a scrolling column with a hint, an
 * optional spinner and one bordered, clickable surface per version. Kind 1 builds a single text
 * button. The selection is read from selected, falling back to the locale default, and click
 * handlers are kept in the composer's remembered slots until one of their inputs changes.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Graphics
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.NativeUiState
import app.theme.AccentColor

/**
 * The public constructors differ only in parameter order, and that order alone chooses kind 0 or
 * 1, so swapping the arguments changes what is drawn.
 */
class VersionListContent private constructor(
    private val kind: Int,
    private val uiState: NativeUiState,
    private val selected: MutableState<String?>,
    private val onVersionSelected: () -> Unit,
) : (Any?, Any?) -> Any? {

    constructor(uiState: NativeUiState, selected: MutableState<String?>, onVersionSelected: () -> Unit) :
        this(0, uiState, selected, onVersionSelected)

    constructor(selected: MutableState<String?>, onVersionSelected: () -> Unit, uiState: NativeUiState) :
        this(1, uiState, selected, onVersionSelected)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val currentUiState = uiState
                // The body runs only when this check on the low bits of changed passes; otherwise
                // skipToGroupEnd is called instead.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    // The column's height is held between 0 and 520 and it scrolls vertically with
                    // a scroll state kept by the composer. Children are spaced 12 dp apart and
                    // aligned to the start.
                    val scrollModifier = Foundation.verticalScroll(Modifiers.heightIn(modifier, 0.0f, 520f, 1), Foundation.rememberScrollState(composer))
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.spacedBy(12f.dp), Alignment.Start, composer, 6)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // The 64-bit key hash is folded into an Int by XORing its upper half into its
                    // lower half. For 0x0000000100000002, the shift gives 1, the XOR gives
                    // 0x0000000100000003 and toInt keeps 3.
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(scrollModifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // Emit the column node: create it while inserting, otherwise reuse it, then apply its properties.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setters run whether the node was just created or reused, so a reused
                    // node also gets the current measure policy, locals, key hash and modifier.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compoundKey, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val locale = currentUiState.locale
                    // The hint is drawn in the theme's bodySmall style and its onSurfaceVariant
                    // color.
                    Material3.text(
                        when (locale) {
                            AppLocale.ZH_HANT -> "一次閱讀一個版本；尚未收錄的版本會保留在清單中並標註暫缺。"
                            AppLocale.ZH_HANS -> "一次阅读一个版本；尚未收录的版本会保留在清单中并标注暂缺。"
                            AppLocale.EN -> "Read one version at a time. Versions not yet included remain listed as unavailable."
                            AppLocale.JA -> "一度に一つの版を読みます。未収録の版には「未収録」と表示されます。"
                            AppLocale.ID -> "Baca satu versi pada satu waktu. Versi yang belum tersedia tetap ditampilkan."
                        },
                        null,
                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall,
                        composer, 0, 0, 131066
                    )
                    // Each branch opens a group with its own key, and the single endReplaceGroup() below
                    // closes whichever one ran. The spinner shows only while versions are loading.
                    if (currentUiState.contentLoading) {
                        composer.startReplaceGroup(778104403)
                        Material3.circularProgressIndicator(Modifiers.size(modifier, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                    } else {
                        composer.startReplaceGroup(717456902)
                    }
                    composer.endReplaceGroup()
                    // This group stays open for the whole loop and is closed by the first endReplaceGroup()
                    // after it.
                    composer.startReplaceGroup(1133489237)
                    // Options come from BibleVersions for the current locale and the loaded
                    // version list, and each option becomes one row.
                    BibleVersions.optionsFor(locale, currentUiState.scriptureVersions).forEach { version ->
                        val resolvedSelection = selected.value ?: BibleVersions.defaultFor(locale)
                        val selectionState = resolvedSelection == version.code
                        val fillWidth = Modifiers.fillMaxWidth(modifier, 1.0f)
                        val available = version.available
                        // The non-short-circuit or makes all three changed calls run, so each one
                        // records its value for the next comparison. The handler is rebuilt only
                        // when the selection state, this version or the callback differs.
                        val invalid = composer.changed(selected) or composer.changed(version) or composer.changed(onVersionSelected)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = c1.b_2(version, onVersionSelected, selected, 7)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = Foundation.clickable(fillWidth, available, null, onClick as () -> Unit, 14)
                        val shape = Foundation.roundedCornerShape(14f)
                        val containerColor: Long
                        // Each color choice wraps its branches in groups with their own keys. The
                        // selected branch uses only the accent color and closes its group at once,
                        // while the other branch reads the theme inside its group. Selected rows
                        // get the accent at 12% alpha as fill and at 60% as border; other rows use
                        // surfaceVariant and outline.
                        if (selectionState) {
                            composer.startReplaceGroup(-1855336112)
                            composer.endReplaceGroup()
                            containerColor = Graphics.withAlpha(0.12f, AccentColor.value.toLong())
                        } else {
                            composer.startReplaceGroup(-1855227705)
                            containerColor = (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).surfaceVariant.value.toLong()
                            composer.endReplaceGroup()
                        }
                        val borderWidth = 1f
                        val borderColor: Long
                        if (selectionState) {
                            composer.startReplaceGroup(-1854966871)
                            composer.endReplaceGroup()
                            borderColor = Graphics.withAlpha(0.6f, AccentColor.value.toLong())
                        } else {
                            composer.startReplaceGroup(-1854851706)
                            borderColor = (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).outline.value.toLong()
                            composer.endReplaceGroup()
                        }
                        // The row content is passed through rememberLambda under a fixed key and
                        // is built from the version, the UI state and whether this row is
                        // selected.
                        Material3.surface(
                            clickable, shape, containerColor,
                            0L, 0.0f, 0.0f, Foundation.borderStroke(borderWidth, borderColor),
                            ComposeRuntime.rememberLambda(-783067216, FeedbackLambda(1, version, currentUiState, selectionState), composer),
                            composer, 0xC00000, 0x38
                        )
                    }
                    // This closes the group opened before the loop, and endNode then finishes the
                    // column begun with startReusableNode.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }

            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val currentUiState = uiState
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The handler is remembered as in the rows and rebuilt when selected or
                    // onVersionSelected changes. The cast to MutableState<Any?> only changes the
                    // erased type argument, so that the state fits StepClickAction.
                    val invalid = composer.changed(selected) or composer.changed(onVersionSelected)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        @Suppress("UNCHECKED_CAST")
                        onClick = StepClickAction(onVersionSelected, selected as MutableState<Any?>, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ComposeRuntime.rememberLambda(-331974022, UsageScreenContent(currentUiState, 13), composer),
                        composer, 0x30000000, 0x1FE
                    )
                } else composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
