package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.model.OrganizationApplication
import app.model.RoundtableComment
import app.model.RoundtableTopic
import app.model.TelradorAssignment
import app.model.TelradorSubmission
import app.model.TelradorStudent
import app.model.SharedItem
import app.model.ScheduleEvent
import app.model.DevotionPlan
import app.model.WorkCard
import app.model.WorkTask
import app.model.WritingDocument
import okhttp3.Cookie

/**
 * One callable whose behaviour is picked by kind. Each branch casts its argument to the type that
 * kind expects, so a mismatched argument throws ClassCastException. The library kinds 24 and 25
 * (kotlinx.serialization's JsonElement descriptor and JsonObject entry text) and the constructor
 * over LazyListMeasureResult stand in CallbackFactoryInternals.kt, out of the build.
 */
class CallbackFactory(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as RoundtableTopic).id
        1 -> "similar-" + (o as RoundtableTopic).id
        2 -> (o as RoundtableComment).id
        3,-> Unit
        16,-> { (o as Boolean); Unit }
        4,-> Unit
        5 -> "membership-" + (o as OrganizationApplication).membershipId
        6 -> (o as WorkCard).id
        // Every field is kept, even when empty. For example, "a", "b", "c" and "" give "• a｜b｜c｜"
        // with a trailing separator.
        7 -> { val l=o as WorkTask; "• "  + (l.title) + "｜" + (l.status) + "｜" + (l.dueDate) + "｜" + (l.notes) }
        8 -> (o as TelradorAssignment).id
        9 -> (o as TelradorStudent).externalPersonId
        10 -> (o as TelradorSubmission).id
        11 -> o as String
        12 -> o as String
        13 -> o as String
        14 -> { val l=o as Pair<*, *>
            (l.first as String) + "=" + (l.second as String) }
        15 -> { val l=o as WorkCard
            // Blank fields are dropped before joining, so no doubled separators appear. If all
            // fields are blank, the result is "".
            listOf(l.personName, l.roleLabel, l.situation, l.progress, l.strategy).filter{ it.isNotBlank() }.joinToString("｜") }
        17 -> "share-" + (o as SharedItem).id
        18 -> (o as WritingDocument).id
        19 -> (o as DevotionPlan).id
        20 -> (o as ScheduleEvent).id
        21 -> { (o as Int); null }
        22 -> { val l=o as List<*>
            // The list needs at least two numeric elements. A shorter list throws
            // IndexOutOfBoundsException.
            LazyListState((l[0] as Number).toInt(), (l[1] as Number).toInt()) }
        23 ->  {
            Unit}
        26-> { val l=o as SemanticsPropertyReceiver
            l.set(SemanticsProperties.SelectableGroup, Unit)
            Unit }
        else -> { val l=o as Cookie
            l.expiresAt <= System.currentTimeMillis() }
    }
}
