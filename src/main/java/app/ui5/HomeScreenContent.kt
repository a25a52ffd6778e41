package app.ui5

import app.billing3.BillingUiState
import app.model.NativeUiState

/**
 * Draws an outer box holding a row: an optional featured pane, a weighted box with the section
 * content, and an optional compact panel. After the row, a full-size "closed" panel may follow.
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
    val sectionLayout: f1.d_2,
    val onSiteSelect: (Any?, Any?) -> Any?,
    val onSiteUpdate: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    val onSiteDetail: (Any?, Any?) -> Any?,
    val onSiteRemove: (Any?) -> Any?,
    val onSiteEvent: (Any?, Any?) -> Any?,
    val stateValue: s0.v0_2<*>,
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
    val churchFilter: ScopeKey,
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
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as t.f1_2
        val composer = composerArg as s0.f0_2
        var changed = changedArg as Int
        // When both bits of `changed and 6` are clear, the padding decides them: 4 when
        // `composer.f(padding)` is true, otherwise 2. Example: 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(padding)) 4 else 2
        }
        // This is false only when bits 16 and 2 are set and bit 1 is clear. Example: 18 gives
        // false, while 19 and 2 give true.
        val shouldRender = (changed and 0x13) != 18
        val skipFlag = changed and 1
        // When this returns false, nothing is emitted and `composer.W()` runs instead.
        if (composer.T(skipFlag, shouldRender)) {
            // Outer box over the scaffold's padded area.
            val fillMaxSize = t.q1_2.c
            val outerModifier = t.b_2.t(fillMaxSize, padding)
            val topStart = i1.b_2.a
            val outerPolicy = t.k_2.d(topStart, false)
            val outerHash = composer.T
            val outerKey = (outerHash xor (outerHash ushr 32)).toInt()
            val outerLocals = composer.l()
            val outerMaterialized = i1.a_2.c(outerModifier, composer)
            val nodeFactory = i2.f_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(outerPolicy, composer, setMeasurePolicy)
            val setLocals = i2.f_2.e
            s0.p_2.E(outerLocals, composer, setLocals)
            val setHash = i2.f_2.g
            s0.p_2.E(outerKey, composer, setHash)
            val setHashBlock = i2.f_2.h
            s0.p_2.A(composer, setHashBlock)
            val setModifier = i2.f_2.d
            s0.p_2.E(outerMaterialized, composer, setModifier)

            // Row holding the optional featured pane, the main content and the compact panel.
            val rowPolicy = t.l1_2.a(t.g_2.a, i1.b_2.x, composer, 0)
            val rowHash = composer.T
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowModifier = i1.a_2.c(fillMaxSize, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
            s0.p_2.E(rowLocals, composer, setLocals)
            n.s_2.B(rowKey, composer, setHash, composer, setHashBlock)
            s0.p_2.E(rowModifier, composer, setModifier)
            val featuredVisible = showFeatured
            val state = homeState
            val featuredAction = onFeaturedAction
            // Each branch opens with its own `b0` key and is closed by the `composer.p(false)`
            // after the if. A return inside a branch would leave it unclosed.
            if (featuredVisible) {
                composer.b0(-13701916)
                p0.n4_2.a(
                    null,
                    (composer.j(p0.m1_2.a) as p0.k1_2).p,
                    0L,
                    null,
                    c1.p_2.d(-1471642147, FeaturedChurchesPane(featuredChurches, state, featuredAction), composer),
                    composer,
                    196608,
                )
            } else {
                composer.b0(-147217118)
            }
            composer.p(false)
            // With the constant 1.0 the check always passes and the clamp keeps 1.0. Keep the same
            // guard if the weight becomes a variable.
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            // The main column takes weight 1.0 with the flag true, and the compact panel below
            // uses 0.72.
            val weightedModifier = t.q1_2.c(t.y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f)
            val weightedPolicy = t.k_2.d(i1.b_2.b, false)
            val weightedHash = composer.T
            val weightedKey = (weightedHash xor (weightedHash ushr 32)).toInt()
            val weightedLocals = composer.l()
            val weightedMaterialized = i1.a_2.c(weightedModifier, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(weightedPolicy, composer, setMeasurePolicy)
            s0.p_2.E(weightedLocals, composer, setLocals)
            n.s_2.B(weightedKey, composer, setHash, composer, setHashBlock)
            s0.p_2.E(weightedMaterialized, composer, setModifier)

            // Main content, limited to 1100 wide.
            val contentModifier = t.q1_2.r(fillMaxSize, 0.0f, 1100f, 1)
            val contentPolicy = t.k_2.d(topStart, false)
            val contentHash = composer.T
            val contentKey = (contentHash xor (contentHash ushr 32)).toInt()
            val contentLocals = composer.l()
            val contentMaterialized = i1.a_2.c(contentModifier, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(contentPolicy, composer, setMeasurePolicy)
            s0.p_2.E(contentLocals, composer, setLocals)
            n.s_2.B(contentKey, composer, setHash, composer, setHashBlock)
            s0.p_2.E(contentMaterialized, composer, setModifier)
            // The section's name is the first argument to `sectionLayout.c`, so switching sections
            // passes a different value with the new content.
            val sectionKey = state.section.name
            val openSites = onOpenSites
            val deleteChurch = onDeleteChurch
            val editChurch = onEditChurch
            val refreshChurch = onRefreshChurch
            val backToHome = onBackToHome
            // Arguments are positional and must follow HomeSectionContent's constructor order.
            // Several values are local copies of the same properties.
            val sectionContent = c1.p_2.d(
                -27061995,
                HomeSectionContent(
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
            sectionLayout.c(sectionKey, sectionContent, composer, 48)
            // The four `composer.e0()` calls above are matched by four `composer.p(true)` calls:
            // two here, one after the compact branch and one at the end. Adding or removing a node
            // must keep them balanced.
            composer.p(true)
            composer.p(true)
            val compactVisible = showCompact
            val compactDismiss = onCompactDismiss
            val compactAction = onCompactAction
            val compactEvent = onCompactEvent
            val empty = s0.j_2.a
            if (compactVisible) {
                composer.b0(1635086)
                p0.u_2.n(null, 0.0f, 0L, composer, 0)
                val compactWeight = 0.72f
                if (!(0.72f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                val compactModifier =
                    t.q1_2.c(t.y0_2(if (0.72f > Float.MAX_VALUE) Float.MAX_VALUE else compactWeight, true), 1.0f)
                // The close handler is rebuilt when either captured callback reports a change or
                // the stored value is the sentinel. Otherwise the earlier lambda, with its old
                // captures, is reused.
                val dismissChanged = composer.f(compactDismiss)
                val selectRole = onSelectRole
                val keysChanged = dismissChanged or composer.f(selectRole)
                var onClose = composer.Q()
                if (keysChanged || onClose === empty) {
                    // Order matters: the compact panel is dismissed before the value reaches
                    // selectRole.
                    onClose = { value: Any? ->
                        compactDismiss()
                        selectRole(value)
                    }
                    composer.l0(onClose)
                }
                // The compact panel uses the 0.72 weight and the flag true. The trailing numbers
                // are passed as is.
                SidePanel(
                    state, "compact", onClose as (Any?) -> Any?, compactAction, compactEvent, editChurch,
                    deleteChurch, refreshChurch, backToHome, openSites, compactModifier, true, composer, 56, 390, 0,
                )
            } else {
                composer.b0(-147217118)
            }
            composer.p(false)
            composer.p(true)
            // Full-size panel when the side-by-side layout is not fully shown.
            if (showClosed && (!featuredVisible || !compactVisible)) {
                composer.b0(1294754623)
                // featuredVisible is a key because the lambda branches on it. The closed panel is
                // only reached when featured and compact are not both shown. So with featured
                // visible, compact is hidden, and closing calls compactDismiss.
                val featuredChanged = composer.g(featuredVisible)
                val dismiss = onDismiss
                val keysChanged = featuredChanged or composer.f(dismiss) or composer.f(compactDismiss)
                var onClose = composer.Q()
                if (keysChanged || onClose === empty) {
                    // The argument is ignored, and exactly one of the two dismiss callbacks runs.
                    onClose = { _: Any? -> if (featuredVisible) compactDismiss() else dismiss() }
                    composer.l0(onClose)
                }
                // Unlike the compact panel, this one fills the whole area with the flag false.
                SidePanel(
                    state, "closed", onClose as (Any?) -> Any?, compactAction, compactEvent, editChurch,
                    deleteChurch, refreshChurch, backToHome, openSites, fillMaxSize, false, composer, 56, 54, 4096,
                )
            } else {
                composer.b0(1144654142)
            }
            composer.p(false)
            composer.p(true)
        } else {
            // Taken when `composer.T(skipFlag, shouldRender)` returns false.
            composer.W()
        }
        return Unit
    }
}
