/*
 * Bundles the shell screen's state with a long set of callbacks and lays out the shell when
 * invoked inside a BoxWithConstraints. It derives layout flags from the available width and the
 * current section. It remembers the drawer, a coroutine scope, a saveable sheet flag and a
 * saveable state holder, and builds the back and section-selection actions. These go to
 * ShellDrawerContent inside a ModalNavigationDrawer and to ShellMainContent as the drawer's
 * content. Six callbacks are called here directly, and the rest pass straight through.
 */
package app.ui5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.unit.dp
import app.model.ContentType
import app.model.NativeUiState
import app.billing3.BillingUiState

/**
 * Only onDismiss, onOpenChat, onSend, onRefresh, onScrollEnd and onTimeChosen are called in this
 * class. The other callbacks, along with items, messageCache, screen and resultHandler, are
 * forwarded untouched.
 */
class ShellContentParams(
    val chatState: NativeUiState,
    val onDismiss: () -> Unit,
    val onOpenChat: () -> Unit,
    val onRetry: () -> Unit,
    val onSend: () -> Unit,
    val onCancel: () -> Unit,
    val onRefresh: () -> Unit,
    val onScrollEnd: () -> Unit,
    val onTimeChosen: (Any?) -> Unit,
    val items: List<*>,
    val onReply: (String) -> String,
    val onLink: (Any?) -> Unit,
    val onBack: (Any?, Any?) -> Unit,
    val onCopy: (Any?) -> Unit,
    val onPin: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val onEdit: () -> Unit,
    val onShare: () -> Unit,
    val onReact: (Any?) -> Unit,
    val onMenu: (Any?, Any?) -> Unit,
    val onAttach: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    val onVoice: (Any?, Any?) -> Unit,
    val onTap: (Any?) -> Unit,
    val onLongPress: (Any?, Any?) -> Unit,
    val onSwipe: (Any?, Any?) -> Unit,
    val onClear: () -> Unit,
    val onFilter: (Any?) -> Unit,
    val onSort: (Any?) -> Unit,
    val onExpand: (Any?) -> Unit,
    val onUpdate: (Any?, Any?, Any?, Any?) -> Unit,
    val onInput: (Any?, Any?, Any?) -> Unit,
    val onFocus: () -> Unit,
    val onMute: (Any?) -> Unit,
    val onUnmute: (Any?) -> Unit,
    val onArchive: (Any?) -> Unit,
    val onSearch: () -> Unit,
    val onRename: (Any?) -> Unit,
    val onMove: (Any?) -> Unit,
    val onCollapse: (Any?) -> Unit,
    val messageCache: Any?,
    val onReadAll: (Any?) -> Unit,
    val onPrint: (Any?) -> Unit,
    val onLoad: (Any?) -> Unit,
    val onReport: (Any?) -> Unit,
    val onBlock: (Any?) -> Unit,
    val onUnblock: (Any?) -> Unit,
    val onMark: (Any?) -> Unit,
    val onSelectAll: (Any?, Any?, Any?) -> Unit,
    val onCancelAll: () -> Unit,
    val onTypingStart: (Any?) -> Unit,
    val onTypingStop: (Any?) -> Unit,
    val onHistory: (Any?, Any?) -> Unit,
    val onAvatar: (Any?) -> Unit,
    val onProfile: (Any?) -> Unit,
    val onStatus: (Any?) -> Unit,
    val onEmoji: () -> Unit,
    val onSticker: (Any?) -> Unit,
    val onGif: (Any?, Any?, Any?) -> Unit,
    val onDraft: (Any?) -> Unit,
    val onSubmit: () -> Unit,
    val onHide: (Any?) -> Unit,
    val onShow: (Any?) -> Unit,
    val onPreview: (Any?) -> Unit,
    val onCrop: (Any?) -> Unit,
    val onRotate: () -> Unit,
    val onFlip: (Any?, Any?) -> Unit,
    val onZoom: () -> Unit,
    val onPan: (Any?, Any?) -> Unit,
    val onTrim: (Any?) -> Unit,
    val onFilterPick: (Any?, Any?, Any?, Any?) -> Unit,
    val onColor: (Any?) -> Unit,
    val onFont: (Any?) -> Unit,
    val onSize: (Any?) -> Unit,
    val onSpacing: (Any?) -> Unit,
    val onAlign: () -> Unit,
    val onBold: (Any?) -> Unit,
    val onItalic: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    val onUnderline: (Any?, Any?, Any?, Any?) -> Unit,
    val onStrike: (Any?, Any?, Any?) -> Unit,
    val onCode: (Any?) -> Unit,
    val onQuote: (Any?) -> Unit,
    val onList: (Any?, Any?) -> Unit,
    val onIndent: (Any?, Any?, Any?) -> Unit,
    val onOutdent: (Any?) -> Unit,
    val onUndo: (Any?) -> Unit,
    val onRedo: (Any?) -> Unit,
    val onCopyAll: (Any?) -> Unit,
    val onPasteAll: (Any?, Any?, Any?) -> Unit,
    val onSelectText: (Any?) -> Unit,
    val onClearText: (Any?) -> Unit,
    val onNavigate: (Any?) -> Unit,
    val onConfirm: (Any?, Any?) -> Unit,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val screen: () -> Unit,
    val resultHandler: BillingUiState,
    val onLogin: (Any?) -> Unit,
    val onLogout: (Any?) -> Unit,
    val onRegister: (Any?) -> Unit,
    val onPasswordReset: (Any?) -> Unit,
    val onOpenSettings: (Any?) -> Unit,
    val onClose: (Any?, Any?) -> Unit,
    val onDone: () -> Unit,
) {
    // This must run inside composition within a BoxWithConstraints, because the width test reads
    // the scope's maxWidth. Every remembered value below belongs to this call site.
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This value is read once per composition and drives the BackHandler flag. The back action
        // itself rereads chatState.homeSection when it fires.
        val homeSection = chatState.homeSection
        // Layouts at least 600dp wide count as wide.
        val isWide = scope.maxWidth >= 600.dp
        // The drawer starts closed. The same drawerState and coroutineScope go to both the drawer
        // content and the main content.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()
        // Kept with rememberSaveable, so the flag is restored after recreation. It is passed down
        // as the state object rather than its current value.
        val sheetVisible = rememberSaveable { mutableStateOf(false) }
        // One holder is created here and handed to ShellMainContent.
        val saveableStateHolder = rememberSaveableStateHolder()
        // notChatOrWriting is only the negation, passed separately to ShellMainContent. Example: a
        // 700dp layout on a section other than chat or writing, with assistantMode "open", makes
        // splitEligible true.
        val isChatOrWriting = listOf(ContentType.CHAT, ContentType.WRITING).contains(homeSection)
        val notChatOrWriting = !isChatOrWriting
        // Split view needs a wide layout, a section other than chat or writing, and a locale other
        // than "closed" for the assistant. Any one failing gives the single-pane layout.
        val splitEligible = isWide && !isChatOrWriting && chatState.assistantMode != "closed"
        // Rebuilt whenever chatState or any of the listed callbacks changes identity, so the back
        // action never holds a stale callback.
        val onBackAction: () -> Unit = remember(
            chatState,
            onDismiss,
            onOpenChat,
            onRetry,
            onSend,
            onCancel,
        ) {
            {
                // Chosen by the section at press time. CHAT calls onOpenChat, WRITING calls
                // onSend, and every other section calls onDismiss.
                when (chatState.homeSection) {
                    ContentType.CHAT -> onOpenChat()
                    ContentType.WRITING -> onSend()
                    else -> onDismiss()
                }
            }
        }
        // The selected section is always reported through onTimeChosen first. After that, a wide
        // layout calls onRefresh and a narrow one calls onScrollEnd. At 599dp a selection ends
        // with onScrollEnd, and at 600dp with onRefresh. Keying on isWide rebuilds this lambda
        // when the width crosses 600dp.
        val onSectionSelected: (Any?) -> Unit = remember(isWide, onRefresh, onScrollEnd, onTimeChosen) {
            { section ->
                onTimeChosen(section)
                if (isWide) onRefresh() else onScrollEnd()
            }
        }
        // System back is handled everywhere except on the Today section.
        BackHandler(enabled = homeSection != ContentType.TODAY) { onBackAction() }
        // Swipe gestures that open or close the drawer work only on narrow layouts. On wide
        // layouts any drawer movement must come through drawerState.
        ModalNavigationDrawer(
            drawerContent = {
                ShellDrawerContent(isWide, items, onSectionSelected, coroutineScope, drawerState, onReply, chatState)
            },
            drawerState = drawerState,
            gesturesEnabled = !isWide,
        ) {
            // The arguments are positional and their order differs from the declaration order, for
            // example onCancel, onRetry and onSend appear mid-list. Any change to
            // ShellMainContent's parameters needs the matching change here.
            ShellMainContent(
                onSectionSelected,
                chatState,
                onBackAction,
                isWide,
                coroutineScope,
                drawerState,
                onReply,
                notChatOrWriting,
                splitEligible,
                onRefresh,
                onScrollEnd,
                onLink,
                onBack,
                onCopy,
                onPin,
                onDelete,
                onEdit,
                onShare,
                onReact,
                items,
                saveableStateHolder,
                onMenu,
                onAttach,
                onVoice,
                onTap,
                onLongPress,
                sheetVisible,
                onSwipe,
                onClear,
                onFilter,
                onSort,
                onExpand,
                onUpdate,
                onInput,
                onFocus,
                onMute,
                onUnmute,
                onArchive,
                onSearch,
                onRename,
                onCancel,
                onMove,
                onCollapse,
                messageCache,
                onReadAll,
                onPrint,
                onLoad,
                onReport,
                onBlock,
                onRetry,
                onUnblock,
                onMark,
                onSelectAll,
                onCancelAll,
                onTypingStart,
                onTypingStop,
                onHistory,
                onAvatar,
                onProfile,
                onStatus,
                onEmoji,
                onSticker,
                onSend,
                onGif,
                onDraft,
                onSubmit,
                onHide,
                onShow,
                onPreview,
                onCrop,
                onRotate,
                onFlip,
                onZoom,
                onPan,
                onTrim,
                onFilterPick,
                onColor,
                onFont,
                onSize,
                onSpacing,
                onAlign,
                onTimeChosen,
                onBold,
                onDismiss,
                onItalic,
                onUnderline,
                onStrike,
                onCode,
                onQuote,
                onList,
                onIndent,
                onOutdent,
                onUndo,
                onOpenChat,
                onRedo,
                onCopyAll,
                onPasteAll,
                onSelectText,
                onClearText,
                onNavigate,
                onConfirm,
                onSuccess,
                onFailure,
                screen,
                resultHandler,
                onLogin,
                onLogout,
                onRegister,
                onPasswordReset,
                onOpenSettings,
                onClose,
                onDone,
            )
        }
    }
}
