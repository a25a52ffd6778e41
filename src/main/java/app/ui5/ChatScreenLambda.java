package app.ui5;

import app.core.UnitResult;
import app.coroutines.TaskScope;
import app.functions.ContentLambda;
import app.functions.FiveArgFunction;
import app.functions.FourArgFunction;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.layout.Arrangements;
import app.layout.InsetValues;
import app.layout.Insets;
import app.layout.InsetsHolder;
import app.layout.SizeModifier;
import app.model.NativeUiState;
import app.settings.SettingsStore;
import app.account2.Composer;
import app.account2.MutableState;
import app.targets.DefaultTarget;
import app.targets.Target;
import app.ui.screen.PanelState;
import app.ui.screen.Scaffold;
import app.ui.screen.TopBarContent;
import app.ui2.ComposableLambdas;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Scaffold content for the chat screen. It holds every callback and state the screen needs and
 * only hands them on. Seven values reach the top bar and the rest go to ChatScreenContent. Apart
 * from the safe-area insets, no value is inspected here.
 */
public final class ChatScreenLambda implements TwoArgFunction{
	public final ValueCallback onTitleChange;
	public final NativeUiState chatState;
	public final NoArgCallback onSendClick;
	public final boolean isEditing;
	public final TaskScope coroutineScope;
	public final PanelState viewModelRef;
	public final ValueCallback onCopy;
	/**
	 * onRefresh and onFilter are booleans, passed as the first and third arguments of
	 * ChatScreenContent.
	 */
	public final boolean onRefresh;
	public final boolean onFilter;
	public final NoArgCallback onWarning;
	public final NoArgCallback onInfo;
	public final ValueCallback onSort;
	public final TwoArgFunction onSelect;
	public final ValueCallback onPin;
	public final ValueCallback onReorder;
	public final ValueCallback onPrevious;
	public final NoArgCallback onForward;
	public final NoArgCallback onArchive;
	public final ValueCallback onMute;
	public final List items;
	/**
	 * Declared as Target, but the constructor accepts only a DefaultTarget.
	 */
	public final Target focusTarget;
	public final TwoArgFunction onSkip;
	public final FiveArgFunction onCompose;
	public final TwoArgFunction onAction;
	public final ValueCallback onStop;
	public final TwoArgFunction onConfirm;
	public final MutableState selectedState;
	public final TwoArgFunction onDrag;
	public final NoArgCallback onSeek;
	public final ValueCallback onStar;
	public final ValueCallback onFlag;
	public final ValueCallback onPlay;
	public final FourArgFunction onAttach;
	public final ContentLambda contentSlot;
	public final NoArgCallback onOpen;
	public final ValueCallback onMenu;
	public final ValueCallback onPause;
	public final ValueCallback onEvent;
	public final NoArgCallback onShare;
	public final ValueCallback onItemClick;
	public final NoArgCallback onRetry;
	public final ValueCallback onNext;
	public final ValueCallback onVolume;
	public final ScreenConfig screenConfig;
	public final ValueCallback onLongPress;
	public final ValueCallback onBack;
	public final ValueCallback onClose;
	public final ValueCallback onSubmit;
	public final ValueCallback onCancel;
	public final NoArgCallback onReload;
	public final ValueCallback onNavigate;
	public final ValueCallback onFocus;
	public final ContentLambda onReply;
	public final NoArgCallback onClear;
	public final ValueCallback onRename;
	public final ValueCallback onDelete;
	public final TwoArgFunction onMoveItem;
	public final ValueCallback onChange;
	public final ValueCallback onMove;
	public final ValueCallback onCopyText;
	public final NoArgCallback onUndo;
	public final ValueCallback onExpand;
	public final NoArgCallback onRedo;
	public final ContentLambda footerContent;
	public final ValueCallback onCollapse;
	public final NoArgCallback onHelp;
	public final ValueCallback onHide;
	public final ValueCallback onBlur;
	public final ValueCallback onShow;
	public final ValueCallback onToggle;
	public final NoArgCallback onLogout;
	public final TwoArgFunction onUpdate;
	public final NoArgCallback onLogin;
	public final TwoArgFunction onEdit;
	public final ValueCallback onSearch;
	public final FourArgFunction onSchedule;
	public final ValueCallback onQuery;
	public final ValueCallback onTag;
	public final ValueCallback onLike;
	public final ValueCallback onVote;
	public final NoArgCallback onSync;
	public final ValueCallback onLink;
	public final ValueCallback onUnlink;
	public final NoArgCallback onExport;
	public final FiveArgFunction onImport;
	public final FourArgFunction onTranslate;
	public final ContentLambda onPreview;
	public final ValueCallback onZoom;
	public final ValueCallback onScroll;
	public final TwoArgFunction onResize;
	public final ContentLambda onRender;
	public final ValueCallback onLoad;
	public final ValueCallback onUnload;
	public final NoArgCallback onReset;
	public final ValueCallback onApply;
	public final ValueCallback onSave;
	public final ContentLambda onPublish;
	public final ValueCallback onSubscribe;
	public final ValueCallback onUnsubscribe;
	public final ValueCallback onInvite;
	public final TwoArgFunction onJoin;
	public final NoArgCallback onLeave;
	public final NoArgCallback onStart;
	public final NoArgCallback onFinish;
	public final SettingsStore settingsStore;
	public final ValueCallback onRate;
	public final ValueCallback onReport;
	public final ValueCallback onBlock;
	public final ValueCallback onUnblock;
	public final ValueCallback onDownload;
	public final TwoArgFunction onUpload;
	public final NoArgCallback onDismiss;

	/**
	 * Many parameters share a type, mostly ValueCallback and NoArgCallback, so two swapped
	 * arguments still compile. Callers must keep this exact order. Each value is stored as given,
	 * with no null check.
	 */
	public ChatScreenLambda(ValueCallback onTitleChange, NativeUiState chatState, NoArgCallback onSendClick, boolean isEditing, TaskScope coroutineScope, PanelState viewModelRef, ValueCallback onCopy, boolean onRefresh, boolean onFilter,
			NoArgCallback onWarning, NoArgCallback onInfo, ValueCallback onSort, TwoArgFunction onSelect, ValueCallback onPin, ValueCallback onReorder, ValueCallback onPrevious, NoArgCallback onForward, NoArgCallback onArchive,
			ValueCallback onMute, List items, DefaultTarget focusTarget, TwoArgFunction onSkip, FiveArgFunction onCompose, TwoArgFunction onAction, ValueCallback onStop, TwoArgFunction onConfirm, MutableState selectedState,
			TwoArgFunction onDrag, NoArgCallback onSeek, ValueCallback onStar, ValueCallback onFlag, ValueCallback onPlay, FourArgFunction onAttach, ContentLambda contentSlot, NoArgCallback onOpen, ValueCallback onMenu,
			ValueCallback onPause, ValueCallback onEvent, NoArgCallback onShare, ValueCallback onItemClick, NoArgCallback onRetry, ValueCallback onNext, ValueCallback onVolume, ScreenConfig screenConfig, ValueCallback onLongPress,
			ValueCallback onBack, ValueCallback onClose, ValueCallback onSubmit, ValueCallback onCancel, NoArgCallback onReload, ValueCallback onNavigate, ValueCallback onFocus, ContentLambda onReply, NoArgCallback onClear,
			ValueCallback onRename, ValueCallback onDelete, TwoArgFunction onMoveItem, ValueCallback onChange, ValueCallback onMove, ValueCallback onCopyText, NoArgCallback onUndo, ValueCallback onExpand, NoArgCallback onRedo,
			ContentLambda footerContent, ValueCallback onCollapse, NoArgCallback onHelp, ValueCallback onHide, ValueCallback onBlur, ValueCallback onShow, ValueCallback onToggle, NoArgCallback onLogout,
			TwoArgFunction onUpdate, NoArgCallback onLogin, TwoArgFunction onEdit, ValueCallback onSearch, FourArgFunction onSchedule, ValueCallback onQuery, ValueCallback onTag, ValueCallback onLike,
			ValueCallback onVote, NoArgCallback onSync, ValueCallback onLink, ValueCallback onUnlink, NoArgCallback onExport, FiveArgFunction onImport, FourArgFunction onTranslate, ContentLambda onPreview,
			ValueCallback onZoom, ValueCallback onScroll, TwoArgFunction onResize, ContentLambda onRender, ValueCallback onLoad, ValueCallback onUnload, NoArgCallback onReset, ValueCallback onApply,
			ValueCallback onSave, ContentLambda onPublish, ValueCallback onSubscribe, ValueCallback onUnsubscribe, ValueCallback onInvite, TwoArgFunction onJoin, NoArgCallback onLeave, NoArgCallback onStart, NoArgCallback onFinish,
			SettingsStore settingsStore, ValueCallback onRate, ValueCallback onReport, ValueCallback onBlock, ValueCallback onUnblock, ValueCallback onDownload, TwoArgFunction onUpload, NoArgCallback onDismiss){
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


	@Override
	public final Object invoke(final Object composerObject,Object changedObject) {
		final Composer composer=(Composer)composerObject;
		final int changed=(Integer)changedObject;
		// The body runs only when shouldExecute allows it, based on bit 0 of the changed flags and
		// whether the low two bits differ from 2. Otherwise the whole scaffold group is skipped.
		if (composer.shouldExecute(changed&1, ((changed&3)!=2))) {
			final SizeModifier verticalArrangement=Arrangements.FILL_SIZE;
			final WeakHashMap start=InsetsHolder.VIEW_MAP;
			// The safe-area insets are read from the current composer on every executed pass and
			// given to the scaffold.
			final InsetValues background=Insets.current(composer).safeArea;

			// The top bar gets onTitleChange, chatState, onSendClick, isEditing, coroutineScope,
			// viewModelRef and onCopy. onTitleChange, chatState and isEditing also go to the body.
			// The argument order of ChatScreenContent differs from the field order here, so check
			// its constructor when adding or moving a value.
			Scaffold.layout(
				verticalArrangement,
				ComposableLambdas.lambda(146063711,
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
				ComposableLambdas.lambda(54593770,
					new ChatScreenContent(onRefresh,isEditing,onFilter,chatState,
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
			// Skipping keeps the scaffold from the last executed pass.
			composer.skipToGroupEnd();
		}
		return UnitResult.INSTANCE;
	}
}
