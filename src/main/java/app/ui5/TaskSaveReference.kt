/*
 * Wraps a function reference bound to an AssistantViewModel receiver. `invoke` passes its seven
 * arguments, in the same order, to saveIncomingShare and returns that call's result; a receiver of
 * any other type throws ClassCastException.
 */
package app.ui5

import app.account.AssistantViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class TaskSaveReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function7<String, String, List<String>, String, String, List<String>, String, Any?> {
    override fun invoke(
        text: String,
        title: String,
        tags: List<String>,
        body: String,
        subtitle: String,
        items: List<String>,
        extra: String
    ): Any? = (this.receiver as AssistantViewModel).saveIncomingShare(text, title, tags, body, subtitle, items, extra)
}
