/*
 * Renders one of three chat composables, chosen by the constructor used. The NativeUiState-first
 * constructor sets kind 0, the one taking a WritingInlineCommand sets kind 1, and the
 * Modifier-first one sets kind 2. Its Object-typed fields take different meanings per kind, and
 * invoke casts them back to the types that constructor accepted. Kind 0 draws a Material3 button
 * whose click is a remembered SubmitAction. Kind 1 emits a full-width column with an optional
 * banner, an optional attached-command card, a progress row and a text field. Kind 2 forwards
 * everything to Foundation.lazyColumn.
 */
package app.ui5;

import androidx.compose.runtime.Applier;
import app.chat.SubmitTextHandler;
import app.adapters.Nodes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.BorderStroke;
import app.adapters.Foundation;
import androidx.compose.foundation.OverscrollEffect;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.gestures.FlingBehavior;
import app.adapters.Graphics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.Arrangement;
import app.adapters.Modifiers;
import app.adapters.Layouts;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import app.adapters.ComposeRuntime;
import app.model.NativeUiState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import app.ui.TextInputHandler;
import app.adapters.TextInputs;
import androidx.compose.ui.text.TextStyle;
import app.theme.ThemeColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;
import app.adapters.Material3;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ServiceHost implements Function2 {
	/**
	 * Fixed by the constructor and read only by invoke's switch. Any value other than 0 or 1 takes
	 * the lazy-column branch.
	 */
	public final int kind;
	/**
	 * viewModel through onSend are Object-typed so one slot can hold different things per kind.
	 * For example, viewModel is a NativeUiState in kinds 0 and 1 and a Modifier in kind 2.
	 */
	public final Object viewModel;
	public final Object stateHolder;
	public final boolean showThinking;
	public final Object query;
	public final Object messageState;
	public final Object callbacks;
	public final Object selectedState;
	public final Object onSend;
	/**
	 * Used by all three kinds. It goes to OnboardingItemContent in kind 0, serves as the
	 * document-change callback in kind 1, and is passed last to lazyColumn in kind 2.
	 */
	public final Function1 onDismiss;

	/**
	 * Kind 0: query holds the text given to SubmitAction, and onSend holds a FocusRequester.
	 */
	public ServiceHost(final NativeUiState viewModel, final MutableState stateHolder, final boolean showThinking, final String query, final MutableState messageState, final Function3 callbacks, final MutableState selectedState, final FocusRequester onSend, final Function1 onDismiss) {
		this.kind=0;
		this.viewModel=viewModel;
		this.stateHolder=stateHolder;
		this.showThinking=showThinking;
		this.query=query;
		this.messageState=messageState;
		this.callbacks=callbacks;
		this.selectedState=selectedState;
		this.onSend=onSend;
		this.onDismiss=onDismiss;
	}

	/**
	 * Kind 1: onSend holds a Function1 used to look up label text such as "thinking", and query
	 * holds the attached command, which may be null.
	 */
	public ServiceHost(final boolean showThinking, final WritingInlineCommand query, final NativeUiState viewModel, final MutableState stateHolder, final MutableState messageState, final Function1 onDismiss, final MutableState selectedState, final Function3 callbacks, final Function1 onSend) {
		this.kind=1;
		this.showThinking=showThinking;
		this.query=query;
		this.viewModel=viewModel;
		this.stateHolder=stateHolder;
		this.messageState=messageState;
		this.onDismiss=onDismiss;
		this.selectedState=selectedState;
		this.callbacks=callbacks;
		this.onSend=onSend;
	}

	/**
	 * Kind 2: values land in mismatched slots, such as the Alignment.Horizontal in query and the
	 * OverscrollEffect in onSend. invoke reads them back from those same slots.
	 */
	public ServiceHost(final Modifier viewModel, final LazyListState stateHolder, final PaddingValues messageState, final Arrangement.Vertical selectedState, final Alignment.Horizontal query, final FlingBehavior callbacks, final boolean showThinking, final OverscrollEffect onSend, final Function1 onDismiss, final int kind) {
		this.kind=2;
		this.viewModel=viewModel;
		this.stateHolder=stateHolder;
		this.messageState=messageState;
		this.selectedState=selectedState;
		this.query=query;
		this.callbacks=callbacks;
		this.showThinking=showThinking;
		this.onSend=onSend;
		this.onDismiss=onDismiss;
	}


	/**
	 * Compose calls this with the Composer and packed changed flags, and every branch returns
	 * Unit. Kinds 0 and 1 consult shouldExecute first and skip their group when it declines.
	 */
	@Override
	public final Object invoke(final Object composerObject,Object changedObject) {
		switch(kind){
		case 0:{
			final NativeUiState actions=(NativeUiState)viewModel;
			final MutableState showSettings=(MutableState)stateHolder;
			final String assessmentText=(String)query;
			final MutableState novelPrefs=(MutableState)messageState;
			final Function3 showApps=(Function3)callbacks;
			final MutableState showAgents=(MutableState)selectedState;
			final FocusRequester auth=(FocusRequester)onSend;
			final Composer composer=(Composer)composerObject;
			final int int1=(Integer)changedObject;
			if (ComposeRuntime.shouldExecute(composer, int1&1, ((int1&3)!=2))) {
				// The button is disabled while the state reports busy; for example, getBusy() true
				// gives enabled false.
				final boolean enabled=!actions.getBusy();
				final boolean showContribution=showThinking;
				// The non-short-circuit | makes every changed() call run on each pass, so each
				// records its value in its own slot. With || a change would stop the later calls,
				// and the next pass would compare against the wrong slots.
				final boolean invalid=composer.changed(showSettings)|composer.changed(showContribution)|composer.changed(assessmentText)|composer.changed(novelPrefs)|composer.changed(showApps)|composer.changed(showAgents);
				// Holds Composer.Companion.getEmpty() on the first composition, which forces the
				// SubmitAction to be created.
				Object onSignUp=composer.rememberedValue();
				// the submit action is remembered and rebuilt only when one of its inputs changed
				if(invalid||onSignUp==Composer.Companion.getEmpty()){
					final SubmitAction submitAction=new SubmitAction(showContribution,assessmentText,auth,showApps,showSettings,novelPrefs,showAgents);
					composer.updateRememberedValue(submitAction);
					onSignUp=submitAction;
				}
				// The remembered slot is untyped, hence the cast to Function0. The button content
				// is built from actions and onDismiss.
				Material3.button((Function0)onSignUp,null,enabled,null,null,null,null,null,ComposeRuntime.rememberLambda(-1217775187,new OnboardingItemContent(actions,onDismiss,7),composer),composer,805306368,506);
			}else{
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 1:{
			final WritingInlineCommand command=(WritingInlineCommand)query;
			final NativeUiState state=(NativeUiState)viewModel;
			final MutableState editorValue=(MutableState)stateHolder;
			final MutableState document=(MutableState)messageState;
			final MutableState pendingEdit=(MutableState)selectedState;
			final Function3 onGenerate=(Function3)callbacks;
			final Function1 strings=(Function1)this.onSend;
			final Composer composer=(Composer)composerObject;
			final int int1=(Integer)changedObject;
			final boolean int2=(int1&3)!=2;
			final int int3=int1&1;
			final Applier applier=composer.getApplier();
			if (ComposeRuntime.shouldExecute(composer, int3, int2)) {
				final Modifier companion13=Modifier.Companion;
				final Modifier modifier=Modifiers.fillMaxWidth(companion13,1.0f);
				final MeasurePolicy layouts=Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
				final long columnHash=ComposeRuntime.compositeKeyHashCode(composer);
				// Folds the 64-bit composite key hash into an int by xoring its high and low
				// halves; for example, 0x100000002 becomes 1 ^ 2 = 3.
				final int columnKeyHash=(int) (columnHash ^ (columnHash >>> 32));
				final CompositionLocalMap columnLocals=composer.getCurrentCompositionLocalMap();
				final Modifier modifier2=Nodes.materializeModifier(modifier,composer);
				final Function0 skip2=Nodes.Constructor;
				// Opens the column's layout node, creating one when inserting and reusing the
				// existing one otherwise. The matching endNode comes after the text field, so
				// every child below lands inside this column.
				composer.startReusableNode();
				if(composer.getInserting()){
					composer.createNode(skip2);
				}else{
					composer.useNode();
				}
				// Writes the measure policy, composition locals, key hash and modifier onto the
				// node through Nodes' setter functions. The progress row below reuses these same
				// setters.
				final Function2 setMeasurePolicy=Nodes.SetMeasurePolicy;
				Nodes.set(layouts,composer,setMeasurePolicy);
				final Function2 setLocals=Nodes.SetResolvedCompositionLocals;
				Nodes.set(columnLocals,composer,setLocals);
				final Function2 setKeyHash=Nodes.SetCompositeKeyHash;
				Nodes.set(Integer.valueOf(columnKeyHash),composer,setKeyHash);
				final Function1 applyKeyHash=Nodes.ApplyOnDeactivatedNodeAssertion;
				Nodes.reconcile(composer,applyKeyHash);
				final Function2 setModifier=Nodes.SetModifier;
				Nodes.set(modifier2,composer,setModifier);

				// Each branch opens its own replace group with a distinct key, so Compose can tell
				// the shown banner apart from the hidden one.
				if(showThinking){
					composer.startReplaceGroup(692845969);
					final Modifier modifier3=Modifiers.paddingSymmetric(Modifiers.fillMaxWidth(companion13,1.0f),10,7);
					final RoundedCornerShape spacing=Foundation.roundedCornerShape(12);
					final long bannerAccent=ThemeColors.ACCENT;
					// A banner tinted with the accent at 0.09 alpha and bordered with it at 0.55
					// alpha, whose content is BannerContent built from the state.
					Material3.surface(modifier3,spacing,Graphics.withAlpha(0.09f,bannerAccent),0L,0.0f,0.0f,Foundation.borderStroke(1,Graphics.withAlpha(0.55f,bannerAccent)),ComposeRuntime.rememberLambda(-1663370007,new BannerContent(state,1),composer),composer,12582918,56);
					composer.endReplaceGroup();
				}else{
					composer.startReplaceGroup(659500323);
					composer.endReplaceGroup();
				}

				final Function1 onDocumentChange=this.onDismiss;
				// With no attached command, only an empty group is emitted. Otherwise a card like
				// the banner, but with a 0.45-alpha border, holds the AttachedItemContent editor.
				if(command==null){
					composer.startReplaceGroup(694761861);
					composer.endReplaceGroup();
				}else{
					composer.startReplaceGroup(694761862);
					final Modifier modifier4=Modifiers.paddingSymmetric(Modifiers.fillMaxWidth(companion13,1.0f),10,5);
					final RoundedCornerShape spacing2=Foundation.roundedCornerShape(12);
					final long cardAccent=ThemeColors.ACCENT;
					final long cardColor=Graphics.withAlpha(0.09f,cardAccent);
					final BorderStroke cardBorder=Foundation.borderStroke(1,Graphics.withAlpha(0.45f,cardAccent));
					final ComposableLambda content=ComposeRuntime.rememberLambda(299739955,new AttachedItemContent(state,editorValue,pendingEdit,document,command,onDocumentChange,onGenerate),composer);
					Material3.surface(modifier4,spacing2,cardColor,0L,0.0f,0.0f,cardBorder,content,composer,12582918,56);
					composer.endReplaceGroup();
				}

				// While the state reports writing generation, a vertically centred row shows a
				// 17-size progress indicator, an 8-wide spacer and the "thinking" label.
				if(state.getWritingGenerating()){
					composer.startReplaceGroup(697290377);
					final Modifier modifier5=Modifiers.paddingSymmetric(companion13,14,9);
					final Alignment.Vertical companion=Alignment.Companion.getCenterVertically();
					final MeasurePolicy measurePolicy=Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),companion,composer,48);
					final long rowHash=ComposeRuntime.compositeKeyHashCode(composer);
					final int rowKeyHash=(int) (rowHash ^ (rowHash >>> 32));
					final CompositionLocalMap rowLocals=composer.getCurrentCompositionLocalMap();
					final Modifier modifier6=Nodes.materializeModifier(modifier5,composer);
					composer.startReusableNode();
					if(composer.getInserting()){
						composer.createNode(skip2);
					}else{
						composer.useNode();
					}
					Nodes.set(measurePolicy,composer,setMeasurePolicy);
					Nodes.set(rowLocals,composer,setLocals);
					// Here setting the key hash and reconciling happen in one call, unlike the
					// separate set and reconcile used for the column.
					Nodes.setAndReconcile(rowKeyHash,composer,setKeyHash,composer,applyKeyHash);
					Nodes.set(modifier6,composer,setModifier);

					Material3.circularProgressIndicator(Modifiers.size(companion13,17),0L,2,0L,0,0.0f,composer,390,58);
					Layouts.spacer(Modifiers.width(companion13,8),composer);
					// The label text is whatever strings returns for "thinking",
					// and it must be a String.
					Material3.text((String)strings.invoke("thinking"),null,Material3.onSurfaceVariant((ColorScheme)ComposeRuntime.consume(composer,Material3.LocalColorScheme)),0L,null,null,0L,null,null,0L,0,false,0,0,((Typography)ComposeRuntime.consume(composer,Material3.LocalTypography)).getLabelMedium(),composer,0,0,131066);
					// Closes the row node before its replace group ends. Reversing the two would
					// break the nesting of nodes inside groups.
					composer.endNode();
					composer.endReplaceGroup();
				}else{
					composer.startReplaceGroup(659500323);
					composer.endReplaceGroup();
				}

				// The field shows the current value of editorValue, which must hold a
				// TextFieldValue.
				final TextFieldValue fieldValue=(TextFieldValue)editorValue.getValue();
				final Modifier fieldModifier=Modifiers.paddingSymmetric(Modifiers.heightIn(Modifiers.fillMaxWidth(companion13,1.0f),310,0.0f,2),16,15);
				final TextStyle textStyle=TextInputs.copyStyle(((Typography)ComposeRuntime.consume(composer,Material3.LocalTypography)).getBodyMedium(),Material3.onSurface((ColorScheme)ComposeRuntime.consume(composer,Material3.LocalColorScheme)),0L,null,null,0L,TextInputs.sp(27),null,16646142);
				final SolidColor brush=Graphics.solidColor(ThemeColors.ACCENT);
				// the input grows to more lines while an item is attached
				final KeyboardOptions keyboardOptions=TextInputs.keyboardOptions(0,((command!=null)?4:1),119);
				// The key handler is rebuilt only when the attached item or one of its captured
				// inputs changes. Otherwise the remembered one is reused.
				final boolean attachmentChanged=composer.changed(command)|composer.changed(state)|composer.changed(editorValue)|composer.changed(pendingEdit)|composer.changed(document)|composer.changed(onDocumentChange)|composer.changed(onGenerate);
				Object keyHandler=composer.rememberedValue();
				final Object empty=Composer.Companion.getEmpty();
				if(attachmentChanged||keyHandler==empty){
					keyHandler=new SubmitTextHandler(state,editorValue,pendingEdit,document,command,onDocumentChange,onGenerate);
					composer.updateRememberedValue(keyHandler);
				}
				// The remembered SubmitTextHandler becomes the field's keyboard action handler.
				final KeyboardActions keyboardActions=TextInputs.keyboardActions((Function1)keyHandler,31);
				// The value-change handler captures only editorValue, document and
				// onDocumentChange, so only those are compared. This remember must stay after the
				// key handler's, because each rememberedValue call reads the next slot in order.
				final boolean inputChanged=composer.changed(editorValue)|composer.changed(document)|composer.changed(onDocumentChange);
				Object onValueChange=composer.rememberedValue();
				if(inputChanged||onValueChange==empty){
					onValueChange=new TextInputHandler(onDocumentChange,editorValue,document,2);
					composer.updateRememberedValue(onValueChange);
				}
				// The field shows fieldValue and reports edits through the remembered
				// TextInputHandler. It also takes a FormLambda built from strings and editorValue
				// as extra content.
				TextInputs.textFieldValueField(fieldValue,(Function1)onValueChange,fieldModifier,false,textStyle,keyboardOptions,keyboardActions,0,0,null,null,brush,ComposeRuntime.rememberLambda(-1721022078,new FormLambda(strings,editorValue,5),composer),composer,384);
				// Closes the column node opened before the banner.
				composer.endNode();
			}else{
				// Emits nothing and keeps the earlier output of this group.
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		default:{
			final Modifier modifier=(Modifier)viewModel;
			final LazyListState listState=(LazyListState)stateHolder;
			final PaddingValues contentPadding=(PaddingValues)messageState;
			final Arrangement.Vertical spacing=(Arrangement.Vertical)selectedState;
			final Alignment.Horizontal alignment=(Alignment.Horizontal)query;
			final FlingBehavior fling=(FlingBehavior)callbacks;
			final OverscrollEffect overscroll=(OverscrollEffect)onSend;
			final Composer composer=(Composer)composerObject;
			// This branch neither calls shouldExecute nor reads changedObject. lazyColumn gets
			// fixed flags and every stored value in the order the third constructor received them.
			final int flags=ComposeRuntime.updateChangedFlags(24577);
			Foundation.lazyColumn(modifier,listState,contentPadding,spacing,alignment,fling,showThinking,overscroll,onDismiss,composer,flags);
			return Unit.INSTANCE;
		}
		}
	}
}
