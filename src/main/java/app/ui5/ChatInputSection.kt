package app.ui5

import app.model.AppLocale
import app.model.NotebookNote

/** Lazy list item with the submit button of the input form. */
class LazyInputBox(
    @JvmField val isSendInProgress: Boolean,
    @JvmField val attachments: java.util.ArrayList<*>,
    @JvmField val uiState: NotebookNote,
    @JvmField val onSubmit: wc.f_2,
    @JvmField val nameState: s0.v0_2,
    @JvmField val descriptionState: s0.v0_2,
    @JvmField val dateState: s0.v0_2,
    @JvmField val reminderState: s0.v0_2,
    @JvmField val items: List<*>,
    @JvmField val targetState: s0.v0_2,
    @JvmField val contactState: s0.v0_2,
    @JvmField val locale: AppLocale
) : wc.f_2 {

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as s0.f0_2
        val changed = o2 as Int
        // Starts false, so failing any condition below leaves the button disabled.
        var enabled = false
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            // A non-blank name is required; in "shared" mode there must also be attachments
            // unless the note does not require a selection.
            if (!isSendInProgress && !ed.p_2.k0(nameState.getValue() as String)
                && ((targetState.getValue() as String?) != "shared" || !attachments.isEmpty() || !uiState.requiresSelection)
            ) {
                enabled = true
            }
            val modifier = t.q1_2.e(i1.n_2.a, 1.0F)
            // Non-short-circuit "or" makes every composer.f and composer.h call run on each pass,
            // even after one returns true.
            val invalid = composer.f(onSubmit) or composer.h(uiState) or composer.f(nameState) or
                composer.f(descriptionState) or composer.f(dateState) or composer.f(reminderState) or
                composer.h(items) or composer.f(targetState) or composer.f(contactState) or composer.h(attachments)
            var onClick = composer.Q()
            // A new SubmitAction is built and stored only when a dependency changed or Q()
            // returned s0.j_2.a; otherwise the stored one is reused.
            if (invalid || onClick == s0.j_2.a) {
                val action = SubmitAction(
                    onSubmit, uiState, items, attachments, nameState, descriptionState, dateState, reminderState,
                    targetState, contactState
                )
                composer.l0(action)
                onClick = action
            }
            // The button stays visible while sending but is disabled through enabled.
            p0.u_2.b(
                onClick as wc.a_2, modifier, enabled, null, null, null, null, null,
                c1.p_2.d(562334331, SubmitButtonContent(isSendInProgress, locale, 0), composer),
                composer, 805306416, 504
            )
        } else {
            composer.W()
        }
        return ic.a0_2.a
    }
}
