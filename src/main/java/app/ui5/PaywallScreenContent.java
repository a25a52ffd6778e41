/*
 * Renders the paywall through one Function2 whose mode selects either an outer frame or the body.
 * Mode 0 draws a rounded surface and places a copy of itself with mode 1 inside, so the same
 * fields reach the body. The body builds its layout nodes by hand: a scrolling outer column, then
 * a header row holding a weighted title column and an icon button, then three price cards, a
 * membership-code card and, when billingState carries an error, an error line. Texts are picked by
 * the locale's ordinal, and each price card's action is a PlanSelectAction kept in the composition
 * and rebuilt when onPlanSelect changes.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.billing3.BillingUiState;
import app.model.AppLocale;
import app.model.NativeUiState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Paywall content. Mode 0 wraps the content in a width-limited surface; any other mode draws the
// header, the three plan cards, the info card and an optional billing error.
public final class PaywallScreenContent implements Function2 {
    public final int mode;
    public final NativeUiState paywallState;
    /**
     * Its loading flag and product decide whether the price cards can be selected, and its error
     * adds a line at the bottom of the body.
     */
    public final BillingUiState billingState;
    /**
     * Shared by the PlanSelectAction of every price card.
     */
    public final Function1 onPlanSelect;
    public final Function0 onSubscribe;
    /**
     * stateHolder and onDismiss are only handed on to MembershipCodeContent in the membership
     * card.
     */
    public final MutableState stateHolder;
    public final Function1 onDismiss;

    public PaywallScreenContent(NativeUiState paywallState,
                                BillingUiState billingState,
                                Function1 onPlanSelect,
                                Function0 onSubscribe,
                                MutableState stateHolder,
                                Function1 onDismiss,
                                int mode) {
        this.mode = mode;
        this.paywallState = paywallState;
        this.billingState = billingState;
        this.onPlanSelect = onPlanSelect;
        this.onSubscribe = onSubscribe;
        this.stateHolder = stateHolder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Mode 0 is the frame; any other value, including the 1 used for the nested copy, draws
        // the body.
        if (mode == 0) {
            Composer composer = (Composer) rawComposer;
            int changed = (Integer) rawChanged;
            if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                // Fills the width and passes 760 to Modifiers.widthIn as the limit; the surface
                // uses a 24-unit rounded shape and the theme's surface color.
                Modifier modifier = Modifiers.widthIn(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 760, 1);
                // The nested instance repeats all six fields with mode 1, and rememberLambda keyed
                // by 522865099 keeps it across recompositions of the frame.
                Material3.surface(modifier, Foundation.roundedCornerShape(24), Material3.surfaceColor((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme)), 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(522865099, (Function2) new PaywallScreenContent(paywallState, billingState, onPlanSelect, onSubscribe, stateHolder, onDismiss, 1), composer), composer, 12582918, 120);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        Composer composer3 = (Composer) rawComposer;
        int changedBits = (Integer) rawChanged;
        // The low two bits of rawChanged feed shouldExecute; when it returns false the whole body
        // is skipped and the previous layout stays.
        boolean needsBranch = (changedBits & 3) != 2;
        int executeMask = changedBits & 1;
        Applier<?> nodeHost = composer3.getApplier();
        if (!ComposeRuntime.shouldExecute(composer3, executeMask, needsBranch)) {
            composer3.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Outer column: padded, vertically scrollable, children spaced by 11.
        float spacing = 18;
        // The 18 held in spacing is also used as the membership card's corner radius further down.
        Modifier modifier = Foundation.verticalScroll(Modifiers.padding(Modifier.Companion, spacing), Foundation.rememberScrollState(composer3));
        Arrangement.HorizontalOrVertical layoutModifier = Layouts.spacedBy(11);
        Alignment.Horizontal topAlign = Alignment.Companion.getStart();
        MeasurePolicy policy = Layouts.columnMeasurePolicy(layoutModifier, topAlign, composer3, 6);
        long composeHash = ComposeRuntime.compositeKeyHashCode(composer3);
        // Folds the 64-bit key hash into an int by XORing its halves; for example,
        // 0x0000000100000002 gives 1 ^ 2 = 3. The header row and the title column repeat this
        // fold.
        int hash = (int) (composeHash ^ (composeHash >>> 32));
        CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
        Modifier composedModifier = Nodes.materializeModifier(modifier, (Composer) composer3);
        ComposeUiNode.Companion.getClass();
        Function0 factoryRole = Nodes.Constructor;
        // Every node here follows the same order: start a reusable node, create it while the
        // composer is inserting or reuse the existing one otherwise, then set measure policy,
        // composition locals, key hash and modifier. Everything emitted before the matching
        // endNode becomes a child, so this outer column is closed only at the very end.
        composer3.startReusableNode();
        if (composer3.getInserting()) {
            composer3.createNode(factoryRole);
        } else {
            composer3.useNode();
        }
        Function2 rowInit = Nodes.SetMeasurePolicy;
        Nodes.set(policy, composer3, rowInit);
        Function2 localsInit = Nodes.SetResolvedCompositionLocals;
        Nodes.set(locals, composer3, localsInit);
        Function2 applierSetter = Nodes.SetCompositeKeyHash;
        Nodes.set(Integer.valueOf(hash), composer3, applierSetter);
        Function1 updateRole = Nodes.ApplyOnDeactivatedNodeAssertion;
        Nodes.reconcile(composer3, updateRole);
        Function2 modifierInit = Nodes.SetModifier;
        Nodes.set(composedModifier, composer3, modifierInit);
        // Header row: title column on the left, icon button on the right.
        Alignment.Vertical endAlign = Alignment.Companion.getCenterVertically();
        // The row centers its children vertically; its node stays open until the second endNode,
        // after the icon button.
        MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), endAlign, (Composer) composer3, 48);
        long colHash = ComposeRuntime.compositeKeyHashCode(composer3);
        int colHashInt = (int) (colHash ^ (colHash >>> 32));
        CompositionLocalMap colLocals = composer3.getCurrentCompositionLocalMap();
        Modifier modifierC = Nodes.materializeModifier(Modifier.Companion, (Composer) composer3);
        composer3.startReusableNode();
        if (composer3.getInserting()) {
            composer3.createNode(factoryRole);
        } else {
            composer3.useNode();
        }
        Nodes.set(rowPolicy, composer3, rowInit);
        Nodes.set(colLocals, composer3, localsInit);
        Nodes.setAndReconcile(colHashInt, composer3, applierSetter, composer3, updateRole);
        Nodes.set(modifierC, composer3, modifierInit);
        // A layout weight must be positive; with the constant 1.0 this check always passes.
        if (!(1.0f > 0.0d)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
        }
        // Weighting the title column lets it take the row width left beside the icon button.
        Modifier weightMod = Layouts.layoutWeight(1.0f, true);
        MeasurePolicy colPolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), topAlign, (Composer) composer3, 0);
        long colHash2 = ComposeRuntime.compositeKeyHashCode(composer3);
        int colHash2Int = (int) (colHash2 ^ (colHash2 >>> 32));
        CompositionLocalMap colLocals2 = composer3.getCurrentCompositionLocalMap();
        Modifier modifierC2 = Nodes.materializeModifier(weightMod, (Composer) composer3);
        composer3.startReusableNode();
        if (composer3.getInserting()) {
            composer3.createNode(factoryRole);
        } else {
            composer3.useNode();
        }
        Nodes.set(colPolicy, composer3, rowInit);
        Nodes.set(colLocals2, composer3, localsInit);
        Nodes.setAndReconcile(colHash2Int, composer3, applierSetter, composer3, updateRole);
        Nodes.set(modifierC2, composer3, modifierInit);
        AppLocale locale = paywallState.getLocale();
        // The title comes from CardScreens.paywallTitle in the theme's titleLarge style; the
        // subtitle below uses the onSurfaceVariant color.
        Material3.text(CardScreens.paywallTitle(locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer3, Material3.LocalTypography)).getTitleLarge(), (Composer) composer3, 0, 0, 131070);
        String subtitle;
        // Ordinals 0 to 4 each have a text, and any other ordinal throws
        // NoWhenBranchMatchedException, as in every locale switch below.
        switch (locale.ordinal()) {
            case 0:
                subtitle = "選擇一種方案；Google Play 會在付款前顯示最終金額與日期。";
                break;
            case 1:
                subtitle = "选择一种方案；Google Play 会在付款前显示最终金额与日期。";
                break;
            case 2:
                subtitle = "Choose one option. Google Play shows the final amount and date before payment.";
                break;
            case 3:
                subtitle = "プランを選択してください。決済前に Google Play が最終金額と日付を表示します。";
                break;
            case 4:
                subtitle = "Pilih paket; Google Play menampilkan jumlah dan tanggal akhir sebelum pembayaran.";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ColorScheme labelColors = (ColorScheme) ComposeRuntime.consume(composer3, Material3.LocalColorScheme);
        Material3.text(subtitle, null, Material3.onSurfaceVariant(labelColors), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer3, 0, 0, 262138);
        // Closes the title column, so the icon button is its sibling inside the header row.
        composer3.endNode();
        ComposableLambda iconContent = CardScreens.iconButtonContent;
        // onSubscribe is passed as the header button's action, with CardScreens.iconButtonContent
        // drawn inside.
        Material3.iconButton(onSubscribe, null, false, null, null, iconContent, (Composer) composer3, 1572864, 62);
        // Closes the header row; the cards that follow are children of the outer column.
        composer3.endNode();
        // Trial plan card.
        String trialLabel;
        switch (locale.ordinal()) {
            case 0:
                trialLabel = "7 天免費試用";
                break;
            case 1:
                trialLabel = "7 天免费试用";
                break;
            case 2:
                trialLabel = "7-day free trial";
                break;
            case 3:
                trialLabel = "7 日間無料体験";
                break;
            case 4:
                trialLabel = "Uji coba gratis 7 hari";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String trialPrice;
        // Ordinals 0 and 1 share one price text.
        switch (locale.ordinal()) {
            case 0:
            case 1:
                trialPrice = "前 7 天 US$0";
                break;
            case 2:
                trialPrice = "US$0 for the first 7 days";
                break;
            case 3:
                trialPrice = "最初の 7 日間 US$0";
                break;
            case 4:
                trialPrice = "US$0 untuk 7 hari pertama";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String trialDesc;
        switch (locale.ordinal()) {
            case 0:
                trialDesc = "先完整體驗；試用結束前可取消，續訂價格會由 Google Play 清楚顯示。";
                break;
            case 1:
                trialDesc = "先完整体验；试用结束前可取消，续订价格会由 Google Play 清楚显示。";
                break;
            case 2:
                trialDesc = "Try the full experience and cancel before the trial ends.";
                break;
            case 3:
                trialDesc = "全機能を試し、体験終了前に解約できます。";
                break;
            case 4:
                trialDesc = "Coba semua fitur; batalkan sebelum uji coba berakhir.";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String trialFeature = CardScreens.planButtonLabel(locale);
        // A card can be selected only while billingState.loading is false and a product is
        // present. The personal and pastoral cards compute the same condition separately.
        boolean canSelect = !billingState.getLoading() && billingState.getProduct() != null;
        // The three rememberedValue reads take consecutive composition slots, so the cards must
        // keep this order. Each slot holds its own PlanSelectAction, built with onPlanSelect and
        // the ints 16, 17 and 18, and rebuilt when onPlanSelect changes or the slot is still
        // empty.
        boolean changedPlanSelect = composer3.changed(onPlanSelect);
        Object planRemembered = composer3.rememberedValue();
        if (changedPlanSelect || planRemembered == Composer.Companion.getEmpty()) {
            planRemembered = new PlanSelectAction(onPlanSelect, 16);
            composer3.updateRememberedValue(planRemembered);
        }
        CardScreens.showPriceCard(trialLabel, trialPrice, trialDesc, trialFeature, canSelect, false, (Function0) planRemembered, (Composer) composer3, 0, 32);
        // Personal plan card.
        String personalLabel;
        switch (locale.ordinal()) {
            case 0:
                personalLabel = "個人方案";
                break;
            case 1:
                personalLabel = "个人方案";
                break;
            case 2:
                personalLabel = "Personal";
                break;
            case 3:
                personalLabel = "個人プラン";
                break;
            case 4:
                personalLabel = "Paket personal";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the unit from CardScreens.monthUnit varies by locale; the US$9 amount is the same
        // in all five texts, as is US$19 for the pastoral card.
        String personalPrice = "US$9 / ".concat(CardScreens.monthUnit(locale));
        String personalDesc;
        switch (locale.ordinal()) {
            case 0:
                personalDesc = "AI 讀經、個人靈修、寫作協作與完整閱讀工具。";
                break;
            case 1:
                personalDesc = "AI 读经、个人灵修、写作协作与完整阅读工具。";
                break;
            case 2:
                personalDesc = "AI Bible study, devotion, writing collaboration, and full reading tools.";
                break;
            case 3:
                personalDesc = "AI 聖書研究、個人デボーション、執筆協力、読書ツール。";
                break;
            case 4:
                personalDesc = "Studi Alkitab AI, renungan, penulisan, dan alat baca lengkap.";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String personalFeature = CardScreens.planButtonLabel(locale);
        boolean personalEnabled = !billingState.getLoading() && billingState.getProduct() != null;
        boolean changedPlan2 = composer3.changed(onPlanSelect);
        Object personalRemembered = composer3.rememberedValue();
        if (changedPlan2 || personalRemembered == Composer.Companion.getEmpty()) {
            personalRemembered = new PlanSelectAction(onPlanSelect, 17);
            composer3.updateRememberedValue(personalRemembered);
        }
        // The trial and personal cards pass false as the sixth argument, with trailing ints 0 and
        // 32.
        CardScreens.showPriceCard(personalLabel, personalPrice, personalDesc, personalFeature, personalEnabled, false, (Function0) personalRemembered, (Composer) composer3, 0, 32);
        // Pastoral plan card, shown as the highlighted option.
        String pastoralLabel;
        switch (locale.ordinal()) {
            case 0:
                pastoralLabel = "牧養方案";
                break;
            case 1:
                pastoralLabel = "牧养方案";
                break;
            case 2:
                pastoralLabel = "Pastoral";
                break;
            case 3:
                pastoralLabel = "牧会プラン";
                break;
            case 4:
                pastoralLabel = "Paket penggembalaan";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String pastoralPrice = "US$19 / ".concat(CardScreens.monthUnit(locale));
        String pastoralDesc;
        switch (locale.ordinal()) {
            case 0:
                pastoralDesc = "包含個人方案，另開通牧養教材、服侍協作與進階 AI 用量。";
                break;
            case 1:
                pastoralDesc = "包含个人方案，另开通牧养教材、服侍协作与进阶 AI 用量。";
                break;
            case 2:
                pastoralDesc = "Everything in Personal plus pastoral curriculum, ministry collaboration, and expanded AI usage.";
                break;
            case 3:
                pastoralDesc = "個人プランに加え、牧会教材、奉仕協力、拡張 AI 利用を提供。";
                break;
            case 4:
                pastoralDesc = "Semua fitur personal plus materi penggembalaan, kolaborasi pelayanan, dan AI lanjutan.";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String pastoralFeature = CardScreens.planButtonLabel(locale);
        boolean pastoralEnabled = !billingState.getLoading() && billingState.getProduct() != null;
        boolean changedPlan3 = composer3.changed(onPlanSelect);
        Object pastoralRemembered = composer3.rememberedValue();
        if (changedPlan3 || pastoralRemembered == Composer.Companion.getEmpty()) {
            pastoralRemembered = new PlanSelectAction(onPlanSelect, 18);
            composer3.updateRememberedValue(pastoralRemembered);
        }
        // Passes true as the sixth argument, and 196608 and 0 as the trailing ints, unlike the
        // other two cards.
        CardScreens.showPriceCard(pastoralLabel, pastoralPrice, pastoralDesc, pastoralFeature, pastoralEnabled, true, (Function0) pastoralRemembered, (Composer) composer3, 196608, 0);
        // The membership card fills the width, uses spacing as its corner radius, and draws a
        // MembershipCodeContent built from paywallState, stateHolder and onDismiss, kept by
        // rememberLambda.
        Material3.elevatedCard(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), Foundation.roundedCornerShape(spacing), null, null, ComposeRuntime.rememberLambda(-1828304966, new MembershipCodeContent(paywallState, stateHolder, onDismiss, 4), (Composer) composer3), (Composer) composer3, 24582, 12);
        String billingError = billingState.getError();
        // The two group keys differ by one, so the composer treats the error and no-error cases as
        // separate groups; endReplaceableGroup closes whichever was opened.
        if (billingError == null) {
            composer3.startReplaceableGroup(-235128050);
        } else {
            composer3.startReplaceableGroup(-235128049);
            ColorScheme errorColors = (ColorScheme) ComposeRuntime.consume(composer3, Material3.LocalColorScheme);
            // The error text is localized through CardScreens.localizedMessage for the current
            // locale and uses the theme's error color and bodySmall style.
            Material3.text(CardScreens.localizedMessage(billingError, locale), null, Material3.error(errorColors), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer3, Material3.LocalTypography)).getBodySmall(), (Composer) composer3, 0, 0, 131066);
        }
        composer3.endReplaceableGroup();
        // Closes the outer column opened at the top of the body.
        composer3.endNode();
        return Unit.INSTANCE;
    }
}
