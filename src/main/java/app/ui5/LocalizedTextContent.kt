package app.ui5

import app.model.AppLocale
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * kind picks which text this lambda draws: 0 to 5 map to fixed texts, and every other value,
 * including negatives, falls to the last branch.
 */
class LocalizedTextContent(private val state: NativeUiState, private val kind: Int) : (s0.f0_2, Int) -> Unit {
  override fun invoke(composer: s0.f0_2, changed: Int) {
    when (kind) {
      0 -> {
        // Each branch tests the low bits of changed: mask 3 against 2 here. ButtonTextContent
        // takes one more parameter and uses mask 17 against 16.
        if (composer.T(changed and 1, changed and 3 != 2)) {
          p0.h7_2.b(
            CardScreens.localize("deleteTitle", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      1 -> {
        // Read once so the row and both texts use the same locale for this call.
        val locale = state.locale
        val aFactory = composer.a_3
        if (composer.T(changed and 1, changed and 3 != 2)) {
          val modifier = i1.n_2.a
          // Row node
          val rowModifier = t.b_2.v(modifier, 13, 9)
          val verticalAlignment = i1.b_2.y
          val rowPolicy = t.l1_2.a(t.g_2.a, verticalAlignment, composer, 48)
          val rowKey = composer.T
          // Folds the 64-bit key into an Int by xoring the high half into the low half. Example:
          // key 0x1_0000_0002 gives 0x1_0000_0003, which keeps the low 32 bits, 3.
          val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
          val rowLocals = composer.l()
          val rowMaterialized = i1.a_2.c(rowModifier, composer)
          // The same node factory and setters are reused for the column below, so the row and
          // column are built the same way.
          val nodeFactory = i2.f_2.b
          composer.e0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.o0()
          }
          val setMeasurePolicy = i2.f_2.f
          s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
          val setLocals = i2.f_2.e
          s0.p_2.E(rowLocals, composer, setLocals)
          val setKeyHash = i2.f_2.g
          s0.p_2.E(rowKeyHash, composer, setKeyHash)
          val applyKeyHash = i2.f_2.h
          s0.p_2.A(composer, applyKeyHash)
          val setModifier = i2.f_2.d
          s0.p_2.E(rowMaterialized, composer, setModifier)
          val avatarColor = ThemeColors.accent
          val avatarWeight = x2.k_2.e
          val typography = p0.q7_2.a
          val avatarStyle = (composer.j(typography) as p0.p7).g
          p0.h7_2.b(
            "J", null, avatarColor, 0L, avatarWeight, x2.o_2.c, 0L, null, null, 0L, 0, false, 0, 0, avatarStyle,
            composer, 1572870, 0, 130874,
          )
          // Fixed gap of 10 between the avatar letter and the text column.
          t.b_2.g(t.q1_2.q(modifier, 10), composer)
          // Column node
          val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
          val columnKey = composer.T
          val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
          val columnLocals = composer.l()
          val columnMaterialized = i1.a_2.c(modifier, composer)
          composer.e0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.o0()
          }
          s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
          s0.p_2.E(columnLocals, composer, setLocals)
          // Same keyHash step as the row's two separate calls, merged into one helper call.
          n.s_2.B(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
          s0.p_2.E(columnMaterialized, composer, setModifier)
          // Both Chinese locales share one string here; the hint below splits them. None of these
          // when expressions has an else branch, so adding an AppLocale value will not compile
          // until every one gets a branch.
          val localized = when (locale) {
            AppLocale.ZH_TW, AppLocale.ZH_CN -> "@Jachin 已呼叫"
            AppLocale.EN -> "@Jachin is ready"
            AppLocale.JA -> "@Jachin を呼び出しました"
            AppLocale.ID -> "@Jachin dipanggil"
          }
          p0.h7_2.b(
            localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.j(typography) as p0.p7).i_3, composer, 0, 0, 131070,
          )
          p0.h7_2.b(
            when (locale) {
              AppLocale.ZH_TW -> "請直接在正文繼續輸入指令"
              AppLocale.ZH_CN -> "请直接在正文继续输入指令"
              AppLocale.EN -> "Continue typing the instruction in the editor"
              AppLocale.JA -> "本文に続けて指示を入力してください"
              AppLocale.ID -> "Lanjutkan mengetik instruksi langsung di naskah"
            },
            null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.j(typography) as p0.p7).l, composer, 0, 0, 131066,
          )
          composer.p(true)
          composer.p(true)
        } else {
          composer.W()
        }
      }
      2 -> {
        if (composer.T(changed and 1, changed and 3 != 2)) {
          p0.h7_2.b(
            when (state.locale) {
              AppLocale.ZH_TW -> "自訂節奏"
              AppLocale.ZH_CN -> "自订节奏"
              AppLocale.EN -> "Custom schedule"
              AppLocale.JA -> "カスタム日程"
              AppLocale.ID -> "Jadwal khusus"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      3 -> {
        if (composer.T(changed and 1, changed and 3 != 2)) {
          p0.h7_2.b(
            when (state.locale) {
              AppLocale.ZH_TW -> "例如：每週二、四 20:00，各一小時"
              AppLocale.ZH_CN -> "例如：每周二、四 20:00，各一小时"
              AppLocale.EN -> "Example: Tue and Thu at 20:00 for one hour"
              AppLocale.JA -> "例：毎週火・木 20:00、各1時間"
              AppLocale.ID -> "Contoh: Selasa dan Kamis pukul 20.00, satu jam"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      4 -> {
        if (composer.T(changed and 1, changed and 3 != 2)) {
          val uiState = state
          val running = uiState.isRunning
          val modifier = i1.n_2.a
          // Shows one of two contents, chosen by uiState.isRunning read on this pass. Each side
          // passes its own fixed key to b0.
          if (running) {
            composer.b0(2096836533)
            p0.g5_2.a(t.q1_2.m(modifier, 17), p1.a0_2.d(4279898121L), 2, 0L, 0, 0.0f, composer, 438, 56)
            composer.p(false)
          } else {
            composer.b0(2097189809)
            val icon = f.a_2.w()
            val label = when (uiState.locale) {
              AppLocale.ZH_TW -> "執行"
              AppLocale.ZH_CN -> "执行"
              AppLocale.EN -> "Run"
              AppLocale.JA -> "実行"
              AppLocale.ID -> "Jalankan"
            }
            p0.z2_2.b(icon, label, t.q1_2.m(modifier, 18), p1.a0_2.d(4279898121L), composer, 3456, 0)
            composer.p(false)
          }
        } else {
          composer.W()
        }
      }
      5 -> {
        if (composer.T(changed and 1, changed and 3 != 2)) {
          p0.h7_2.b(
            when (state.locale) {
              AppLocale.ZH_TW -> "聖經"
              AppLocale.ZH_CN -> "圣经"
              AppLocale.EN -> "Bible"
              AppLocale.JA -> "聖書"
              AppLocale.ID -> "Alkitab"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      else -> {
        if (composer.T(changed and 1, changed and 3 != 2)) {
          p0.h7_2.b(
            when (state.locale) {
              AppLocale.ZH_TW -> "Jachin 內建教材"
              AppLocale.ZH_CN -> "Jachin 内置教材"
              AppLocale.EN -> "Jachin built-in material"
              AppLocale.JA -> "Jachin 内蔵教材"
              AppLocale.ID -> "Materi bawaan Jachin"
            },
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
    }
  }
}
