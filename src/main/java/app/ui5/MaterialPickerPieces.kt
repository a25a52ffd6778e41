package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.CurriculumDocument
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.TelradorAssignment

/*
 * The pieces MaterialPickerContent builds and that no file of the first commit holds (R8-merged
 * lambda classes and helpers), written from its call sites.
 */

/**
 * Labels of MaterialPickerContent's fields and chips, in the model's locale: 16 and 27 the search
 * fields, 15, 17, 18, 28 and 29 the "all" chips, 19 the chip that narrows a list to one's own items.
 */
class ModelLabelContent(private val model: NativeUiState, private val kind: Int) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Text(
            when (kind) {
                16, 27 -> LocalizedStrings.translate("search", model.locale)
                19 -> CardScreens.localize(model.locale, "我的", "我的", "Mine", "Milik saya", "自分の")
                else -> LocalizedStrings.translate("all", model.locale)
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A curriculum document's chip label (kind 2): its title. */
class DocumentLabelContent(private val document: CurriculumDocument, private val kind: Int) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = { Text(document.title) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A writing goal's chip label (kind 2): "all" or the goal's name, in the model's locale. */
class OptionLabelContent(private val model: NativeUiState, private val goal: String, private val kind: Int) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Text(if (goal == "all") LocalizedStrings.translate("all", model.locale) else TaskUi.documentCategoryLabel(goal, model.locale))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** Clicks over one state: 1 opens what the state shows (true); 5 and 6 empty a text (an "all" chip). */
class StateClickAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = if (kind == 1) true else ""
    }
}

/** A search field's typing (kind 19): the text as typed, at most 80 characters. */
class StateValueChange(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = (value as String).take(80)
        return Unit
    }
}

/**
 * A material chip (kind 7, over the assignment in [state]): adds the document to the assignment's
 * materials, or takes it out when it is there.
 */
class DocumentAction(private val kind: Int, private val document: CurriculumDocument, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        val assignment = target.value as TelradorAssignment
        val ids = assignment.materialIds
        target.value = assignment.copy(materialIds = if (document.id in ids) ids - document.id else ids + document.id)
    }
}

/** The lazy row of materials (kind 28): a chip per curriculum document; a tap chooses it in [selection]. */
class DispatchFunction(private val kind: Int, private val selection: MutableState<*>, private val model: NativeUiState) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val target = selection as MutableState<Any?>
        scope.items(model.curriculumDocuments) { document ->
            FilterChip(
                selected = target.value == document.id,
                onClick = { target.value = document.id },
                label = { Text(document.title) },
            )
        }
    }
}

/** The material picker's card (kind 19): "Choose material" and how many the library holds. */
class PickerCardContent(private val model: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Text(
            CardScreens.localize(model.locale, "選擇教材", "选择教材", "Choose material", "Pilih materi", "教材を選択") +
                " (${model.curriculumDocuments.size})",
            modifier = Modifier.padding(14.dp),
            style = MaterialTheme.typography.titleMedium,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A chapter button's label: "Chapter n" in [locale]. */
fun chapterLabel(locale: AppLocale, chapter: Int): String =
    CardScreens.localize(locale, "第 $chapter 章", "第 $chapter 章", "Chapter $chapter", "Pasal $chapter", "第 $chapter 章")

/** A selected chip's leading icon: a check. */
val checkedLeadingIcon: ComposableLambda = composableLambdaInstance(-1904531212, false, object : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (checkIconContent as (Composer, Int) -> Unit)(composer, 0)
    }
})

private val checkIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }
