package app.ui5;

import app.billing3.BillingUiState;
import app.model.NativeUiState;
import wc.a_2;
import wc.c_2;
import wc.e_2;
import wc.f_2;
import wc.g_2;
import wc.h_2;

/**
 * Captures every argument of CardScreensKt.card27Screens2 so invoke can repeat the call with the
 * same values. The fields mirror the constructor parameters one for one.
 */
public final class ScreenContent5 implements e_2 {
    public final NativeUiState navigator;
    public final BillingUiState stateHolder;
    public final c_2 onPrimary;
    public final c_2 onSecondary;
    public final c_2 onTertiary;
    public final c_2 onQuaternary;
    public final c_2 onQuinary;
    public final c_2 onSenary;
    public final a_2 onAction;
    public final e_2 onContent;
    public final g_2 sizeModifier;
    public final a_2 onHeader;
    public final c_2 headerPrimary;
    public final c_2 headerSecondary;
    public final e_2 footerContent;
    public final c_2 footerPrimary;
    public final a_2 footerAction;
    public final e_2 detailContent;
    public final e_2 detailFooter;
    public final h_2 sideEffect;
    public final c_2 sideLabel;
    public final a_2 sideAction;
    public final h_2 sideEffectTwo;
    public final e_2 sideContent;
    public final a_2 sideAction2;
    public final c_2 cardPrimary;
    public final c_2 cardSecondary;
    public final c_2 cardTertiary;
    public final c_2 cardQuaternary;
    public final c_2 cardQuinary;
    public final c_2 cardSenary;
    public final c_2 cardSeptenary;
    public final c_2 cardOctonary;
    public final a_2 cardAction;
    public final c_2 rowPrimary;
    public final c_2 rowSecondary;
    public final f_2 listContent;
    public final a_2 listAction;
    public final a_2 listFooter;
    public final c_2 menuPrimary;
    public final c_2 menuSecondary;
    public final e_2 menuContent;
    public final c_2 menuTertiary;
    public final c_2 menuQuaternary;
    public final a_2 menuAction;
    public final c_2 chipPrimary;
    public final a_2 chipAction;
    public final f_2 chipContent;
    public final c_2 tabPrimary;
    public final a_2 tabAction;
    public final c_2 tabSecondary;
    public final c_2 tabTertiary;
    public final c_2 tabQuaternary;
    public final c_2 tabQuinary;
    public final a_2 tabAction2;
    public final e_2 tabContent;
    public final a_2 tabFooter;
    public final f_2 dialogContent;
    public final c_2 dialogPrimary;
    public final c_2 dialogSecondary;
    public final c_2 dialogTertiary;
    public final a_2 dialogAction;
    public final c_2 dialogLabel;
    public final c_2 dialogHint;
    public final c_2 dialogPlaceholder;
    public final FormationSurveyActions dialogState;
    public final f_2 sheetContent;
    public final c_2 sheetPrimary;
    public final c_2 sheetSecondary;
    public final e_2 sheetContent2;
    public final f_2 sheetContent3;
    public final c_2 sheetPrimary2;
    public final c_2 sheetSecondary2;
    public final a_2 sheetAction;
    public final c_2 barPrimary;
    public final c_2 barSecondary;
    public final c_2 barTertiary;
    public final f_2 barContent;
    public final c_2 barPrimary2;
    public final c_2 barSecondary2;
    public final c_2 barTertiary2;
    public final e_2 fabContent;
    public final e_2 fabAction;
    public final c_2 fabPrimary;
    public final g_2 fabModifier;
    public final c_2 fabSecondary;
    public final c_2 fabTertiary;
    public final c_2 fabQuaternary;
    public final c_2 fabQuinary;
    public final a_2 fabAction2;
    public final c_2 snackContent;
    public final g_2 snackModifier;
    public final a_2 snackAction;
    public final c_2 snackPrimary;
    public final a_2 snackAction2;
    public final a_2 snackAction3;
    public final a_2 snackAction4;
    public final c_2 snackLabel;
    public final e_2 snackContent2;
    public final a_2 snackAction5;
    public final a_2 snackAction6;

    /**
     * Each parameter is copied into the field of the same name. When adding or removing one,
     * change the field, this assignment and the forwarding call together.
     */
    public ScreenContent5(NativeUiState navigator, BillingUiState stateHolder, c_2 onPrimary, c_2 onSecondary,
            c_2 onTertiary, c_2 onQuaternary, c_2 onQuinary, c_2 onSenary, a_2 onAction, e_2 onContent,
            g_2 sizeModifier, a_2 onHeader, c_2 headerPrimary, c_2 headerSecondary, e_2 footerContent,
            c_2 footerPrimary, a_2 footerAction, e_2 detailContent, e_2 detailFooter, h_2 sideEffect, c_2 sideLabel,
            a_2 sideAction, h_2 sideEffectTwo, e_2 sideContent, a_2 sideAction2, c_2 cardPrimary, c_2 cardSecondary,
            c_2 cardTertiary, c_2 cardQuaternary, c_2 cardQuinary, c_2 cardSenary, c_2 cardSeptenary,
            c_2 cardOctonary, a_2 cardAction, c_2 rowPrimary, c_2 rowSecondary, f_2 listContent, a_2 listAction,
            a_2 listFooter, c_2 menuPrimary, c_2 menuSecondary, e_2 menuContent, c_2 menuTertiary,
            c_2 menuQuaternary, a_2 menuAction, c_2 chipPrimary, a_2 chipAction, f_2 chipContent, c_2 tabPrimary,
            a_2 tabAction, c_2 tabSecondary, c_2 tabTertiary, c_2 tabQuaternary, c_2 tabQuinary, a_2 tabAction2,
            e_2 tabContent, a_2 tabFooter, f_2 dialogContent, c_2 dialogPrimary, c_2 dialogSecondary,
            c_2 dialogTertiary, a_2 dialogAction, c_2 dialogLabel, c_2 dialogHint, c_2 dialogPlaceholder,
            FormationSurveyActions dialogState, f_2 sheetContent, c_2 sheetPrimary, c_2 sheetSecondary,
            e_2 sheetContent2, f_2 sheetContent3, c_2 sheetPrimary2, c_2 sheetSecondary2, a_2 sheetAction,
            c_2 barPrimary, c_2 barSecondary, c_2 barTertiary, f_2 barContent, c_2 barPrimary2, c_2 barSecondary2,
            c_2 barTertiary2, e_2 fabContent, e_2 fabAction, c_2 fabPrimary, g_2 fabModifier, c_2 fabSecondary,
            c_2 fabTertiary, c_2 fabQuaternary, c_2 fabQuinary, a_2 fabAction2, c_2 snackContent,
            g_2 snackModifier, a_2 snackAction, c_2 snackPrimary, a_2 snackAction2, a_2 snackAction3,
            a_2 snackAction4, c_2 snackLabel, e_2 snackContent2, a_2 snackAction5, a_2 snackAction6, int flags) {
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
        s0.f0_2 composer = (s0.f0_2) composerArg;
        // changed always comes from the constant 73 passed through G. changedArg is never read, so
        // the outer value does not reach card27Screens2.
        int changed = s0.p_2.G(73);
        // Many arguments share the types c_2, a_2, e_2 and f_2, so two swapped arguments of the
        // same type still compile and silently reach the wrong parameter. Keep this order
        // identical to card27Screens2's parameter list.
        CardScreensKt.card27Screens2(navigator, stateHolder, onPrimary, onSecondary, onTertiary, onQuaternary,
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
        return ic.a0_2.a;
    }
}
