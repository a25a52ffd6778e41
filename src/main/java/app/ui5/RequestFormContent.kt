/*
 * Renders one of four kinds of form content, picked by the kind code that each public constructor
 * fixes: a query row with an action button and a clear button, sharing-scope chips for a work
 * card, a summary card for an organization application, and option chips that answer a
 * self-assessment question. The instance is itself the function Compose calls with a scope, a
 * composer and change flags, and invoke hands those to AppComposables.invokeContent along with the
 * content lambda. The fields are shared across kinds, so each branch casts state, locale and
 * payload to the types its own constructor supplied.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.OrganizationApplication
import app.model.SelfAssessmentQuestion
import app.model.WorkCard
import app.ui.theme.AccentColor

/**
 * Private so that kind always matches what state, locale and payload hold, because the casts in
 * content depend on that pairing.
 */
class RequestFormContent private constructor(
    val kind: Int,
    val state: Any?,
    val enabled: Boolean,
    val locale: Any?,
    val payload: Any?,
) : (Any?, Composer, Int) -> Unit {

    /**
     * Kind 3 reaches the else branch of content, with locale carrying the question and payload the
     * option list.
     */
    constructor(
        options: List<String>,
        question: SelfAssessmentQuestion,
        enabled: Boolean,
        answers: MutableState<Map<String, String>>,
    ) : this(3, answers, enabled, question, options)

    /**
     * Kind 1: payload is the scope list, and it is only used for announcement cards.
     */
    constructor(
        options: List<String>,
        card: MutableState<WorkCard>,
        enabled: Boolean,
        locale: AppLocale,
    ) : this(1, card, enabled, locale, options)

    /**
     * Kind 2: state holds the application itself rather than a MutableState, and payload is the
     * click handler.
     */
    constructor(
        application: OrganizationApplication,
        locale: AppLocale,
        enabled: Boolean,
        onClick: () -> Unit,
    ) : this(2, application, enabled, locale, onClick)

    constructor(
        onClick: () -> Unit,
        enabled: Boolean,
        query: MutableState<String>,
        locale: AppLocale,
    ) : this(0, query, enabled, locale, onClick)

    // Locale order: Traditional Chinese, Simplified Chinese, English, Japanese, Indonesian.
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Any?) -> Unit = { _ ->
        when (kind) {
            // The main button takes all the width the optional clear button leaves over, through
            // weight(1f).
            0 -> {
                val onClick = payload as () -> Unit
                val state = state as MutableState<String>
                val locale = locale as AppLocale
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Button(onClick = onClick, modifier = Modifier.weight(1f), enabled = enabled) {
                        // The button label comes from StateLocaleContent, built over the same
                        // query state with index 4 and invoked with the button's RowScope.
                        StateLocaleContent(state, locale, 4)(this, currentComposer, 0)
                    }
                    // The clear button appears only when the query has non-whitespace text and the
                    // row is enabled, so a query of only spaces hides it.
                    if (!state.value.isBlank() && enabled) {
                        // Keyed on state, remember keeps one StateAction across recompositions and
                        // builds a new one only when a different state object arrives.
                        val clear = remember(state) { StateAction(11, state) }
                        TextButton(onClick = clear) {
                            LocaleLabelContent(locale, 11)(this, currentComposer, 0)
                        }
                    }
                }
            }
            1 -> {
                val state = state as MutableState<WorkCard>
                val locale = locale as AppLocale
                var roles = payload as List<String>
                // Only announcement cards use the supplied list. Any other card type gets
                // "private", plus "church" and "site" when enabled, so a non-announcement card
                // with enabled false shows a single chip.
                if (state.value.cardType != "announcement") {
                    roles = buildList {
                        add("private")
                        if (enabled) {
                            add("church")
                            add("site")
                        }
                    }
                }
                for (role in roles) {
                    val selected = state.value.sharingScope == role
                    // Keyed on state and role, so each chip keeps its own OptionStateAction, built
                    // with role, state and 3, between recompositions.
                    val onClick = remember(state, role) { OptionStateAction(role, state, 3) }
                    FilterChip(
                        selected = selected,
                        onClick = onClick,
                        label = { LocaleOptionContent(locale, role, 2)(currentComposer, 0) },
                    )
                }
            }
            2 -> {
                val application = state as OrganizationApplication
                val locale = locale as AppLocale
                val onClick = payload as () -> Unit
                Column(
                    modifier = Modifier.padding(15.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            // ifBlank also treats a whitespace-only name as blank and replaces it
                            // with a fixed label for the locale; an ordinal above 4 throws
                            // NoWhenBranchMatchedException.
                            val name = application.displayName.ifBlank {
                                when (locale.ordinal) {
                                    0 -> "\u65b0\u7533\u8acb\u8005"
                                    1 -> "\u65b0\u7533\u8bf7\u8005"
                                    2 -> "New applicant"
                                    3 -> "\u65b0\u898f\u7533\u8acb\u8005"
                                    4 -> "Pemohon baru"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            Text(text = name, style = MaterialTheme.typography.titleMedium)
                            Text(
                                text = roleLabel(application.role, locale),
                                color = AccentColor,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        OutlinedButton(onClick = onClick, enabled = !enabled) {
                            LocaleLabelContent(locale, 23)(this, currentComposer, 0)
                        }
                    }
                    // Blank site or group names are dropped before joining, so no separator
                    // dangles. A site "North" with a blank group renders just "North", and when
                    // both are blank the Text is empty.
                    val details = listOf(application.siteName, application.groupName)
                        .filter { !it.isBlank() }
                    Text(
                        text = details.joinToString(" \u00b7 "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The access line appears only for a positive expiry timestamp; 0 or a
                    // negative value leaves it out.
                    if (application.temporaryAccessExpiresAt > 0L) {
                        val until = formatTimestamp(application.temporaryAccessExpiresAt)
                        val active = application.temporaryAccessActive
                        // Text and color both follow temporaryAccessActive alone. Active shows the
                        // formatted expiry in the primary color, and inactive shows the expired
                        // message in the error color.
                        val accessText = when (locale.ordinal) {
                            0 -> if (active) {
                                "72 \u5c0f\u6642\u81e8\u6642\u6b0a\u9650\u81f3 $until"
                            } else {
                                "\u81e8\u6642\u6b0a\u9650\u5df2\u5230\u671f"
                            }
                            1 -> if (active) {
                                "72 \u5c0f\u65f6\u4e34\u65f6\u6743\u9650\u81f3 $until"
                            } else {
                                "\u4e34\u65f6\u6743\u9650\u5df2\u5230\u671f"
                            }
                            2 -> if (active) "72-hour access until $until" else "Temporary access expired"
                            3 -> if (active) {
                                "72 \u6642\u9593\u306e\u4e00\u6642\u6a29\u9650\uff1a$until \u307e\u3067"
                            } else {
                                "\u4e00\u6642\u6a29\u9650\u306f\u671f\u9650\u5207\u308c\u3067\u3059"
                            }
                            4 -> if (active) "Akses 72 jam hingga $until" else "Akses sementara berakhir"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        Text(
                            text = accessText,
                            color = if (active) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.error
                            },
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The label comes before the formatted createdAt, separated by one space.
                    val appliedLabel = when (locale.ordinal) {
                        0 -> "\u7533\u8acb\u6642\u9593"
                        1 -> "\u7533\u8bf7\u65f6\u95f4"
                        2 -> "Applied"
                        3 -> "\u7533\u8acb\u65e5\u6642"
                        4 -> "Diajukan"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        text = "$appliedLabel ${formatTimestamp(application.createdAt)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            else -> {
                // The answers map keys each option by the question's id, so each question holds at
                // most one answer.
                val state = state as MutableState<Map<String, String>>
                val question = locale as SelfAssessmentQuestion
                val options = payload as List<String>
                for (option in options) {
                    val selected = state.value[question.id] == option
                    // Adding the pair builds a new map that replaces any earlier answer for this
                    // question, so {q1=a} becomes {q1=b}. Assigning that new map to state.value is
                    // what notifies readers and drives recomposition.
                    val onClick = remember(state, question, option) {
                        { state.value = state.value + (question.id to option) }
                    }
                    FilterChip(
                        selected = selected,
                        onClick = onClick,
                        label = { OptionTextContent(21, option)(currentComposer, 0) },
                        enabled = enabled,
                    )
                }
            }
        }
    }

    // A composable lambda is compiled to a function that also takes the composer and change flags.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Passes the scope, composer and flags unchanged, together with content, to
        // AppComposables.invokeContent.
        @Suppress("UNCHECKED_CAST")
        app.adapters.AppComposables.invokeContent(content, scope, composer, changed)
    }
}
