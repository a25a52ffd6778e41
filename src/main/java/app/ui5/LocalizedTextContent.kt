/*
 * Renders small localized pieces of UI for a NativeUiState, chosen by kind: a delete title, a
 * banner saying the assistant was called, labels for a custom schedule and its example, a run icon
 * that turns into a progress spinner while writing is generated, and two material labels. Most
 * texts are picked by a when over state.locale, with branches for ZH_HANT, ZH_HANS, EN, JA and ID.
 * The delete title is looked up through CardScreens.localize instead. Each branch draws only when
 * ComposeRuntime.shouldExecute approves the changed flags and otherwise skips to its group end.
 * Kind 1 builds its Row and Column nodes by hand through the composer.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.NativeUiState
import app.theme.ThemeColors

class LocalizedTextContent(private val state: NativeUiState, private val kind: Int) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          // The delete title is looked up by key with the current locale, unlike the other kinds,
          // which hold their strings inline.
          Material3.text(
            CardScreens.localize("deleteTitle", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val locale = state.locale
        val aFactory = composer.applier
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          val modifier = Modifier
          // Row node
          val rowModifier = Modifiers.paddingSymmetric(modifier, 13, 9)
          val verticalAlignment = Alignment.CenterVertically
          // The row places its children from the start and centers them vertically.
          val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
          val rowKey = ComposeRuntime.compositeKeyHashCode(composer)
          // Folds the 64-bit composite key into an Int by xoring its upper half onto its lower
          // half and keeping the low 32 bits. For key 0x100000002 that gives 0x100000002 xor 0x1 =
          // 0x100000003, which becomes 3.
          val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
          val rowLocals = composer.currentCompositionLocalMap
          val rowMaterialized = Nodes.materializeModifier(rowModifier, composer)
          val nodeFactory = Nodes.Constructor
          // On first composition the composer is inserting and creates a fresh node from
          // Nodes.Constructor. On recomposition it reuses the node already there, and the setters
          // below update it in either case.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          // Measure policy, composition locals, key hash and modifier are applied to the row node
          // before any child is emitted, so the texts and column below become its children.
          val setMeasurePolicy = Nodes.SetMeasurePolicy
          Nodes.set(rowPolicy, composer, setMeasurePolicy)
          val setLocals = Nodes.SetResolvedCompositionLocals
          Nodes.set(rowLocals, composer, setLocals)
          val setKeyHash = Nodes.SetCompositeKeyHash
          Nodes.set(rowKeyHash, composer, setKeyHash)
          val applyKeyHash = Nodes.ApplyOnDeactivatedNodeAssertion
          Nodes.reconcile(composer, applyKeyHash)
          val setModifier = Nodes.SetModifier
          Nodes.set(rowMaterialized, composer, setModifier)
          val avatarColor = ThemeColors.accent
          val avatarWeight = FontWeight.SemiBold
          val typography = Material3.LocalTypography
          val avatarStyle = (ComposeRuntime.consume(composer, typography) as Typography).titleLarge
          // A serif "J" in the accent color and SemiBold weight serves as the avatar, styled from
          // the theme's titleLarge.
          Material3.text(
            "J", null, avatarColor, 0L, avatarWeight, FontFamily.Serif, 0L, null, null, 0L, 0, false, 0, 0, avatarStyle,
            composer, 1572870, 0, 130874,
          )
          // A spacer of width 10 separates the avatar from the text column.
          Layouts.spacer(Modifiers.width(modifier, 10), composer)
          // Column node
          val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val columnKey = ComposeRuntime.compositeKeyHashCode(composer)
          val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
          val columnLocals = composer.currentCompositionLocalMap
          val columnMaterialized = Nodes.materializeModifier(modifier, composer)
          // The column node is made with the same constructor and setters as the row, so it nests
          // inside the row, which is still open.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Nodes.set(columnPolicy, composer, setMeasurePolicy)
          Nodes.set(columnLocals, composer, setLocals)
          // Setting the key hash and the reconcile step are done here in one call, where the row
          // used Nodes.set and Nodes.reconcile separately.
          Nodes.setAndReconcile(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
          Nodes.set(columnMaterialized, composer, setModifier)
          // Both Chinese locales share one title string. Because this when is an expression over
          // AppLocale with no else, adding a locale fails to compile until each such when gets a
          // branch.
          val localized = when (locale) {
            AppLocale.ZH_HANT, AppLocale.ZH_HANS -> "@Jachin 已呼叫"
            AppLocale.EN -> "@Jachin is ready"
            AppLocale.JA -> "@Jachin を呼び出しました"
            AppLocale.ID -> "@Jachin dipanggil"
          }
          Material3.text(
            localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (ComposeRuntime.consume(composer, typography) as Typography).titleSmall, composer, 0, 0, 131070,
          )
          // The hint is drawn in the theme's onSurfaceVariant color with bodySmall style, below
          // the titleSmall title.
          Material3.text(
            when (locale) {
              AppLocale.ZH_HANT -> "請直接在正文繼續輸入指令"
              AppLocale.ZH_HANS -> "请直接在正文继续输入指令"
              AppLocale.EN -> "Continue typing the instruction in the editor"
              AppLocale.JA -> "本文に続けて指示を入力してください"
              AppLocale.ID -> "Lanjutkan mengetik instruksi langsung di naskah"
            },
            null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (ComposeRuntime.consume(composer, typography) as Typography).bodySmall, composer, 0, 0, 131066,
          )
          // Closes the column first and then the row. The order must mirror the two
          // startReusableNode calls, or the node tree goes out of balance.
          composer.endNode()
          composer.endNode()
        } else {
          // Skipping keeps the row and column from the previous composition in place.
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          Material3.text(
            when (state.locale) {
              AppLocale.ZH_HANT -> "自訂節奏"
              AppLocale.ZH_HANS -> "自订节奏"
              AppLocale.EN -> "Custom schedule"
              AppLocale.JA -> "カスタム日程"
              AppLocale.ID -> "Jadwal khusus"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          Material3.text(
            when (state.locale) {
              AppLocale.ZH_HANT -> "例如：每週二、四 20:00，各一小時"
              AppLocale.ZH_HANS -> "例如：每周二、四 20:00，各一小时"
              AppLocale.EN -> "Example: Tue and Thu at 20:00 for one hour"
              AppLocale.JA -> "例：毎週火・木 20:00、各1時間"
              AppLocale.ID -> "Contoh: Selasa dan Kamis pukul 20.00, satu jam"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          val uiState = state
          val running = uiState.writingGenerating
          val modifier = Modifier
          // Shows one of two contents, chosen by uiState.writingGenerating read on this pass. Each side
          // passes its own fixed key to startReplaceGroup.
          if (running) {
            composer.startReplaceGroup(2096836533)
            // A spinner of size 17, drawn in the same fixed color that the run icon uses.
            Material3.circularProgressIndicator(Modifiers.size(modifier, 17), Color(4279898121L).value.toLong(), 2, 0L, 0, 0.0f, composer, 438, 56)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(2097189809)
            val icon = Icons.AutoMirrored.Filled.Send
            val label = when (uiState.locale) {
              AppLocale.ZH_HANT -> "執行"
              AppLocale.ZH_HANS -> "执行"
              AppLocale.EN -> "Run"
              AppLocale.JA -> "実行"
              AppLocale.ID -> "Jalankan"
            }
            // The localized Run label goes in as the icon's second argument, the slot that
            // ButtonTextContent leaves null; the icon is size 18.
            Material3.icon(icon, label, Modifiers.size(modifier, 18), Color(4279898121L).value.toLong(), composer, 3456, 0)
            composer.endReplaceGroup()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          // Like kinds 2 and 3, this label differs per locale, including between the two Chinese
          // variants.
          Material3.text(
            when (state.locale) {
              AppLocale.ZH_HANT -> "聖經"
              AppLocale.ZH_HANS -> "圣经"
              AppLocale.EN -> "Bible"
              AppLocale.JA -> "聖書"
              AppLocale.ID -> "Alkitab"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Any kind outside 0 to 5 lands here and shows the built-in material label.
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
          Material3.text(
            when (state.locale) {
              AppLocale.ZH_HANT -> "Jachin 內建教材"
              AppLocale.ZH_HANS -> "Jachin 内置教材"
              AppLocale.EN -> "Jachin built-in material"
              AppLocale.JA -> "Jachin 内蔵教材"
              AppLocale.ID -> "Materi bawaan Jachin"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
