/*
 * Lays out the home screen inside a scaffold's content padding by emitting Compose layout nodes
 * directly through the composer. `invoke` builds an outer box holding a row of up to three parts:
 * a navigation rail with a `FeaturedChurchesPane`, a weighted area whose inner box hosts the
 * current section through `NavigationHost`, and a compact side panel. Section content runs under
 * `sectionLayout`, keyed by the section name, so each section keeps its own saveable state. A
 * full-size side panel may follow the row in the outer box. Nearly every constructor value is a
 * callback passed on unchanged to `NavigationHost` or the side panels.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.billing3.BillingUiState
import app.model.NativeUiState

/**
 * Extends a three-argument function type so an instance can be handed over as content taking
 * padding, composer and change flags. Every value is fixed at construction and read again on each
 * call, so new callbacks mean a new instance.
 */
class HomeScreenContent(
    val showClosed: Boolean,
    val showFeatured: Boolean,
    val showCompact: Boolean,
    val homeState: NativeUiState,
    val onDismiss: () -> Any?,
    val onCompactDismiss: () -> Any?,
    val onCompactAction: (Any?) -> Any?,
    val onCompactEvent: (Any?, Any?) -> Any?,
    val onEditChurch: (Any?) -> Any?,
    val onDeleteChurch: (Any?) -> Any?,
    val onRefreshChurch: (Any?) -> Any?,
    val onBackToHome: () -> Any?,
    val onOpenSites: () -> Any?,
    val onSelectRole: (Any?) -> Any?,
    val featuredChurches: List<*>,
    val onFeaturedAction: (Any?) -> Any?,
    val sectionLayout: SaveableStateHolder,
    val onSiteSelect: (Any?, Any?) -> Any?,
    val onSiteUpdate: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    val onSiteDetail: (Any?, Any?) -> Any?,
    val onSiteRemove: (Any?) -> Any?,
    val onSiteEvent: (Any?, Any?) -> Any?,
    val stateValue: MutableState<*>,
    val onInviteEvent: (Any?, Any?) -> Any?,
    val onInviteAccept: () -> Any?,
    val onInviteDecline: (Any?) -> Any?,
    val onInviteSelect: (Any?) -> Any?,
    val onInviteRemove: (Any?) -> Any?,
    val onContentSlot: (Any?, Any?, Any?, Any?) -> Any?,
    val onRoleSlot: (Any?, Any?, Any?) -> Any?,
    val onRoleChange: () -> Any?,
    val onRoleSave: (Any?) -> Any?,
    val onRoleRemove: (Any?) -> Any?,
    val onRoleEvent: (Any?) -> Any?,
    val onChurchCreate: () -> Any?,
    val onChurchSave: (Any?) -> Any?,
    val onChurchSubmit: () -> Any?,
    val onChurchCancel: (Any?) -> Any?,
    val onChurchSelect: (Any?) -> Any?,
    val churchFilter: Any?,
    val onFilterChange: (Any?) -> Any?,
    val onFilterApply: (Any?) -> Any?,
    val onFilterClear: (Any?) -> Any?,
    val onSortChange: (Any?) -> Any?,
    val onSearchChange: (Any?) -> Any?,
    val onSearchSubmit: () -> Any?,
    val onPageChange: (Any?) -> Any?,
    val onPageNext: (Any?) -> Any?,
    val onPageContent: (Any?, Any?, Any?) -> Any?,
    val onPagePrevious: () -> Any?,
    val onPageSelect: (Any?) -> Any?,
    val onPageSize: (Any?) -> Any?,
    val onPageEvent: (Any?, Any?) -> Any?,
    val onTabSelect: (Any?) -> Any?,
    val onTabChange: (Any?) -> Any?,
    val onTabReset: (Any?) -> Any?,
    val onTabContent: () -> Any?,
    val onTabRefresh: (Any?) -> Any?,
    val onTabDismiss: () -> Any?,
    val onTabSlot: (Any?, Any?, Any?) -> Any?,
    val onNoticeShow: (Any?) -> Any?,
    val onNoticeDismiss: () -> Any?,
    val onNoticeAction: (Any?) -> Any?,
    val onNoticeRetry: (Any?) -> Any?,
    val onErrorShow: (Any?) -> Any?,
    val onErrorDismiss: (Any?) -> Any?,
    val onErrorRetry: () -> Any?,
    val onErrorEvent: (Any?, Any?) -> Any?,
    val onLoadingStart: () -> Any?,
    val onLoadingEvent: (Any?, Any?) -> Any?,
    val onLoadingDone: (Any?) -> Any?,
    val onLoadingContent: (Any?, Any?, Any?, Any?) -> Any?,
    val onLoadingCancel: (Any?) -> Any?,
    val onLoadingRetry: (Any?) -> Any?,
    val onLoadingReset: (Any?) -> Any?,
    val onLoadingSkip: (Any?) -> Any?,
    val onLoadingAction: () -> Any?,
    val onLoadingSelect: (Any?) -> Any?,
    val onLoadingNext: (Any?) -> Any?,
    val onLoadingRefresh: () -> Any?,
    val onLoadingState: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    val onLoadingSlot: (Any?, Any?, Any?, Any?) -> Any?,
    val onLoadingChange: (Any?, Any?, Any?) -> Any?,
    val onLoadingApply: (Any?) -> Any?,
    val onLoadingClear: (Any?) -> Any?,
    val onLoadingEventSlot: (Any?, Any?) -> Any?,
    val onLoadingTrigger: (Any?, Any?, Any?) -> Any?,
    val onLoadingFinish: (Any?) -> Any?,
    val onLoadingAbort: (Any?) -> Any?,
    val onLoadingRestart: () -> Any?,
    val onSignOut: (Any?) -> Any?,
    val onProfileEdit: (Any?) -> Any?,
    val onProfileContent: (Any?, Any?, Any?) -> Any?,
    val onProfileSave: (Any?) -> Any?,
    val onProfileCancel: (Any?) -> Any?,
    val onProfileSelect: (Any?) -> Any?,
    val onProfileEvent: (Any?, Any?) -> Any?,
    val onProfileDismiss: () -> Any?,
    val onProfileRetry: () -> Any?,
    val onProfileReset: () -> Any?,
    val profileTheme: BillingUiState,
    val onSettingsOpen: (Any?) -> Any?,
    val onSettingsSave: (Any?) -> Any?,
    val onSettingsReset: (Any?) -> Any?,
    val onSettingsSelect: (Any?) -> Any?,
    val onSettingsChange: (Any?) -> Any?,
    val onSettingsEvent: (Any?, Any?) -> Any?,
    val onSettingsDismiss: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    // Casts its untyped arguments, so anything other than PaddingValues, Composer and Int fails
    // with a ClassCastException. When it does not skip, it opens four nested nodes in this order:
    // outer box, row, weighted box and inner content box. It closes them innermost first.
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When both bits of `changed and 6` are clear, the padding decides them: 4 when
        // `composer.changed(padding)` is true, otherwise 2. Example: 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // This is false only when bits 1 and 4 are set and bit 0 is clear, since 0x13 keeps bits
        // 0, 1 and 4, and 18 is bits 1 and 4. Example: changed 2 gives 2 & 0x13 = 2, which is not
        // 18, so true; changed 18 gives 18, so false.
        val shouldRender = (changed and 0x13) != 18
        val skipFlag = changed and 1
        // When this returns false, nothing is emitted and `composer.skipToGroupEnd()` runs instead.
        if (ComposeRuntime.shouldExecute(composer, skipFlag, shouldRender)) {
            // Outer box over the scaffold's padded area.
            val fillMaxSize = Modifier.fillMaxSize()
            // fillMaxSize comes before padding, so the box takes the whole available area and
            // insets its content by the scaffold padding.
            val outerModifier = fillMaxSize.padding(padding)
            val topStart = Alignment.TopStart
            val outerPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false)
            val outerHash = ComposeRuntime.compositeKeyHashCode(composer)
            // Folds the 64-bit composite key hash into an Int by XORing the high 32 bits into the
            // low 32 before truncating. Each nested node repeats this fold on its own hash.
            val outerKey = (outerHash xor (outerHash ushr 32)).toInt()
            val outerLocals = composer.currentCompositionLocalMap
            val outerMaterialized = Nodes.materializeModifier(outerModifier, composer)
            val nodeFactory = Nodes.Constructor
            composer.startReusableNode()
            // On first composition at this position the composer is inserting, and a fresh node is
            // created from `Nodes.Constructor`. On later compositions the existing node is reused
            // and only its properties are set again below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // These setter objects are taken once here and reused for the row, weighted box and
            // content box, so each node receives its measure policy, composition locals, key hash
            // and modifier in the same order.
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(outerPolicy, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(outerLocals, composer, setLocals)
            val setHash = Nodes.SetCompositeKeyHash
            Nodes.set(outerKey, composer, setHash)
            val setHashBlock = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, setHashBlock)
            val setModifier = Nodes.SetModifier
            Nodes.set(outerMaterialized, composer, setModifier)

            // Row holding the optional featured pane, the main content and the compact panel.
            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            // The row gets the plain fillMaxSize modifier, not the padded one, because it fills
            // the outer box, which is already inset.
            val rowModifier = Nodes.materializeModifier(fillMaxSize, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(rowPolicy, composer, setMeasurePolicy)
            Nodes.set(rowLocals, composer, setLocals)
            // Passes the same key setter and block that the outer box gave separately to
            // `Nodes.set` and `Nodes.reconcile`.
            Nodes.setAndReconcile(rowKey, composer, setHash, composer, setHashBlock)
            Nodes.set(rowModifier, composer, setModifier)
            val featuredVisible = showFeatured
            val state = homeState
            val featuredAction = onFeaturedAction
            // Each branch opens with its own `startReplaceGroup` key and is closed by the `composer.endReplaceGroup()`
            // after the if. A return inside a branch would leave it unclosed.
            if (featuredVisible) {
                // Because each branch has its own group key, the composer can tell the rail and
                // no-rail cases apart and drop the rail's slots when it disappears.
                composer.startReplaceGroup(-13701916)
                // The rail's colour is the surface colour of the `ColorScheme` read from
                // `LocalColorScheme`. Its content is a `FeaturedChurchesPane` built from the
                // featured list, the current state and the featured action, cached by
                // `rememberLambda` under a fixed key.
                Material3.navigationRail(
                    null,
                    Material3.surfaceColor(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme),
                    0L,
                    null,
                    ComposeRuntime.rememberLambda(-1471642147, FeaturedChurchesPane(featuredChurches, state, featuredAction), composer),
                    composer,
                    196608,
                )
            } else {
                composer.startReplaceGroup(-147217118)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The central area has weight 1.0 against 0.72 for the compact panel, a ratio of 1 :
            // 0.72 when both are in the row. fillMaxHeight(1.0f) makes it as tall as the row.
            val weightedModifier = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true).fillMaxHeight(1.0f)
            // TopCenter places this box's child at the top, centred horizontally within the
            // weighted area.
            val weightedPolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
            val weightedHash = ComposeRuntime.compositeKeyHashCode(composer)
            val weightedKey = (weightedHash xor (weightedHash ushr 32)).toInt()
            val weightedLocals = composer.currentCompositionLocalMap
            val weightedMaterialized = Nodes.materializeModifier(weightedModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(weightedPolicy, composer, setMeasurePolicy)
            Nodes.set(weightedLocals, composer, setLocals)
            Nodes.setAndReconcile(weightedKey, composer, setHash, composer, setHashBlock)
            Nodes.set(weightedMaterialized, composer, setModifier)

            // Main content, limited to 1100 wide.
            val contentModifier = Modifiers.widthIn(fillMaxSize, 0.0f, 1100f, 1)
            val contentPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false)
            val contentHash = ComposeRuntime.compositeKeyHashCode(composer)
            val contentKey = (contentHash xor (contentHash ushr 32)).toInt()
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = Nodes.materializeModifier(contentModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(contentPolicy, composer, setMeasurePolicy)
            Nodes.set(contentLocals, composer, setLocals)
            Nodes.setAndReconcile(contentKey, composer, setHash, composer, setHashBlock)
            Nodes.set(contentMaterialized, composer, setModifier)
            // The section's name is the first argument to `SaveableStateProvider`, so switching sections
            // passes a different value with the new content.
            val sectionKey = state.homeSection.name
            // Local copies of callbacks that go both to NavigationHost and to the side panels
            // further down.
            val openSites = onOpenSites
            val deleteChurch = onDeleteChurch
            val editChurch = onEditChurch
            val refreshChurch = onRefreshChurch
            val backToHome = onBackToHome
            // Arguments are positional and must follow NavigationHost's constructor order.
            // Several values are local copies of the same properties.
            val sectionContent = ComposeRuntime.rememberLambda(
                -27061995,
                NavigationHost(
                    state, featuredAction, onSiteSelect, onSiteUpdate, onSiteDetail, onSiteRemove, onSiteEvent,
                    stateValue, onInviteEvent, onInviteAccept, onInviteDecline, onInviteSelect, onInviteRemove,
                    onContentSlot, openSites, onRoleSlot, onRoleChange, onRoleSave, onRoleRemove, onRoleEvent,
                    onChurchCreate, onChurchSave, onChurchSubmit, onChurchCancel, onChurchSelect, churchFilter,
                    onFilterChange, onFilterApply, onFilterClear, onSortChange, onSearchChange, onSearchSubmit,
                    onPageChange, onPageNext, onPageContent, onPagePrevious, onPageSelect, onPageSize, onPageEvent,
                    onTabSelect, onTabChange, onTabReset, onTabContent, onTabRefresh, onTabDismiss, onTabSlot,
                    onNoticeShow, onNoticeDismiss, onNoticeAction, onNoticeRetry, onErrorShow, onErrorDismiss,
                    onErrorRetry, onErrorEvent, onLoadingStart, onLoadingEvent, onLoadingDone, onLoadingContent,
                    onLoadingCancel, onLoadingRetry, onLoadingReset, onLoadingSkip, onLoadingAction,
                    onLoadingSelect, onLoadingNext, onLoadingRefresh, onLoadingState, onLoadingSlot,
                    onLoadingChange, onLoadingApply, onLoadingClear, onLoadingEventSlot, onLoadingTrigger,
                    onLoadingFinish, onLoadingAbort, onLoadingRestart, onSignOut, onProfileEdit, onProfileContent,
                    onProfileSave, onProfileCancel, onProfileSelect, onProfileEvent, onProfileDismiss,
                    onProfileRetry, onProfileReset, profileTheme, onSettingsOpen, onSettingsSave, onSettingsReset,
                    onSettingsSelect, onSettingsChange, onSettingsEvent, onSettingsDismiss, deleteChurch,
                    editChurch, refreshChurch, backToHome,
                ),
                composer,
            )
            // SaveableStateHolder keeps rememberSaveable state per key. Leaving a section saves
            // its state, and returning to the same name restores it. Two sections with the same
            // name would share one saved state.
            ComposeRuntime.saveableStateProvider(sectionLayout, sectionKey, sectionContent, composer, 48)
            // The four `composer.startReusableNode()` calls above are matched by four `composer.endNode()` calls:
            // two here, one after the compact branch and one at the end. Adding or removing a node
            // must keep them balanced.
            composer.endNode()
            composer.endNode()
            val compactVisible = showCompact
            val compactDismiss = onCompactDismiss
            val compactAction = onCompactAction
            val compactEvent = onCompactEvent
            // Composer.Empty is what rememberedValue returns when nothing has been stored in that
            // slot yet, which is how the first composition is detected below.
            val empty = Composer.Empty
            if (compactVisible) {
                composer.startReplaceGroup(1635086)
                // A vertical divider separates the central area from the compact panel and is
                // emitted only together with it.
                Material3.verticalDivider(null, 0.0f, 0L, composer, 0)
                val compactWeight = 0.72f
                if (!(0.72f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val compactModifier =
                    Layouts.layoutWeight(if (0.72f > Float.MAX_VALUE) Float.MAX_VALUE else compactWeight, true).fillMaxHeight(1.0f)
                val dismissChanged = composer.changed(compactDismiss)
                val selectRole = onSelectRole
                // The non-short-circuit `or` makes both `composer.changed` calls run every time.
                // Each call reads and updates its own slot, so skipping one would misalign later
                // slot reads.
                val keysChanged = dismissChanged or composer.changed(selectRole)
                var onClose = composer.rememberedValue()
                if (keysChanged || onClose === empty) {
                    // Closing the compact panel calls compactDismiss first and then onSelectRole
                    // with the value the panel passes, so both run for one close event. The lambda
                    // is remembered and rebuilt only when either callback changes.
                    onClose = { value: Any? ->
                        compactDismiss()
                        selectRole(value)
                    }
                    composer.updateRememberedValue(onClose)
                }
                // The compact panel receives the weighted modifier and `true`, while the closed
                // panel below receives fillMaxSize and `false`. Apart from the label and the close
                // handler, both panels get the same callbacks.
                AppComposables.renderSidePanel(
                    state, "compact", onClose as (Any?) -> Any?, compactAction, compactEvent, editChurch,
                    deleteChurch, refreshChurch, backToHome, openSites, compactModifier, true, composer, 56, 390, 0,
                )
            } else {
                composer.startReplaceGroup(-147217118)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // Full-size panel when the side-by-side layout is not fully shown.
            if (showClosed && (!featuredVisible || !compactVisible)) {
                // Example: with showClosed true, the rail shown and the compact panel hidden, a
                // panel is shown. With showClosed true and both shown, none is. With showClosed
                // false, a panel is never shown.
                composer.startReplaceGroup(1294754623)
                val featuredChanged = composer.changed(featuredVisible)
                val dismiss = onDismiss
                // featuredVisible is a key because the remembered handler captures it. Without it,
                // the handler would keep dispatching to the old target after the rail is toggled.
                val keysChanged = featuredChanged or composer.changed(dismiss) or composer.changed(compactDismiss)
                var onClose = composer.rememberedValue()
                if (keysChanged || onClose === empty) {
                    // The argument is ignored. With the rail shown, closing calls compactDismiss,
                    // otherwise onDismiss. Example: when featuredVisible is false, a close invokes
                    // onDismiss.
                    onClose = { _: Any? -> if (featuredVisible) compactDismiss() else dismiss() }
                    composer.updateRememberedValue(onClose)
                }
                AppComposables.renderSidePanel(
                    state, "closed", onClose as (Any?) -> Any?, compactAction, compactEvent, editChurch,
                    deleteChurch, refreshChurch, backToHome, openSites, fillMaxSize, false, composer, 56, 54, 4096,
                )
            } else {
                composer.startReplaceGroup(1144654142)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // Taken when `shouldExecute(skipFlag, shouldRender)` returns false.
            composer.skipToGroupEnd()
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit
    }
}
