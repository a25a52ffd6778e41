/*
 * Renders many small Compose content lambdas from one class. Each instance holds a NativeUiState
 * and a slot number, and invoke uses the slot to decide what to emit into the Composer it receives
 * as its first argument. Every branch checks the same guard on the second argument and either
 * emits its content or calls skipToGroupEnd, then returns Unit. Most slots emit a single
 * Material3.text whose string depends on model.locale, either through an inline when over the five
 * AppLocale values or through the SurveyUi, CardScreens, LocalizedStrings and ApiSession helpers.
 * Slots 1 and 5 build layout nodes by hand: each opens a reusable node, sets its measure policy,
 * locals, key hash and modifier, emits its children and closes every node with endNode. The model
 * is only read, never written.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.FormationReminder
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.theme.ThemeColors

 class ContentLambda(@JvmField val model: NativeUiState, @JvmField val slot: Int) : Function2<Any?, Any?, Any?> {
 override fun invoke(o1: Any?, o2: Any?): Any? {
 // Slots 0 to 28 each have their own branch, and any other value, such as 29 or -1, falls to else.
 // The when is a statement and every branch returns Unit itself, so no code follows it.
 when (slot) {
            0 -> {
                // If o1 is not a Composer, this cast throws ClassCastException. The same cast
                // opens every branch below.
                val composer = o1 as Composer
                // o1 must be a Composer and o2 an Int, or the casts throw. Bit 0 of o2 is passed
                // through. The second argument is false only when the low two bits are exactly
                // binary 10, e.g. o2 = 2 or 6.
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // This when is an expression over an enum and has no else, so it must cover
                    // every AppLocale entry. Adding an AppLocale entry stops this file compiling
                    // until each such when gets a case for it.
                    val localized = when (model.locale) {
                    AppLocale.EN -> "There are no new reminders."
                    AppLocale.ID -> "Belum ada pengingat baru."
                    AppLocale.ZH_HANT -> "目前沒有新的提醒。"
                    AppLocale.ZH_HANS -> "目前没有新的提醒。"
                    AppLocale.JA -> "新しい通知はありません。"
                }
                // Padding of 17 is the only layout change for this text. Its colour is
                // onSurfaceVariant from the current ColorScheme. Color.value is a ULong, and
                // toLong keeps the same 64 bits, so the packed colour can be passed as a Long.
                Material3.text(
                    localized,
                    Modifiers.padding(Modifier, 17),
                    (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 48, 0, 262136
                )
                } else { composer.skipToGroupEnd() }
                // Unit is returned whether the text was emitted or skipped, so the caller gets the
                // same result either way.
                return kotlin.Unit
            }
            1 -> {
                // The locale is read once and used for both strings, so the label and the message
                // always come from the same locale within one call.
                val locale = model.locale
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // This padding belongs to the column itself. It is materialized into the
                    // node's modifier below and is not passed to either text.
                    val padded = Modifiers.padding(Modifier, 16)
                // Children are laid out from the top and aligned to the start. The 0 is the last
                // argument passed to columnMeasurePolicy.
                val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash is a 64-bit value and is stored on the node as an Int.
                val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                // The high half is folded into the low half with xor. For example, keyHash =
                // 0x0000000100000002 gives ushr 32 = 0x1 and xor = 0x0000000100000003, and toInt
                // keeps the low 32 bits, giving 3.
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                // The local map and the materialized modifier are read before startReusableNode
                // and written into the node afterwards through Nodes.set.
                val locals = composer.currentCompositionLocalMap
                val modifier = Nodes.materializeModifier(padded, composer)
                val factory = Nodes.Constructor
                // emit the column node
                composer.startReusableNode()
                // composer.inserting is true when this position is being composed for the first
                // time. In that case a new node is built from the factory; otherwise useNode
                // reuses the node already there.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setters run after createNode or useNode, so they act on the node just
                // created or reused. The order is policy, locals, key hash, reconcile and
                // modifier, the same order slot 5 uses for its column.
                Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
                Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(keyHashInt, composer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(modifier, composer, Nodes.SetModifier)
                // Everything emitted from here until endNode becomes a child of this column, in
                // this order: the title, a spacer of height 6 and the message.
                val label = when (locale) {
                    AppLocale.EN -> "Ready"
                    AppLocale.ID -> "Siap digunakan"
                    AppLocale.ZH_HANT -> "已準備好"
                    AppLocale.ZH_HANS -> "已准备好"
                    AppLocale.JA -> "準備できました"
                }
                // The label takes its style from titleLarge of the current Typography. That cast
                // throws if the local holds anything other than a Typography.
                Material3.text(
                    label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleLarge,
                    composer, 0, 0, 131070
                )
                Layouts.spacer(Modifiers.height(Modifier, 6), composer)
                val message = when (locale) {
                    AppLocale.EN -> "The reference is loaded. Start with the first thing you want to complete."
                    AppLocale.ID -> "Referensi sudah dimuat. Mulailah dengan hal pertama yang ingin diselesaikan."
                    AppLocale.ZH_HANT -> "參考資料已帶入。先說你想完成的第一件事。"
                    AppLocale.ZH_HANS -> "参考资料已带入。先说您想完成的第一件事。"
                    AppLocale.JA -> "参照情報を読み込みました。最初に完了したいことを一つ教えてください。"
                }
                // The message has no style override and takes onSurfaceVariant from the current
                // ColorScheme, the same colour slot 0 uses.
                Material3.text(
                    message, null,
                    (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262138
                )
                    // This single endNode closes the column opened above. Without it, later
                    // content would be emitted as further children of the column.
                    composer.endNode()
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            2 -> {
                val composer = o1 as Composer
                // This is the same guard as in slot 0. When it fails, skipToGroupEnd leaves the
                // previously composed content of this group in place.
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    val localized = when (model.locale) {
                    AppLocale.EN -> "Choose a Bible version"
                    AppLocale.ID -> "Pilih versi Alkitab"
                    AppLocale.ZH_HANT -> "選擇聖經版本"
                    AppLocale.ZH_HANS -> "选择圣经版本"
                    AppLocale.JA -> "聖書の版を選択"
                }
                // Only the string differs here. Every other argument matches the plain text slots
                // 4, 6 to 28 and else.
                Material3.text(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            3 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The label from ApiSession.referenceLabel and model.assistantReferenceTitle
                    // are joined with a full-width colon in every locale, EN and ID included.
                    val t = ApiSession.referenceLabel(model.locale) + "：" + model.assistantReferenceTitle
                // This text uses ThemeColors.accent and bodySmall from the current Typography,
                // with symmetric padding of 10 and 8 around it.
                Material3.text(
                    t,
                    Modifiers.paddingSymmetric(Modifier, 10, 8),
                    ThemeColors.accent,
                    0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall,
                    composer, 48, 24960, 110584
                )
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            4 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key openToken. Slots 6 to
                    // 13 use the same helper with other keys.
                    Material3.text(SurveyUi.translate("openToken", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            5 -> {
                val composer = o1 as Composer
                val reminder = composer.applier
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    val padded = Modifiers.padding(Modifier, 14)
                // The outer column is set up as in slot 1, but with padding 14. The same key-hash
                // fold follows.
                val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val modifier = Nodes.materializeModifier(padded, composer)
                val factory = Nodes.Constructor
                // emit the outer column node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each setter is kept in a local so the inner row below can pass the same values
                // for its own node.
                val setMeasurePolicy = Nodes.SetMeasurePolicy
                Nodes.set(columnPolicy, composer, setMeasurePolicy)
                val setLocals = Nodes.SetResolvedCompositionLocals
                Nodes.set(locals, composer, setLocals)
                val setKeyHash = Nodes.SetCompositeKeyHash
                Nodes.set(keyHashInt, composer, setKeyHash)
                val applyOnReuse = Nodes.ApplyOnDeactivatedNodeAssertion
                Nodes.reconcile(composer, applyOnReuse)
                val setModifier = Nodes.SetModifier
                Nodes.set(modifier, composer, setModifier)
                val verticalAlignment = Alignment.CenterVertically
                // The row starts its children at the start edge and centres them vertically, so
                // the arrow icon and the message share a midline.
                val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                // The key hash is read again after the column has been started, rather than
                // reusing keyHashInt.
                val rowKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                val rowKeyHashInt = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap
                // The row gets a bare Modifier, so all padding in this slot comes from the
                // column's 14.
                val rowModifier = Nodes.materializeModifier(Modifier, composer)
                // emit the inner row node
                composer.startReusableNode()
                // The row uses the same factory as the column, and inserting decides separately
                // whether the row is created or reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These setters go to the row, because the row's startReusableNode is the most
                // recent one still open.
                Nodes.set(rowPolicy, composer, setMeasurePolicy)
                Nodes.set(rowLocals, composer, setLocals)
                // Does for the row what setKeyHash plus reconcile do for the column. It reuses
                // the setter values read from Nodes for the outer node.
                Nodes.setAndReconcile(rowKeyHashInt, composer, setKeyHash, composer, applyOnReuse)
                Nodes.set(rowModifier, composer, setModifier)
                // The icon is emitted first inside the row, followed by a spacer of width 7 and
                // the message, so the icon sits at the start of the text.
                Material3.icon(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, composer, 48, 12)
                Layouts.spacer(Modifiers.width(Modifier, 7), composer)
                // first() throws if the list is empty (the cast always holds on a list of
                // FormationReminder), so this slot needs a reminder available to render.
                Material3.text(
                    (model.formationReminders.first() as FormationReminder).message,
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodyMedium,
                    composer, 0, 0, 131070
                )
                    // Each endNode() closes one startReusableNode. The first closes the row and
                    // the second closes the column, so the count and order must match the two
                    // starts above. Otherwise later nodes attach to the wrong parent.
                    composer.endNode()
                    composer.endNode()
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            6 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // This slot looks up the key remind, the same key slot 10 uses without its
                    // date-format suffix.
                    Material3.text(SurveyUi.translate("remind", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            7 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key title, in the current
                    // locale.
                    Material3.text(SurveyUi.translate("title", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            8 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key description, in the
                    // current locale.
                    Material3.text(SurveyUi.translate("description", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            9 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key deadline, in the
                    // current locale.
                    Material3.text(SurveyUi.translate("deadline", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            10 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The same suffix in full-width brackets follows the translated label whatever
                    // model.locale is. It asks for one YYYY-MM-DD date per line.
                    Material3.text(SurveyUi.translate("remind", model.locale) + "（YYYY-MM-DD，每行一個）", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            11 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key siteName.
                    Material3.text(SurveyUi.translate("siteName", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            12 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key siteId.
                    Material3.text(SurveyUi.translate("siteId", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            13 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from SurveyUi.translate with the key groupNames, the last
                    // of the SurveyUi slots.
                    Material3.text(SurveyUi.translate("groupNames", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            14 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // Like slot 0, this when has no else and must list every AppLocale entry.
                    val localized = when (model.locale) {
                    AppLocale.EN -> "Complete your Google profile"
                    AppLocale.ID -> "Lengkapi profil Google"
                    AppLocale.ZH_HANT -> "完成 Google 帳號資料"
                    AppLocale.ZH_HANS -> "完成 Google 账号资料"
                    AppLocale.JA -> "Google アカウント情報を完成"
                }
                Material3.text(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            15 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // Slots 15 to 19 look up keys through CardScreens.localizedText, while slots
                    // 26 to 28 and else use CardScreens.localize. The same key, such as search or
                    // allCategories, therefore goes through a different helper depending on the
                    // slot.
                    Material3.text(CardScreens.localizedText("allCategories", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            16 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // This search key goes through localizedText, unlike slot 27, which looks up
                    // search through localize.
                    Material3.text(CardScreens.localizedText("search", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            17 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    Material3.text(CardScreens.localizedText("all", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            18 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    Material3.text(CardScreens.localizedText("cards", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            19 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    Material3.text(CardScreens.localizedText("timeline", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            20 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // This slot shows the display name of the current locale itself instead of a
                    // translated key.
                    Material3.text(CardScreens.localeDisplayName(model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            21 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // Like slot 0, this when has no else and must cover every AppLocale entry.
                    val localized = when (model.locale) {
                    AppLocale.EN -> "Sign out of this account?"
                    AppLocale.ID -> "Keluar dari akun ini?"
                    AppLocale.ZH_HANT -> "登出目前帳號？"
                    AppLocale.ZH_HANS -> "退出当前账号？"
                    AppLocale.JA -> "現在のアカウントからログアウトしますか？"
                }
                Material3.text(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            22 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // Slots 22, 23 and 25 use LocalizedStrings.translate with the keys email,
                    // password and redeemCode.
                    Material3.text(LocalizedStrings.translate("email", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            23 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    Material3.text(LocalizedStrings.translate("password", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            24 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The locale is copied into a local before the when. The result is the same as
                    // reading model.locale directly, as the other slots do.
                    val locale = model.locale
                val localized = when (locale) {
                    AppLocale.EN -> "This account will be removed from one-tap switching on this device. Cloud data is not deleted."
                    AppLocale.ID -> "Akun ini dihapus dari peralihan sekali ketuk di perangkat. Data cloud tidak dihapus."
                    AppLocale.ZH_HANT -> "此帳號會從這部裝置的一鍵切換清單移除；雲端資料不會刪除。"
                    AppLocale.ZH_HANS -> "此账号会从本设备的一键切换列表移除；云端资料不会删除。"
                    AppLocale.JA -> "この端末の切替一覧から削除されます。クラウドデータは削除されません。"
                }
                Material3.text(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            25 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    Material3.text(LocalizedStrings.translate("redeemCode", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            26 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // deleteBody is looked up through CardScreens.localize, like slots 27, 28 and
                    // else.
                    Material3.text(CardScreens.localize("deleteBody", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            27 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    Material3.text(CardScreens.localize("search", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            28 -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // The string comes from CardScreens.localize with the key allScopes.
                    Material3.text(CardScreens.localize("allScopes", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            else -> {
                val composer = o1 as Composer
                if (ComposeRuntime.shouldExecute(composer, o2 as Int and 1, o2 and 3 != 2)) {
                    // This branch is reached for slot 29 and above or any negative slot. It
                    // renders the key allCategories, the same key as slot 15, but through
                    // CardScreens.localize instead of localizedText.
                    Material3.text(CardScreens.localize("allCategories", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
        }
    }
}
