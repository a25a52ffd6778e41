package app.ui5;

import app.applier.NodeApplier;
import app.chat.SubmitTextHandler;
import app.compose.ComposeNodeSetters;
import app.compose.NodeAction;
import app.compose.NodeFactory;
import app.compose.NodeSetter;
import app.core.UnitResult;
import editor.command.ChurchSelection;
import app.focus.FocusHandle;
import app.foundation.BorderLine;
import app.foundation.ClickableModifier;
import app.foundation.NodeUpdates;
import app.foundation.OverscrollConfig;
import app.functions.ContentLambda;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.gestures.FlingConfig;
import app.graphics.ColorUtils;
import app.graphics.SolidBrush;
import app.layout.AlignmentGroup;
import app.layout.Arrangements;
import app.layout.ColumnPolicies;
import app.layout.ColumnPolicy;
import app.layout.ContentPadding;
import app.layout.ItemSpacing;
import app.layout.LayoutComposables;
import app.layout.RowPolicies;
import app.layout.RowPolicy;
import app.lazy.LazyLists;
import app.model.NativeUiState;
import app.scrolling.ScrollListState;
import app.shape.RoundedShape;
import app.shape.Shapes;
import app.account2.Composables;
import app.account2.Composer;
import app.account2.CompositionLocalMap;
import app.account2.EmptyMarker;
import app.state.Marker;
import app.account2.MutableState;
import app.text.KeyboardActionSet;
import app.text.KeyboardSettings;
import app.text.TextChangeHandler;
import app.text.TextFields;
import app.textstyle.TextAppearance;
import app.theme.ThemeColors;
import app.ui.core.Alignments;
import app.ui.core.AxisAlignment;
import app.ui.core.ComposedModifier;
import app.ui.core.Modifier;
import app.ui.core.ModifierCompanion;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.Box;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.ProgressIndicators;
import app.ui.screen.Surface;
import app.ui.screen.Text;
import app.ui2.ComposableLambda;
import app.ui2.ComposableLambdas;
import app.units.Units;

/**
 * Composable body whose output depends on kind: 0 draws the submit button, 1 the message input
 * column, and 2 a lazy column. Each constructor fixes kind and stores its arguments in the shared
 * Object fields. The field names do not describe what kinds 1 and 2 store, so go by the casts in
 * invoke.
 */
public final class ServiceHost implements TwoArgFunction {
	public final int kind;
	public final Object viewModel;
	public final Object stateHolder;
	public final boolean showThinking;
	public final Object query;
	public final Object messageState;
	public final Object callbacks;
	public final Object selectedState;
	public final Object onSend;
	public final ValueCallback onDismiss;

	/**
	 * Kind 0 keeps the inputs of the submit button. Here onSend holds a FocusHandle, not a
	 * callback.
	 */
	public ServiceHost(final NativeUiState viewModel, final MutableState stateHolder, final boolean showThinking, final String query, final MutableState messageState, final ContentLambda callbacks, final MutableState selectedState, final FocusHandle onSend, final ValueCallback onDismiss) {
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
	 * Kind 1 keeps the inputs of the message column. query is the attached item and may be null.
	 */
	public ServiceHost(final boolean showThinking, final AttachedItem query, final NativeUiState viewModel, final MutableState stateHolder, final MutableState messageState, final ValueCallback onDismiss, final MutableState selectedState, final ContentLambda callbacks, final ValueCallback onSend) {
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
	 * Kind 2 keeps the lazy column arguments. showThinking and onDismiss are forwarded to it
	 * unchanged.
	 */
	public ServiceHost(final Modifier viewModel, final ScrollListState stateHolder, final ContentPadding messageState, final ItemSpacing selectedState, final AxisAlignment query, final FlingConfig callbacks, final boolean showThinking, final OverscrollConfig onSend, final ValueCallback onDismiss, final int kind) {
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


	@Override
	public final Object invoke(final Object composerObject,Object changedObject) {
		switch(kind){
		case 0:{
			final NativeUiState actions=(NativeUiState)viewModel;
			final MutableState showSettings=(MutableState)stateHolder;
			final String assessmentText=(String)query;
			final MutableState novelPrefs=(MutableState)messageState;
			final ContentLambda showApps=(ContentLambda)callbacks;
			final MutableState showAgents=(MutableState)selectedState;
			final FocusHandle auth=(FocusHandle)onSend;
			final Composer composer=(Composer)composerObject;
			final int int1=(Integer)changedObject;
			// shouldExecute gets bit 0 of the changed flags and whether the low two bits differ
			// from 2. When it returns false, the group is skipped and the previous output stays.
			if (composer.shouldExecute(int1&1, ((int1&3)!=2))) {
				// The button is disabled while the state is loading.
				final boolean enabled=!actions.isLoading;
				final boolean showContribution=showThinking;
				// The non-short-circuit | makes every changed() call run on every pass, in the
				// same order, whatever the earlier ones returned.
				final boolean invalid=composer.changed(showSettings)|composer.changedFlag(showContribution)|composer.changed(assessmentText)|composer.changed(novelPrefs)|composer.changed(showApps)|composer.changed(showAgents);
				Object onSignUp=composer.rememberedValue();
				// the submit action is remembered and rebuilt only when one of its inputs changed
				if(invalid||onSignUp==EmptyMarker.EMPTY){
					final SubmitAction submitAction=new SubmitAction(showContribution,assessmentText,auth,showApps,showSettings,novelPrefs,showAgents);
					composer.updateRememberedValue(submitAction);
					onSignUp=submitAction;
				}
				Box.button((NoArgCallback)onSignUp,null,enabled,null,null,null,null,null,ComposableLambdas.lambda(-1217775187,new OnboardingItemContent(actions,onDismiss,7),composer),composer,805306368,506);
			}else{
				composer.skipToGroupEnd();
			}
			return UnitResult.INSTANCE;
		}
		case 1:{
			// A null item means no attachment card, a one-line input, and a submit handler built
			// with null.
			final AttachedItem onSignUp=(AttachedItem)query;
			final NativeUiState actions=(NativeUiState)viewModel;
			final MutableState showSettings=(MutableState)stateHolder;
			final MutableState novelPrefs=(MutableState)messageState;
			final MutableState showAgents=(MutableState)selectedState;
			final ContentLambda showApps=(ContentLambda)callbacks;
			final ValueCallback requestResetAssessment=(ValueCallback)this.onSend;
			final Composer composer=(Composer)composerObject;
			final int int1=(Integer)changedObject;
			final boolean int2=(int1&3)!=2;
			final int int3=int1&1;
			final NodeApplier applier=composer.applier;
			if (composer.shouldExecute(int3, int2)) {
				final ModifierCompanion companion13=ModifierCompanion.INSTANCE;
				final Modifier modifier=Arrangements.fillWidth(companion13,1.0f);
				final ColumnPolicy layouts=ColumnPolicies.columnPolicy(AlignmentGroup.TOP, Alignments.START, composer, 0);
				// The 64-bit key hash is folded into an int by XOR of its two halves. For example,
				// 0x0000000100000002 gives 1 ^ 2 = 3.
				final long ignore=composer.compoundKeyHash;
				final int vr=(int) (ignore ^ (ignore >>> 32));
				final CompositionLocalMap assessmentText=composer.currentLocals();
				final Modifier modifier2=ComposedModifier.materialize(modifier,composer);
				final NodeFactory skip2=ComposeNodeSetters.CONSTRUCTOR;
				// The column node is created only while inserting and reused otherwise. It stays
				// open until the end(true) after the text field, so everything below lands inside
				// it.
				composer.startReusableNode();
				if(composer.inserting){
					composer.createNode(skip2);
				}else{
					composer.useNode();
				}
				final NodeSetter setMeasurePolicy=ComposeNodeSetters.SET_MEASURE_POLICY;
				Composables.updateNode(layouts,composer,setMeasurePolicy);
				final NodeSetter setLocals=ComposeNodeSetters.SET_LOCALS;
				Composables.updateNode(assessmentText,composer,setLocals);
				final NodeSetter setKeyHash=ComposeNodeSetters.SET_KEY_HASH;
				Composables.updateNode(Integer.valueOf(vr),composer,setKeyHash);
				final NodeAction applyKeyHash=ComposeNodeSetters.APPLY_KEY_HASH;
				Composables.applyNode(composer,applyKeyHash);
				final NodeSetter setModifier=ComposeNodeSetters.SET_MODIFIER;
				Composables.updateNode(modifier2,composer,setModifier);

				// Both branches open and close a replace group, so the group structure stays
				// balanced whichever branch runs.
				if(showThinking){
					composer.startReplaceGroup(692845969);
					final Modifier modifier3=LayoutComposables.padding(Arrangements.fillWidth(companion13,1.0f),10,7);
					final RoundedShape spacing=Shapes.rounded(12);
					final long ignore2=ThemeColors.ACCENT;
					Surface.card(modifier3,spacing,ColorUtils.withAlpha(0.09f,ignore2),0L,0.0f,0.0f,ClickableModifier.stroke(1,ColorUtils.withAlpha(0.55f,ignore2)),ComposableLambdas.lambda(-1663370007,new BannerContent(actions,1),composer),composer,12582918,56);
					composer.end(false);
				}else{
					composer.startReplaceGroup(659500323);
					composer.end(false);
				}

				final ValueCallback resetFilters=this.onDismiss;
				if(onSignUp==null){
					composer.startReplaceGroup(694761861);
					composer.end(false);
				}else{
					composer.startReplaceGroup(694761862);
					final Modifier modifier4=LayoutComposables.padding(Arrangements.fillWidth(companion13,1.0f),10,5);
					final RoundedShape spacing2=Shapes.rounded(12);
					final long ignore3=ThemeColors.ACCENT;
					final long alderwoodAlpha=ColorUtils.withAlpha(0.09f,ignore3);
					final BorderLine concede=ClickableModifier.stroke(1,ColorUtils.withAlpha(0.45f,ignore3));
					final ComposableLambda content=ComposableLambdas.lambda(299739955,new AttachedItemContent(actions,showSettings,showAgents,novelPrefs,onSignUp,resetFilters,showApps),composer);
					Surface.card(modifier4,spacing2,alderwoodAlpha,0L,0.0f,0.0f,concede,content,composer,12582918,56);
					composer.end(false);
				}

				// The spinner row is a node of its own. end(true) closes the row first, then
				// end(false) closes the replace group.
				if(actions.isThinking){
					composer.startReplaceGroup(697290377);
					final Modifier modifier5=LayoutComposables.padding(companion13,14,9);
					final AxisAlignment companion=Alignments.CENTER_VERTICALLY;
					final RowPolicy measurePolicy=RowPolicies.rowPolicy(AlignmentGroup.START,companion,composer,48);
					final long ignore4=composer.compoundKeyHash;
					final int vr2=(int) (ignore4 ^ (ignore4 >>> 32));
					final CompositionLocalMap assessmentText2=composer.currentLocals();
					final Modifier modifier6=ComposedModifier.materialize(modifier5,composer);
					composer.startReusableNode();
					if(composer.inserting){
						composer.createNode(skip2);
					}else{
						composer.useNode();
					}
					Composables.updateNode(measurePolicy,composer,setMeasurePolicy);
					Composables.updateNode(assessmentText2,composer,setLocals);
					NodeUpdates.setKeyHash(vr2,composer,setKeyHash,composer,applyKeyHash);
					Composables.updateNode(modifier6,composer,setModifier);

					ProgressIndicators.spinner(Arrangements.size(companion13,17),0L,2,0L,0,0.0f,composer,390,58);
					LayoutComposables.spacer(Arrangements.width(companion13,8),composer);
					// The label text is whatever requestResetAssessment returns for "thinking",
					// and it must be a String.
					Text.line((String)requestResetAssessment.invoke("thinking"),null,((Colors)composer.consume(ColorScheme.LOCAL)).mutedText,0L,null,null,0L,null,null,0L,0,false,0,0,((AppStrings)composer.consume(AppStringsLocal.LOCAL)).labelStyle,composer,0,0,131066);
					composer.end(true);
					composer.end(false);
				}else{
					composer.startReplaceGroup(659500323);
					composer.end(false);
				}

				// The field shows the current value of showSettings, which must hold a
				// ChurchSelection.
				final ChurchSelection status=(ChurchSelection)showSettings.getValue();
				final Modifier composeNodeSetters2=LayoutComposables.padding(Arrangements.heightRange(Arrangements.fillWidth(companion13,1.0f),310,0.0f,2),16,15);
				final TextAppearance stopControl=TextAppearance.copy(((AppStrings)composer.consume(AppStringsLocal.LOCAL)).bodyStyle,((Colors)composer.consume(ColorScheme.LOCAL)).bodyText,0L,null,null,0L,Units.textSize(27),null,16646142);
				final SolidBrush brush=new SolidBrush(ThemeColors.ACCENT);
				// the input grows to more lines while an item is attached
				final KeyboardSettings keyboardOptions=new KeyboardSettings(0,((onSignUp!=null)?4:1),119);
				// The key handler is rebuilt only when the attached item changes. Otherwise the
				// remembered one is reused.
				final boolean attachmentChanged=composer.changed(onSignUp);
				Object onSignUp2=composer.rememberedValue();
				final Marker empty=EmptyMarker.EMPTY;
				if(attachmentChanged||onSignUp2==empty){
					onSignUp2=new SubmitTextHandler(actions,showSettings,showAgents,novelPrefs,onSignUp,resetFilters,showApps);
					composer.updateRememberedValue(onSignUp2);
				}
				final KeyboardActionSet keyboardActions=new KeyboardActionSet((ValueCallback)onSignUp2,31);
				// As above, | keeps all three changed() calls running on every pass.
				final boolean inputChanged=composer.changed(showSettings)|composer.changed(novelPrefs)|composer.changed(resetFilters);
				Object onValueChange=composer.rememberedValue();
				if(inputChanged||onValueChange==empty){
					onValueChange=new TextChangeHandler(resetFilters,showSettings,novelPrefs,2);
					composer.updateRememberedValue(onValueChange);
				}
				TextFields.field(status,(ValueCallback)onValueChange,composeNodeSetters2,false,stopControl,keyboardOptions,keyboardActions,0,0,null,null,brush,ComposableLambdas.lambda(-1721022078,new FormLambda(requestResetAssessment,showSettings,5),composer),composer,384);
				// Closes the column node started before the banner.
				composer.end(true);
			}else{
				composer.skipToGroupEnd();
			}
			return UnitResult.INSTANCE;
		}
		default:{
			final Modifier modifier=(Modifier)viewModel;
			final ScrollListState listState=(ScrollListState)stateHolder;
			final ContentPadding contentPadding=(ContentPadding)messageState;
			final ItemSpacing spacing=(ItemSpacing)selectedState;
			final AxisAlignment alignment=(AxisAlignment)query;
			final FlingConfig fling=(FlingConfig)callbacks;
			final OverscrollConfig overscroll=(OverscrollConfig)onSend;
			final Composer composer=(Composer)composerObject;
			// changedObject is not read here. The flags passed on come from a fixed value.
			final int flags=Composables.updateChangedFlags(24577);
			LazyLists.column(modifier,listState,contentPadding,spacing,alignment,fling,showThinking,overscroll,onDismiss,composer,flags);
			return UnitResult.INSTANCE;
		}
		}
	}
}
