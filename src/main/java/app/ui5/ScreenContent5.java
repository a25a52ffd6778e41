/*
 * Composable lambda that holds two UI state objects and a large set of callbacks, and forwards all
 * of them unchanged to AppComposables.card27Screens2 on each invocation. The constructor only
 * stores values. invoke adds the composer and a changed-flags word computed from a constant, then
 * returns Unit. Argument order is the key rule: constructor parameters, fields and the forwarded
 * call all follow the same sequence, and many neighbouring entries share a function type.
 */
package app.ui5;

import app.billing3.BillingUiState;
import app.model.NativeUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ScreenContent5 implements Function2 {
    /**
     * navigator holds a NativeUiState and stateHolder a BillingUiState. These two are the first
     * and second arguments of the forwarded call.
     */
    public final NativeUiState navigator;
    public final BillingUiState stateHolder;
    /**
     * Positions 3 to 8 are six Function1 values, so only their order tells them apart.
     */
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function1 onQuaternary;
    public final Function1 onQuinary;
    public final Function1 onSenary;
    /**
     * onAction is a Function0 and onContent a Function2. They sit between the six Function1 values
     * and sizeModifier.
     */
    public final Function0 onAction;
    public final Function2 onContent;
    /**
     * sizeModifier is a Function4 in position 11, one of only three Function4 fields along with
     * fabModifier and snackModifier.
     */
    public final Function4 sizeModifier;
    /**
     * The header group is one Function0 followed by two Function1 values. The footer group that
     * follows runs in the reverse type order: Function2, Function1, Function0.
     */
    public final Function0 onHeader;
    public final Function1 headerPrimary;
    public final Function1 headerSecondary;
    public final Function2 footerContent;
    public final Function1 footerPrimary;
    public final Function0 footerAction;
    /**
     * detailContent and detailFooter are both Function2 and sit next to each other, so swapping
     * them would still compile.
     */
    public final Function2 detailContent;
    public final Function2 detailFooter;
    /**
     * sideEffect and sideEffectTwo are the only Function5 fields. Between them sit a Function1 and
     * a Function0.
     */
    public final Function5 sideEffect;
    public final Function1 sideLabel;
    public final Function0 sideAction;
    public final Function5 sideEffectTwo;
    public final Function2 sideContent;
    public final Function0 sideAction2;
    /**
     * Eight Function1 card values in a row, followed by cardAction as a Function0. A shift
     * anywhere inside this run would go unnoticed by the compiler.
     */
    public final Function1 cardPrimary;
    public final Function1 cardSecondary;
    public final Function1 cardTertiary;
    public final Function1 cardQuaternary;
    public final Function1 cardQuinary;
    public final Function1 cardSenary;
    public final Function1 cardSeptenary;
    public final Function1 cardOctonary;
    public final Function0 cardAction;
    /**
     * rowPrimary and rowSecondary are Function1. listContent is a Function3, and listAction and
     * listFooter are two adjacent Function0 values.
     */
    public final Function1 rowPrimary;
    public final Function1 rowSecondary;
    public final Function3 listContent;
    public final Function0 listAction;
    public final Function0 listFooter;
    /**
     * The menu group mixes types: two Function1, a Function2, two more Function1, then a
     * Function0.
     */
    public final Function1 menuPrimary;
    public final Function1 menuSecondary;
    public final Function2 menuContent;
    public final Function1 menuTertiary;
    public final Function1 menuQuaternary;
    public final Function0 menuAction;
    /**
     * The chip group is Function1, Function0, Function3.
     */
    public final Function1 chipPrimary;
    public final Function0 chipAction;
    public final Function3 chipContent;
    /**
     * The tab group starts with a Function1 and a Function0, then has four Function1 values, a
     * Function0, a Function2 and a final Function0.
     */
    public final Function1 tabPrimary;
    public final Function0 tabAction;
    public final Function1 tabSecondary;
    public final Function1 tabTertiary;
    public final Function1 tabQuaternary;
    public final Function1 tabQuinary;
    public final Function0 tabAction2;
    public final Function2 tabContent;
    public final Function0 tabFooter;
    /**
     * dialogContent is a Function3, followed by three Function1, one Function0 and three more
     * Function1.
     */
    public final Function3 dialogContent;
    public final Function1 dialogPrimary;
    public final Function1 dialogSecondary;
    public final Function1 dialogTertiary;
    public final Function0 dialogAction;
    public final Function1 dialogLabel;
    public final Function1 dialogHint;
    public final Function1 dialogPlaceholder;
    /**
     * dialogState is a FormationSurveyActions. Apart from navigator and stateHolder, it is the
     * only field that is not a function.
     */
    public final FormationSurveyActions dialogState;
    /**
     * The sheet group alternates Function3 and Function2 content with pairs of Function1, and ends
     * with a Function0.
     */
    public final Function3 sheetContent;
    public final Function1 sheetPrimary;
    public final Function1 sheetSecondary;
    public final Function2 sheetContent2;
    public final Function3 sheetContent3;
    public final Function1 sheetPrimary2;
    public final Function1 sheetSecondary2;
    public final Function0 sheetAction;
    /**
     * The bar group is three Function1, a Function3, then three more Function1.
     */
    public final Function1 barPrimary;
    public final Function1 barSecondary;
    public final Function1 barTertiary;
    public final Function3 barContent;
    public final Function1 barPrimary2;
    public final Function1 barSecondary2;
    public final Function1 barTertiary2;
    /**
     * Unlike every other Action field, which is a Function0, fabAction is a Function2, so the
     * suffix does not fix the arity.
     */
    public final Function2 fabContent;
    public final Function2 fabAction;
    public final Function1 fabPrimary;
    /**
     * fabModifier is a Function4. It is followed by four Function1 values and a Function0.
     */
    public final Function4 fabModifier;
    public final Function1 fabSecondary;
    public final Function1 fabTertiary;
    public final Function1 fabQuaternary;
    public final Function1 fabQuinary;
    public final Function0 fabAction2;
    /**
     * snackContent is a Function1, unlike the other Content fields, which are Function2 or
     * Function3.
     */
    public final Function1 snackContent;
    public final Function4 snackModifier;
    /**
     * snackAction through snackAction4 and snackAction5 and snackAction6 are all Function0, broken
     * up only by snackPrimary, snackLabel and snackContent2.
     */
    public final Function0 snackAction;
    public final Function1 snackPrimary;
    public final Function0 snackAction2;
    public final Function0 snackAction3;
    public final Function0 snackAction4;
    public final Function1 snackLabel;
    public final Function2 snackContent2;
    public final Function0 snackAction5;
    public final Function0 snackAction6;

    /**
     * The parameters arrive in exactly the order that card27Screens2 receives them in invoke.
     * Adding or moving one means changing the constructor, the fields and the forwarded call
     * together.
     */
    public ScreenContent5(NativeUiState navigator, BillingUiState stateHolder, Function1 onPrimary, Function1 onSecondary,
            Function1 onTertiary, Function1 onQuaternary, Function1 onQuinary, Function1 onSenary, Function0 onAction, Function2 onContent,
            Function4 sizeModifier, Function0 onHeader, Function1 headerPrimary, Function1 headerSecondary, Function2 footerContent,
            Function1 footerPrimary, Function0 footerAction, Function2 detailContent, Function2 detailFooter, Function5 sideEffect, Function1 sideLabel,
            Function0 sideAction, Function5 sideEffectTwo, Function2 sideContent, Function0 sideAction2, Function1 cardPrimary, Function1 cardSecondary,
            Function1 cardTertiary, Function1 cardQuaternary, Function1 cardQuinary, Function1 cardSenary, Function1 cardSeptenary,
            Function1 cardOctonary, Function0 cardAction, Function1 rowPrimary, Function1 rowSecondary, Function3 listContent, Function0 listAction,
            Function0 listFooter, Function1 menuPrimary, Function1 menuSecondary, Function2 menuContent, Function1 menuTertiary,
            Function1 menuQuaternary, Function0 menuAction, Function1 chipPrimary, Function0 chipAction, Function3 chipContent, Function1 tabPrimary,
            Function0 tabAction, Function1 tabSecondary, Function1 tabTertiary, Function1 tabQuaternary, Function1 tabQuinary, Function0 tabAction2,
            Function2 tabContent, Function0 tabFooter, Function3 dialogContent, Function1 dialogPrimary, Function1 dialogSecondary,
            Function1 dialogTertiary, Function0 dialogAction, Function1 dialogLabel, Function1 dialogHint, Function1 dialogPlaceholder,
            FormationSurveyActions dialogState, Function3 sheetContent, Function1 sheetPrimary, Function1 sheetSecondary,
            Function2 sheetContent2, Function3 sheetContent3, Function1 sheetPrimary2, Function1 sheetSecondary2, Function0 sheetAction,
            Function1 barPrimary, Function1 barSecondary, Function1 barTertiary, Function3 barContent, Function1 barPrimary2, Function1 barSecondary2,
            Function1 barTertiary2, Function2 fabContent, Function2 fabAction, Function1 fabPrimary, Function4 fabModifier, Function1 fabSecondary,
            Function1 fabTertiary, Function1 fabQuaternary, Function1 fabQuinary, Function0 fabAction2, Function1 snackContent,
            Function4 snackModifier, Function0 snackAction, Function1 snackPrimary, Function0 snackAction2, Function0 snackAction3,
            Function0 snackAction4, Function1 snackLabel, Function2 snackContent2, Function0 snackAction5, Function0 snackAction6, int flags) {
        // No argument is checked, so a null is stored and later passed on unchanged.
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.onQuinary = onQuinary;
        this.onSenary = onSenary;
        this.onAction = onAction;
        this.onContent = onContent;
        this.sizeModifier = sizeModifier;
        this.onHeader = onHeader;
        this.headerPrimary = headerPrimary;
        this.headerSecondary = headerSecondary;
        this.footerContent = footerContent;
        this.footerPrimary = footerPrimary;
        this.footerAction = footerAction;
        this.detailContent = detailContent;
        this.detailFooter = detailFooter;
        this.sideEffect = sideEffect;
        this.sideLabel = sideLabel;
        this.sideAction = sideAction;
        this.sideEffectTwo = sideEffectTwo;
        this.sideContent = sideContent;
        this.sideAction2 = sideAction2;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
        this.cardQuaternary = cardQuaternary;
        this.cardQuinary = cardQuinary;
        this.cardSenary = cardSenary;
        this.cardSeptenary = cardSeptenary;
        this.cardOctonary = cardOctonary;
        this.cardAction = cardAction;
        this.rowPrimary = rowPrimary;
        this.rowSecondary = rowSecondary;
        this.listContent = listContent;
        this.listAction = listAction;
        this.listFooter = listFooter;
        this.menuPrimary = menuPrimary;
        this.menuSecondary = menuSecondary;
        this.menuContent = menuContent;
        this.menuTertiary = menuTertiary;
        this.menuQuaternary = menuQuaternary;
        this.menuAction = menuAction;
        this.chipPrimary = chipPrimary;
        this.chipAction = chipAction;
        this.chipContent = chipContent;
        this.tabPrimary = tabPrimary;
        this.tabAction = tabAction;
        this.tabSecondary = tabSecondary;
        this.tabTertiary = tabTertiary;
        this.tabQuaternary = tabQuaternary;
        this.tabQuinary = tabQuinary;
        this.tabAction2 = tabAction2;
        this.tabContent = tabContent;
        this.tabFooter = tabFooter;
        this.dialogContent = dialogContent;
        this.dialogPrimary = dialogPrimary;
        this.dialogSecondary = dialogSecondary;
        this.dialogTertiary = dialogTertiary;
        this.dialogAction = dialogAction;
        this.dialogLabel = dialogLabel;
        this.dialogHint = dialogHint;
        this.dialogPlaceholder = dialogPlaceholder;
        this.dialogState = dialogState;
        this.sheetContent = sheetContent;
        this.sheetPrimary = sheetPrimary;
        this.sheetSecondary = sheetSecondary;
        this.sheetContent2 = sheetContent2;
        this.sheetContent3 = sheetContent3;
        this.sheetPrimary2 = sheetPrimary2;
        this.sheetSecondary2 = sheetSecondary2;
        this.sheetAction = sheetAction;
        this.barPrimary = barPrimary;
        this.barSecondary = barSecondary;
        this.barTertiary = barTertiary;
        this.barContent = barContent;
        this.barPrimary2 = barPrimary2;
        this.barSecondary2 = barSecondary2;
        this.barTertiary2 = barTertiary2;
        this.fabContent = fabContent;
        this.fabAction = fabAction;
        this.fabPrimary = fabPrimary;
        this.fabModifier = fabModifier;
        this.fabSecondary = fabSecondary;
        this.fabTertiary = fabTertiary;
        this.fabQuaternary = fabQuaternary;
        this.fabQuinary = fabQuinary;
        this.fabAction2 = fabAction2;
        this.snackContent = snackContent;
        this.snackModifier = snackModifier;
        this.snackAction = snackAction;
        this.snackPrimary = snackPrimary;
        this.snackAction2 = snackAction2;
        this.snackAction3 = snackAction3;
        this.snackAction4 = snackAction4;
        this.snackLabel = snackLabel;
        this.snackContent2 = snackContent2;
        this.snackAction5 = snackAction5;
        this.snackAction6 = snackAction6;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The flags are derived only from the constant 73. Every invocation therefore hands
        // card27Screens2 the same changed word, whatever the caller passed as changedArg.
        int changed = app.adapters.ComposeRuntime.updateChangedFlags(73);
        // Many arguments share the types Function1, Function0, Function2 and Function3, so two swapped arguments of the
        // same type still compile and silently reach the wrong parameter. Keep this order
        // identical to card27Screens2's parameter list.
        app.adapters.AppComposables.card27Screens2(navigator, stateHolder, onPrimary, onSecondary, onTertiary, onQuaternary,
                onQuinary, onSenary, onAction, onContent, sizeModifier, onHeader, headerPrimary, headerSecondary,
                footerContent, footerPrimary, footerAction, detailContent, detailFooter, sideEffect, sideLabel,
                sideAction, sideEffectTwo, sideContent, sideAction2, cardPrimary, cardSecondary, cardTertiary,
                cardQuaternary, cardQuinary, cardSenary, cardSeptenary, cardOctonary, cardAction, rowPrimary,
                rowSecondary, listContent, listAction, listFooter, menuPrimary, menuSecondary, menuContent,
                menuTertiary, menuQuaternary, menuAction, chipPrimary, chipAction, chipContent, tabPrimary, tabAction,
                tabSecondary, tabTertiary, tabQuaternary, tabQuinary, tabAction2, tabContent, tabFooter, dialogContent,
                dialogPrimary, dialogSecondary, dialogTertiary, dialogAction, dialogLabel, dialogHint,
                dialogPlaceholder, dialogState, sheetContent, sheetPrimary, sheetSecondary, sheetContent2,
                sheetContent3, sheetPrimary2, sheetSecondary2, sheetAction, barPrimary, barSecondary, barTertiary,
                barContent, barPrimary2, barSecondary2, barTertiary2, fabContent, fabAction, fabPrimary, fabModifier,
                fabSecondary, fabTertiary, fabQuaternary, fabQuinary, fabAction2, snackContent, snackModifier,
                snackAction, snackPrimary, snackAction2, snackAction3, snackAction4, snackLabel, snackContent2,
                snackAction5, snackAction6, composer, changed);
        // All drawing happens inside card27Screens2 through the composer. The lambda itself only
        // returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
