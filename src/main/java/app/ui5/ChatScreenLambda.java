/*
 * Builds the chat screen's scaffold inside Compose. invoke unpacks the Composer and the changed
 * flags, and asks ComposeRuntime.shouldExecute whether to emit. If so, it calls Material3.scaffold
 * with a full-size modifier, a remembered TopBarContent, the safe-drawing window insets and a
 * remembered HomeScreenContent as the body. The constructor only copies its arguments into final
 * fields, which invoke reads each time it builds those two content objects. When shouldExecute
 * declines, the group is skipped and neither content object is built. No field changes after
 * construction, so every recomposition hands the same values on.
 */
package app.ui5;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.ui.Modifier;
import app.model.NativeUiState;
import app.billing3.BillingUiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.material3.DrawerState;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import java.util.List;

/**
 * Scaffold content for the chat screen. It holds every callback and state the screen needs and
 * only hands them on. Seven values reach the top bar and the rest go to HomeScreenContent. Apart
 * from the safe-area insets, no value is inspected here.
 */
public final class ChatScreenLambda implements Function2{
	/**
	 * Shared by both children. The top bar takes it first, and HomeScreenContent takes it
	 * sixteenth, right after items.
	 */
	public final Function1 onTitleChange;
	/**
	 * The same NativeUiState reaches the top bar as its second value and HomeScreenContent as its
	 * fourth.
	 */
	public final NativeUiState chatState;
	public final Function0 onSendClick;
	/**
	 * Also shared. It is the top bar's fourth value and HomeScreenContent's second, between
	 * onRefresh and onFilter.
	 */
	public final boolean isEditing;
	/**
	 * This scope, the DrawerState held in viewModelRef and onCopy go only to the top bar and never
	 * to the body.
	 */
	public final CoroutineScope coroutineScope;
	public final DrawerState viewModelRef;
	public final Function1 onCopy;
	/**
	 * onRefresh and onFilter are booleans, passed as the first and third arguments of
	 * HomeScreenContent.
	 */
	public final boolean onRefresh;
	public final boolean onFilter;
	public final Function0 onWarning;
	public final Function0 onInfo;
	public final Function1 onSort;
	public final Function2 onSelect;
	public final Function1 onPin;
	public final Function1 onReorder;
	public final Function1 onPrevious;
	public final Function0 onForward;
	public final Function0 onArchive;
	public final Function1 onMute;
	/**
	 * HomeScreenContent receives onRefresh, isEditing, onFilter and chatState first. It then gets
	 * the fields from onWarning through items in field order, then onTitleChange, then focusTarget
	 * through onDismiss in field order.
	 */
	public final List items;
	/**
	 * The section holder that keeps each home section's saved state.
	 */
	public final SaveableStateHolder focusTarget;
	public final Function2 onSkip;
	public final Function5 onCompose;
	public final Function2 onAction;
	public final Function1 onStop;
	public final Function2 onConfirm;
	/**
	 * The MutableState is passed by reference, so a write made through it by the body is seen by
	 * every other holder of the same state.
	 */
	public final MutableState selectedState;
	public final Function2 onDrag;
	public final Function0 onSeek;
	public final Function1 onStar;
	public final Function1 onFlag;
	public final Function1 onPlay;
	public final Function4 onAttach;
	/**
	 * A three-argument function handed to HomeScreenContent right after onAttach. This class never
	 * calls it, so the body alone decides when it runs.
	 */
	public final Function3 contentSlot;
	public final Function0 onOpen;
	public final Function1 onMenu;
	public final Function1 onPause;
	public final Function1 onEvent;
	public final Function0 onShare;
	public final Function1 onItemClick;
	public final Function0 onRetry;
	public final Function1 onNext;
	public final Function1 onVolume;
	/**
	 * Typed Object and passed to HomeScreenContent with no cast or check, so its real type is
	 * fixed only by what that class expects.
	 */
	public final Object screenConfig;
	public final Function1 onLongPress;
	public final Function1 onBack;
	public final Function1 onClose;
	public final Function1 onSubmit;
	public final Function1 onCancel;
	public final Function0 onReload;
	public final Function1 onNavigate;
	public final Function1 onFocus;
	public final Function3 onReply;
	public final Function0 onClear;
	public final Function1 onRename;
	public final Function1 onDelete;
	public final Function2 onMoveItem;
	public final Function1 onChange;
	public final Function1 onMove;
	public final Function1 onCopyText;
	public final Function0 onUndo;
	public final Function1 onExpand;
	public final Function0 onRedo;
	public final Function3 footerContent;
	public final Function1 onCollapse;
	public final Function0 onHelp;
	public final Function1 onHide;
	public final Function1 onBlur;
	public final Function1 onShow;
	public final Function1 onToggle;
	public final Function0 onLogout;
	public final Function2 onUpdate;
	public final Function0 onLogin;
	public final Function2 onEdit;
	public final Function1 onSearch;
	public final Function4 onSchedule;
	public final Function1 onQuery;
	public final Function1 onTag;
	public final Function1 onLike;
	public final Function1 onVote;
	public final Function0 onSync;
	public final Function1 onLink;
	public final Function1 onUnlink;
	public final Function0 onExport;
	public final Function5 onImport;
	public final Function4 onTranslate;
	public final Function3 onPreview;
	public final Function1 onZoom;
	public final Function1 onScroll;
	public final Function2 onResize;
	public final Function3 onRender;
	public final Function1 onLoad;
	public final Function1 onUnload;
	public final Function0 onReset;
	public final Function1 onApply;
	public final Function1 onSave;
	public final Function3 onPublish;
	public final Function1 onSubscribe;
	public final Function1 onUnsubscribe;
	public final Function1 onInvite;
	public final Function2 onJoin;
	public final Function0 onLeave;
	public final Function0 onStart;
	public final Function0 onFinish;
	/**
	 * The only non-function value in the last group. It sits between onFinish and onRate in both
	 * this constructor and the HomeScreenContent call.
	 */
	public final BillingUiState settingsStore;
	public final Function1 onRate;
	public final Function1 onReport;
	public final Function1 onBlock;
	public final Function1 onUnblock;
	public final Function1 onDownload;
	public final Function2 onUpload;
	public final Function0 onDismiss;

	/**
	 * Many parameters share a type, mostly Function1 and Function0, so two swapped
	 * arguments still compile. Callers must keep this exact order. Each value is stored as given,
	 * with no null check.
	 */
	public ChatScreenLambda(Function1 onTitleChange, NativeUiState chatState, Function0 onSendClick, boolean isEditing, CoroutineScope coroutineScope, DrawerState viewModelRef, Function1 onCopy, boolean onRefresh, boolean onFilter,
			Function0 onWarning, Function0 onInfo, Function1 onSort, Function2 onSelect, Function1 onPin, Function1 onReorder, Function1 onPrevious, Function0 onForward, Function0 onArchive,
			Function1 onMute, List items, SaveableStateHolder focusTarget, Function2 onSkip, Function5 onCompose, Function2 onAction, Function1 onStop, Function2 onConfirm, MutableState selectedState,
			Function2 onDrag, Function0 onSeek, Function1 onStar, Function1 onFlag, Function1 onPlay, Function4 onAttach, Function3 contentSlot, Function0 onOpen, Function1 onMenu,
			Function1 onPause, Function1 onEvent, Function0 onShare, Function1 onItemClick, Function0 onRetry, Function1 onNext, Function1 onVolume, Object screenConfig, Function1 onLongPress,
			Function1 onBack, Function1 onClose, Function1 onSubmit, Function1 onCancel, Function0 onReload, Function1 onNavigate, Function1 onFocus, Function3 onReply, Function0 onClear,
			Function1 onRename, Function1 onDelete, Function2 onMoveItem, Function1 onChange, Function1 onMove, Function1 onCopyText, Function0 onUndo, Function1 onExpand, Function0 onRedo,
			Function3 footerContent, Function1 onCollapse, Function0 onHelp, Function1 onHide, Function1 onBlur, Function1 onShow, Function1 onToggle, Function0 onLogout,
			Function2 onUpdate, Function0 onLogin, Function2 onEdit, Function1 onSearch, Function4 onSchedule, Function1 onQuery, Function1 onTag, Function1 onLike,
			Function1 onVote, Function0 onSync, Function1 onLink, Function1 onUnlink, Function0 onExport, Function5 onImport, Function4 onTranslate, Function3 onPreview,
			Function1 onZoom, Function1 onScroll, Function2 onResize, Function3 onRender, Function1 onLoad, Function1 onUnload, Function0 onReset, Function1 onApply,
			Function1 onSave, Function3 onPublish, Function1 onSubscribe, Function1 onUnsubscribe, Function1 onInvite, Function2 onJoin, Function0 onLeave, Function0 onStart, Function0 onFinish,
			BillingUiState settingsStore, Function1 onRate, Function1 onReport, Function1 onBlock, Function1 onUnblock, Function1 onDownload, Function2 onUpload, Function0 onDismiss){
		// Assignment order has no effect, because nothing reads a field until invoke runs after
		// construction.
		this.onTitleChange=onTitleChange;
		this.chatState=chatState;
		this.onSendClick=onSendClick;
		this.isEditing=isEditing;
		this.coroutineScope=coroutineScope;
		this.viewModelRef=viewModelRef;
		this.onCopy=onCopy;
		this.onRefresh=onRefresh;
		this.onFilter=onFilter;
		this.onWarning=onWarning;
		this.onInfo=onInfo;
		this.onSort=onSort;
		this.onSelect=onSelect;
		this.onPin=onPin;
		this.onReorder=onReorder;
		this.onPrevious=onPrevious;
		this.onForward=onForward;
		this.onArchive=onArchive;
		this.onMute=onMute;
		this.items=items;
		this.focusTarget=focusTarget;
		this.onSkip=onSkip;
		this.onCompose=onCompose;
		this.onAction=onAction;
		this.onStop=onStop;
		this.onConfirm=onConfirm;
		this.selectedState=selectedState;
		this.onDrag=onDrag;
		this.onSeek=onSeek;
		this.onStar=onStar;
		this.onFlag=onFlag;
		this.onPlay=onPlay;
		this.onAttach=onAttach;
		this.contentSlot=contentSlot;
		this.onOpen=onOpen;
		this.onMenu=onMenu;
		this.onPause=onPause;
		this.onEvent=onEvent;
		this.onShare=onShare;
		this.onItemClick=onItemClick;
		this.onRetry=onRetry;
		this.onNext=onNext;
		this.onVolume=onVolume;
		this.screenConfig=screenConfig;
		this.onLongPress=onLongPress;
		this.onBack=onBack;
		this.onClose=onClose;
		this.onSubmit=onSubmit;
		this.onCancel=onCancel;
		this.onReload=onReload;
		this.onNavigate=onNavigate;
		this.onFocus=onFocus;
		this.onReply=onReply;
		this.onClear=onClear;
		this.onRename=onRename;
		this.onDelete=onDelete;
		this.onMoveItem=onMoveItem;
		this.onChange=onChange;
		this.onMove=onMove;
		this.onCopyText=onCopyText;
		this.onUndo=onUndo;
		this.onExpand=onExpand;
		this.onRedo=onRedo;
		this.footerContent=footerContent;
		this.onCollapse=onCollapse;
		this.onHelp=onHelp;
		this.onHide=onHide;
		this.onBlur=onBlur;
		this.onShow=onShow;
		this.onToggle=onToggle;
		this.onLogout=onLogout;
		this.onUpdate=onUpdate;
		this.onLogin=onLogin;
		this.onEdit=onEdit;
		this.onSearch=onSearch;
		this.onSchedule=onSchedule;
		this.onQuery=onQuery;
		this.onTag=onTag;
		this.onLike=onLike;
		this.onVote=onVote;
		this.onSync=onSync;
		this.onLink=onLink;
		this.onUnlink=onUnlink;
		this.onExport=onExport;
		this.onImport=onImport;
		this.onTranslate=onTranslate;
		this.onPreview=onPreview;
		this.onZoom=onZoom;
		this.onScroll=onScroll;
		this.onResize=onResize;
		this.onRender=onRender;
		this.onLoad=onLoad;
		this.onUnload=onUnload;
		this.onReset=onReset;
		this.onApply=onApply;
		this.onSave=onSave;
		this.onPublish=onPublish;
		this.onSubscribe=onSubscribe;
		this.onUnsubscribe=onUnsubscribe;
		this.onInvite=onInvite;
		this.onJoin=onJoin;
		this.onLeave=onLeave;
		this.onStart=onStart;
		this.onFinish=onFinish;
		this.settingsStore=settingsStore;
		this.onRate=onRate;
		this.onReport=onReport;
		this.onBlock=onBlock;
		this.onUnblock=onUnblock;
		this.onDownload=onDownload;
		this.onUpload=onUpload;
		this.onDismiss=onDismiss;
	}


	/**
	 * Compose calls this with the Composer and the packed changed flags, and it always returns
	 * Unit. Bit 0, and whether the low two bits differ from 2, go to shouldExecute. For example,
	 * changed=3 gives 1 and true, while changed=2 and changed=6 both give 0 and false, since 6&3
	 * is 2.
	 */
	@Override
	public final Object invoke(final Object composerObject,Object changedObject) {
		// Both casts assume Compose's calling convention. A changed value that is not an Integer
		// throws ClassCastException, and a null one throws NullPointerException on unboxing.
		final Composer composer=(Composer)composerObject;
		final int changed=(Integer)changedObject;
		if (ComposeRuntime.shouldExecute(composer, changed&1, ((changed&3)!=2))) {
			// Fraction 1f makes the scaffold take all of the available width and height.
			final Modifier verticalArrangement=SizeKt.fillMaxSize(Modifier.Companion, 1f);
			// Read from the composition on each run. Passing the safe-drawing insets keeps
			// scaffold content clear of system bars, display cutouts and the keyboard area.
			final WindowInsets background=WindowInsetsHolder.Companion.current(composer, 0).getSafeDrawing();

			// The top bar gets onTitleChange, chatState, onSendClick, isEditing, coroutineScope,
			// viewModelRef and onCopy. onTitleChange, chatState and isEditing also go to the body.
			// The argument order of HomeScreenContent differs from the field order here, so check
			// its constructor when adding or moving a value.
			Material3.scaffold(
				verticalArrangement,
				ComposeRuntime.rememberLambda(146063711,
					new TopBarContent(onTitleChange,chatState,onSendClick,isEditing,coroutineScope,viewModelRef,onCopy),
					composer
				),
				null,
				null,
				null,
				0,
				0L,
				0L,
				background,
				ComposeRuntime.rememberLambda(54593770,
					new HomeScreenContent(onRefresh,isEditing,onFilter,chatState,
					onWarning,onInfo,onSort,onSelect,onPin,onReorder,onPrevious,onForward,onArchive,onMute,
					items,onTitleChange,focusTarget,onSkip,onCompose,onAction,onStop,onConfirm,selectedState,onDrag,
					onSeek,onStar,onFlag,onPlay,onAttach,contentSlot,onOpen,onMenu,onPause,onEvent,
					onShare,onItemClick,onRetry,onNext,onVolume,screenConfig,onLongPress,onBack,onClose,onSubmit,
					onCancel,onReload,onNavigate,onFocus,onReply,onClear,onRename,onDelete,onMoveItem,onChange,
					onMove,onCopyText,onUndo,onExpand,onRedo,footerContent,
					onCollapse,onHelp,onHide,onBlur,onShow,onToggle,onLogout,onUpdate,onLogin,onEdit,
					onSearch,onSchedule,onQuery,onTag,onLike,onVote,onSync,onLink,onUnlink,onExport,
					onImport,onTranslate,onPreview,onZoom,onScroll,onResize,
					onRender,onLoad,onUnload,onReset,onApply,onSave,onPublish,onSubscribe,onUnsubscribe,onInvite,
					onJoin,onLeave,onStart,onFinish,settingsStore,onRate,onReport,onBlock,onUnblock,onDownload,
					onUpload,onDismiss),
					composer
				),
				composer,
				805306422);
		}else{
			// Keeps everything this group emitted before. Neither TopBarContent nor
			// HomeScreenContent is rebuilt, so their old captured values stay in use.
			composer.skipToGroupEnd();
		}
		// A Kotlin Function2 must return a value, and Unit.INSTANCE stands for no result.
		return Unit.INSTANCE;
	}
}
