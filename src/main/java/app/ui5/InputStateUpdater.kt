package app.ui5

import app.model.FormationSurvey

/**
 * Text callback that writes the new value into [valueState] and updates [relatedState]
 * according to [variant].
 */
class InputStateUpdater(
    @JvmField val valueState: s0.v0_2,
    @JvmField val relatedState: s0.v0_2,
    @JvmField val variant: Int
) : wc.c_2 {

    override fun invoke(o: Any?): Any? {
        val s = o as String
        when (variant) {
            0 -> {
                n.s_2.D(s, "value", s, 500, valueState)
                val survey = relatedState.getValue() as FormationSurvey
                // Split the text into trimmed, non-blank entries and keep at most ten of them.
                val entries = ed.p_2.p0(valueState.getValue() as String)
                    .map { ed.p_2.I0(it).toString() }
                    .filter { !ed.p_2.k0(it) }
                // Tags are rebuilt from valueState after the write above, not from s, and are
                // replaced on every edit rather than merged.
                relatedState.setValue(survey.copy(tags = jc.m_2.K0(entries, 10)))
            }

            // relatedState holds a different type per variant (survey, Boolean, or String), so
            // callers must pass a state of the matching type.
            1 -> {
                valueState.setValue(s)
                relatedState.setValue(true)
            }

            2 -> {
                valueState.setValue(s)
                relatedState.setValue(false)
            }

            else -> {
                valueState.setValue(s)
                relatedState.setValue("")
            }
        }
        return ic.a0_2.a
    }
}
