/*
 * Bundles several screen callbacks into one function object: the constructor stores three captured
 * values and an integer kind, and invoke picks the behaviour from kind and casts first, second and
 * third to the types that behaviour needs. The single argument to invoke is the event value, such
 * as a LazyListScope for list builders, a plan string, a document id, an assignment or an
 * ActivityResult. Some kinds add rows to a lazy list, while others forward to view models, launch
 * a Play Billing purchase flow or open a time picker. The casts run only at call time, so a
 * ScreenActions built with a mismatched kind or value order compiles but throws ClassCastException
 * when invoked.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.ui5.CallbackLambda
import app.billing3.BillingManager
import app.chat.ReaderViewModel
import app.model.AppLocale
import app.model.ContentType
import app.model.FeaturedChurch
import app.model.OrganizationRoleSetup
import app.model.TelradorAssignment
import app.model.NativeUiState
import app.model.WritingDocument
import app.telrador.TelradorViewModel
import app.ui5.CardScreens
import app.ui5.ListItemGetter2
import app.ui5.ItemRenderer
import app.ui.compose.RolePickerContent
import app.ui5.OnboardingActionLambda
import app.account.AssistantViewModel
import app.writing.WritingViewModel
import com.android.billingclient.api.BillingFlowParams
import androidx.compose.runtime.internal.composableLambdaInstance
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.flow.update
import app.adapters.Foundation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.billing3.OfferPriceComparator
import app.codec.ValueMapper
import app.ui5.ListItemLambda

/**
 * The fields are read-only, so one instance always runs the same branch with the same captured
 * values.
 */
class ScreenActions(first: Any?, second: Any?, third: Any?, kind: Int) : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value outside 15 to 22 throws IllegalArgumentException
     * there.
     */
    @JvmField val kind: Int = kind
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second
    @JvmField val third: Any? = third

    /**
     * Adds the role onboarding section to scope in a fixed order: an OnboardingActionLambda with
     * 2, a RolePickerContent bound to roleState, an OnboardingActionLambda with 3, one card per
     * role, then an OnboardingActionLambda with 4.
     */
    private fun buildRoleCards(arg: Any?): Any? {
        val locale = first as AppLocale
        val roleState = second as MutableState<*>
        val selectedRole = third as MutableState<*>
        val scope = arg as LazyListScope
        Foundation.lazyItem(scope, composableLambdaInstance(-1307551693, true, OnboardingActionLambda(locale, 2)))
        Foundation.lazyItem(scope, composableLambdaInstance(2013692778, true, RolePickerContent(locale, roleState, 0)))
        Foundation.lazyItem(scope, composableLambdaInstance(1539666795, true, OnboardingActionLambda(locale, 3)))
        // Each of the four when blocks maps locale ordinals 0 to 4 to that locale's text, with
        // ordinal 2 being English. An ordinal above 4 throws NoWhenBranchMatchedException, so a
        // new AppLocale value needs a branch in all four.
        val teacherTitle = when (locale.ordinal) {
            0 -> "\u8001\u5e2b"
            1 -> "\u8001\u5e08"
            2 -> "Teacher"
            3 -> "\u6559\u5e2b"
            4 -> "Guru"
            else -> throw NoWhenBranchMatchedException()
        }
        val teacherSummary = when (locale.ordinal) {
            0 -> "\u67e5\u770b\u7372\u6388\u6b0a\u5b78\u751f\u7684\u6821\u5712\u8fd1\u6cc1\u3001\u9700\u8981\u8207\u7267\u990a\u5354\u4f5c\u6458\u8981\u3002"
            1 -> "\u67e5\u770b\u83b7\u6388\u6743\u5b66\u751f\u7684\u6821\u56ed\u8fd1\u51b5\u3001\u9700\u8981\u4e0e\u7267\u517b\u534f\u4f5c\u6458\u8981\u3002"
            2 -> "View authorized student context, needs, and pastoral collaboration summaries."
            3 -> "\u8a31\u53ef\u3055\u308c\u305f\u751f\u5f92\u306e\u5b66\u6821\u3067\u306e\u72b6\u6cc1\u3001\u5fc5\u8981\u3001\u7267\u4f1a\u9023\u643a\u306e\u6982\u8981\u3092\u78ba\u8a8d\u3057\u307e\u3059\u3002"
            4 -> "Lihat konteks siswa yang diizinkan, kebutuhan, dan ringkasan kolaborasi pastoral."
            else -> throw NoWhenBranchMatchedException()
        }
        // The first element is the role key; the other two are shown text.
        val teacherRole = Triple("teacher", teacherTitle, teacherSummary)
        val parentTitle = when (locale.ordinal) {
            0 -> "\u5bb6\u9577"
            1 -> "\u5bb6\u957f"
            2 -> "Parent"
            3 -> "\u4fdd\u8b77\u8005"
            4 -> "Orang tua"
            else -> throw NoWhenBranchMatchedException()
        }
        val parentSummary = when (locale.ordinal) {
            0 -> "\u67e5\u770b\u81ea\u5df1\u5b69\u5b50\u7684\u5b78\u6821\u63d0\u9192\uff0c\u4ee5\u53ca\u53ef\u8207\u6559\u6703\u7267\u990a\u5354\u4f5c\u7684\u4e8b\u9805\u3002"
            1 -> "\u67e5\u770b\u81ea\u5df1\u5b69\u5b50\u7684\u5b66\u6821\u63d0\u9192\uff0c\u4ee5\u53ca\u53ef\u4e0e\u6559\u4f1a\u7267\u517b\u534f\u4f5c\u7684\u4e8b\u9879\u3002"
            2 -> "View school reminders for your child and items that can be coordinated with church care."
            3 -> "\u81ea\u5206\u306e\u5b50\u3069\u3082\u306e\u5b66\u6821\u901a\u77e5\u3068\u3001\u6559\u4f1a\u306e\u7267\u4f1a\u3068\u9023\u643a\u3067\u304d\u308b\u9805\u76ee\u3092\u78ba\u8a8d\u3057\u307e\u3059\u3002"
            4 -> "Lihat pengingat sekolah anak Anda dan hal yang dapat dikoordinasikan dengan penggembalaan gereja."
            else -> throw NoWhenBranchMatchedException()
        }
        // Teacher is listed before parent, so the cards appear in that order.
        val roles = listOf(teacherRole, Triple("parent", parentTitle, parentSummary))
        val count = roles.size
        val contentType = ListItemGetter2(6, roles)
        val card = ItemRenderer(roles, selectedRole, 0)
        // The key argument is null, so these rows are keyed by position. ItemRenderer receives the
        // same roles list together with the selectedRole state.
        Foundation.lazyItems(scope, count, null, contentType, composableLambdaInstance(802480018, true, card))
        Foundation.lazyItem(scope, composableLambdaInstance(1065640812, true, OnboardingActionLambda(locale, 4)))
        return Unit
    }

    /**
     * Records the chosen assignment as the current writing assignment, opens a new writing
     * document seeded from it and switches the home section to writing.
     */
    private fun openTelradorAssignment(arg: Any?): Any? {
        val telrador = first as TelradorViewModel
        val writing = second as WritingViewModel
        val assistant = third as AssistantViewModel
        val assignment = arg as TelradorAssignment
        val assignmentId = assignment.id
        // The id is stored under telrador_writing_assignment_id in the saved state handle and is
        // then copied into the view model state.
        telrador.savedStateHandle["telrador_writing_assignment_id"] = assignmentId
        telrador._state.update { it.copy(writingAssignmentId = assignmentId) }
        // A fresh random id on every call, so opening the same assignment twice yields two
        // separate documents.
        val documentId = UUID.randomUUID().toString()
        val title = assignment.title
        val scriptureReference = assignment.scriptureReference
        // With a blank reference the body starts empty. Otherwise it is a fixed prefix, then the
        // reference, then a blank line; for example, reference "John 3:16" gives the prefix, "John
        // 3:16" and two newlines.
        val body = if (scriptureReference.isBlank()) "" else "\u7d93\u6587\uff1a$scriptureReference\n\n"
        writing.selectDocument(WritingDocument(documentId, "telrador_assignment", title, body))
        assistant.setHomeSection(ContentType.WRITING)
        return Unit
    }

    /**
     * Starts a subscription purchase for the plan string using the loaded product details, tagging
     * it with a hash of the account key. If no offer fits, it records an error in the billing
     * state instead.
     */
    private fun selectBillingPlan(arg: Any?): Any? {
        val billing = first as BillingManager
        val activity = second as Activity
        val session = third as MutableState<*>
        val plan = arg as String
        // `username` is used only when `activeAccountUid` is blank.
        var accountKey = (session.value as NativeUiState).activeAccountUid
        if (accountKey.isBlank()) {
            accountKey = (session.value as NativeUiState).username
        }
        // SHA-256 gives 32 bytes. Each byte is turned into text by ValueMapper(19) and the pieces
        // are joined with no separator, so the raw uid or username is not passed to the billing
        // flow.
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = accountKey.toByteArray(Charsets.UTF_8)
        val hashed = digest.digest(bytes)
        val hashHex = hashed.joinToString("", transform = ValueMapper(19) as (Byte) -> CharSequence)
        val uiState = billing._uiState
        val details = uiState.value.product
        // When no product details have loaded, nothing is launched and no error is set.
        if (details != null) {
            val offers = details.subscriptionOfferDetails ?: emptyList()
            // offers with a free pricing phase are left out of the paid plans
            val paidOffers = offers.filter { offer ->
                offer.pricingPhases.pricingPhaseList.none { it.priceAmountMicros == 0L }
            }
            // The order of `sortedOffers` comes from `OfferPriceComparator(14)`. "monthly_9" takes its
            // first element and "monthly_19" its last, so changing the comparator changes which
            // offer each plan buys.
            val sortedOffers = paidOffers.sortedWith(OfferPriceComparator(14))
            // "trial" defers to `findFreeOffer`. "monthly_9" falls back to the offer with the
            // lowest final-phase price when no paid offer exists, and offers with no phases rank
            // last there. "monthly_19" needs at least two paid offers; with one it gets null. Any
            // other plan string also gets null.
            val offer = when (plan) {
                "trial" -> BillingManager.findFreeOffer(details)
                "monthly_9" -> sortedOffers.firstOrNull() ?: offers.minByOrNull {
                    it.pricingPhases.pricingPhaseList.lastOrNull()?.priceAmountMicros ?: Long.MAX_VALUE
                }
                "monthly_19" -> sortedOffers.takeIf { it.size >= 2 }?.lastOrNull()
                else -> null
            }
            // The flow is built for exactly one product and the single offer chosen above.
            if (offer != null) {
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offer.offerToken)
                    .build()
                // A blank hash string becomes a null account id; otherwise at most its first 64
                // characters are sent.
                val accountId = hashHex.takeIf { it.isNotBlank() }?.take(64)
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams))
                    .setObfuscatedAccountId(accountId)
                    .build()
                billing.billingClient.launchBillingFlow(activity, flowParams)
            } else {
                // An unmatched plan is reported through the billing ui state rather than thrown.
                uiState.value = uiState.value.copy(error = "billing_plan_not_configured")
            }
        }
        return Unit
    }

    /**
     * Guest sessions get the sign-in prompt and never reach the reader.
     */
    private fun openDocument(arg: Any?): Any? {
        val assistant = first as AssistantViewModel
        val reader = second as ReaderViewModel
        val session = third as MutableState<*>
        val documentId = arg as String
        if ((session.value as NativeUiState).isGuest) {
            assistant.promptSignIn()
        } else {
            // The document loads in the session locale as it stands at the moment of the tap.
            reader.loadDocument(documentId, (session.value as NativeUiState).locale)
        }
        return Unit
    }

    /**
     * Renders `items` as rows. Keys come from `CallbackDispatcher` and content types come from
     * `ListItemGetter2`, both built per item.
     */
    private fun renderList(arg: Any?): Any? {
        // All three casts run before the scope is touched, and a null selectedKey fails the String
        // cast.
        val items = first as List<*>
        val onSelect = second as (Any?) -> Any?
        val selectedKey = third as String
        val scope = arg as LazyListScope
        // ValueMapper(21) is the per-item function that CallbackDispatcher applies to items to
        // produce keys.
        val keyLambda = ValueMapper(21)
        val size = items.size
        val keys = CallbackDispatcher(13, keyLambda, items)
        val contentType = ListItemGetter2(7, items)
        val row = ListItemLambda(items, onSelect, selectedKey, 1)
        Foundation.lazyItems(scope, size, keys, contentType, composableLambdaInstance(802480018, true, row))
        return Unit
    }

    /**
     * Handles a document picker result. On RESULT_OK with a data uri, it tries to keep read access
     * and uploads the file under the pending title.
     */
    private fun handlePickedDocument(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val pendingTitle = first as MutableState<String>
        val telrador = second as TelradorViewModel
        val context: Context = third as Activity
        val result = arg as ActivityResult
        // The title is read first because it is cleared at the end whatever the result.
        val title = pendingTitle.value
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    // takePersistableUriPermission throws when the uri carries no persistable
                    // grant. runCatching discards that failure, so the upload still runs.
                    runCatching {
                        context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    telrador.uploadFile(uri, title)
                }
            }
        }
        // The title is cleared on cancel, on missing data and on success alike, so a later pick
        // never reuses an old title.
        pendingTitle.value = ""
        return Unit
    }

    private fun submitRoleSetup(arg: Any?): Any? {
        val onSubmit = first as (Any?, Any?, Any?) -> Any?
        val church = second as FeaturedChurch?
        val role = third as MutableState<*>
        val setup = arg as OrganizationRoleSetup
        // With no church chosen, an empty string is passed as the church key.
        val churchKey = church?.key
        // role.value must hold a String; a null or a value of another type throws
        // ClassCastException here.
        onSubmit.invoke(churchKey ?: "", role.value as String, setup)
        return Unit
    }

    /**
     * Dispatches on `kind`; every kind here returns Unit. The library kinds (0 to 14 and 23) stand
     * in ScreenActionsInternals.kt, out of the build.
     */
    override fun invoke(arg: Any?): Any? {
        // Kinds 15 to 21 delegate to the private methods above, and kind 22 is handled inline.
        when (kind) {
            15 -> return buildRoleCards(arg)
            16 -> return openTelradorAssignment(arg)
            17 -> return selectBillingPlan(arg)
            18 -> return openDocument(arg)
            19 -> return renderList(arg)
            20 -> return handlePickedDocument(arg)
            21 -> return submitRoleSetup(arg)
            22 -> {
                val context = first as Context
                val label = second as String
                val onPicked = third as (Any?) -> Any?
                val selectedDate = arg as String
                // Opens the time picker. The chosen date travels in `CallbackLambda` so
                // `onPicked` can combine the date with the time.
                CardScreens.showTimePicker(context, label, CallbackLambda(1, onPicked, selectedDate))
            }
            else -> throw IllegalArgumentException("kind $kind: see ScreenActionsInternals.kt")
        }
        // Reached only by kind 22, because every other handled kind returns from its own branch.
        return Unit
    }
}
