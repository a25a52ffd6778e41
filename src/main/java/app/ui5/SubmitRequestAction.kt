/*
 * Submits a form by reading its MutableState fields when invoked and passing the values to a
 * callback, in one of two modes fixed by the constructor used. Mode 0 builds an
 * OrganizationChurchCreateRequest from trimmed text and leniently parsed numbers, and mode 1
 * forwards seven separate values. Field names are shared between the modes, so what each field
 * holds, and which casts invoke applies, depends on kind.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.CountryDialingOption
import app.model.OrganizationChurchCreateRequest
import app.model.OrganizationChurchSiteDraft

class SubmitRequestAction private constructor(
    val kind: Int,
    val nameState: MutableState<String>,
    val valueState: MutableState<String>,
    val entriesState: MutableState<*>,
    val countState: MutableState<String>,
    val addressState: MutableState<String>,
    val callback: Function<Unit>,
    val source: Any?,
    val lastState: Any?,
) : () -> Unit {

    constructor(
        callback: (OrganizationChurchCreateRequest) -> Unit,
        source: CountryDialingOption?,
        nameState: MutableState<String>,
        valueState: MutableState<String>,
        entriesState: MutableState<List<EditableChurchSite>>,
        countState: MutableState<String>,
        addressState: MutableState<String>,
        lastState: MutableState<String>,
    ) : this(0, nameState, valueState, entriesState, countState, addressState, callback, source, lastState)

    /**
     * Mode 1: entriesState holds a plain String here, and lastState is a list, not a state.
     */
    constructor(
        callback: (String, String, List<String>, String, String, List<String>, String) -> Unit,
        source: List<String>,
        lastState: ArrayList<String>,
        nameState: MutableState<String>,
        valueState: MutableState<String>,
        entriesState: MutableState<String>,
        countState: MutableState<String>,
        addressState: MutableState<String>,
    ) : this(1, nameState, valueState, entriesState, countState, addressState, callback, source, lastState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Values are read only when invoke runs, so the request reflects the fields as they
            // stand at submission, not at construction.
            0 -> {
                val callback = callback as (OrganizationChurchCreateRequest) -> Unit
                val source = source as CountryDialingOption?
                val lastState = lastState as MutableState<String>
                // With no dialing option, or a blank region code, the country code falls back to
                // the raw country value.
                var code = source?.regionCode ?: ""
        // Text that does not parse as an Int becomes 0, both for site attendance and for pastor
        // count, so "12a" or "" gives 0. Each site row's name and location are trimmed.
        callback(
                    OrganizationChurchCreateRequest(
            churchName = nameState.value.trim(),
            country = valueState.value.trim(),
            countryCode = code.ifBlank { valueState.value.trim() },
            sites = (entriesState.value as List<EditableChurchSite>).mapTo(ArrayList<Any>()) { row ->
                OrganizationChurchSiteDraft(row.name.trim(), row.location.trim(), row.attendance.toIntOrNull() ?: 0)
            },
            pastorCount = countState.value.toIntOrNull() ?: 0,
            pastoralExpectations = addressState.value.trim(),
            growthGoals = lastState.value.trim(),
        ))
            }
            else -> {
                val callback = callback as (String, String, List<String>, String, String, List<String>, String) -> Unit
                val source = source as List<String>
                val lastState = lastState as ArrayList<String>
                // Only the first two values are trimmed, and the rest pass as typed. The sixth
                // argument is lastState only when countState holds exactly "people"; for any other
                // value an empty list goes out, even if lastState has entries.
                callback(
            nameState.value.trim(),
            valueState.value.trim(),
            source,
            entriesState.value as String,
            countState.value,
            if (countState.value == "people") lastState else emptyList(),
            addressState.value,
        )
            }
        }
    }
}
