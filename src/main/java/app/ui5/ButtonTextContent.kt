/*
 * Renders the content of a button row, with the label chosen by kind. Kind 0 draws an edit icon at
 * size 18, a spacer of width 5 and the label for key "editData". Kind 1 shows the "editData" label
 * alone, kind 2 the "dismiss" label, and any other kind the "acceptAndClassify" label. Each label
 * comes from labelResolver given that key. Every branch draws only when
 * ComposeRuntime.shouldExecute approves the masked changed flags, and otherwise skips to the group
 * end.
 */
package app.ui5

import androidx.compose.material.icons.filled.Edit

class ButtonTextContent(private val labelResolver: (String) -> String, private val kind: Int) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
  override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Kinds 0 and 1 use the same "editData" key and differ only in the leading icon and spacer.
    when (kind) {
      0 -> {
        if (app.adapters.ComposeRuntime.shouldExecute(composer, changed and 1, changed and 17 != 16)) {
          val icon = androidx.compose.material.icons.Icons.Filled.Edit
          val modifier = androidx.compose.ui.Modifier
          // The icon gets a null second argument, and the text placed after it names the action.
          app.adapters.Material3.icon(icon, null, app.adapters.Modifiers.size(modifier, 18), 0L, composer, 432, 8)
          app.adapters.Layouts.spacer(app.adapters.Modifiers.width(modifier, 5), composer)
          app.adapters.Material3.text(
            labelResolver.invoke("editData"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          // Skipping keeps the output of the previous composition for this group instead of
          // emitting it again.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (app.adapters.ComposeRuntime.shouldExecute(composer, changed and 1, changed and 17 != 16)) {
          app.adapters.Material3.text(
            labelResolver.invoke("editData"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (app.adapters.ComposeRuntime.shouldExecute(composer, changed and 1, changed and 17 != 16)) {
          app.adapters.Material3.text(
            labelResolver.invoke("dismiss"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (app.adapters.ComposeRuntime.shouldExecute(composer, changed and 1, changed and 17 != 16)) {
          app.adapters.Material3.text(
            labelResolver.invoke("acceptAndClassify"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
