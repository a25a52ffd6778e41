package app.ui5

import app.account.AssistantViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The view models' no-argument member references that MainScreenContent remembers (R8 merged them
 * under one name): the kind says which member of the assistant view model it calls. 6
 * confirmFileImport, 7 dismissImportPreview, 8 dismissIncomingShare, 9 dismissUpdate, 10
 * requestRegistrationFromGuest, 11 dismissRegistrationPrompt, 12 cancelGoogleProfile, 13
 * clearMessage.
 */
class FunctionRef(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = receiver as AssistantViewModel
        return when (kind) {
            6 -> viewModel.confirmFileImport()
            7 -> viewModel.dismissImportPreview()
            8 -> viewModel.dismissIncomingShare()
            9 -> viewModel.dismissUpdate()
            10 -> viewModel.requestRegistrationFromGuest()
            11 -> viewModel.dismissRegistrationPrompt()
            12 -> viewModel.cancelGoogleProfile()
            else -> viewModel.clearMessage()
        }
    }
}
