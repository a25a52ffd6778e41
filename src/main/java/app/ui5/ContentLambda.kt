package app.ui5

import collections.ListHelpers
import helpers.NodeHelpers
import app.data.ArrowIcons
import layout.AlignmentGroup
import layout.LayoutComposables
import layout.RowPolicy
import layout.RowTextContent
import layout.Sizes
import app.ui.screen.AppStrings
import app.ui.screen.AppStringsLocal
import material.IconView
import material.Palette
import material.PaletteLocal
import material.Texts
import app.model.AppLocale
import app.model.FormationReminder
import app.model.LocalizedStrings
import app.model.NativeUiState
import node.ComposeNodeSetters
import runtime.NodeUpdates
import runtime.UiComposer
import app.theme.ThemeColors
import ui.Alignments
import ui.ComposedModifier
import ui.ModifierRoot
import util.HashUtil

 /**
  * One instance renders one fixed piece of content, chosen by slot. model is read when invoke
  * runs, not when the instance is built, so each run shows the model's current locale and data.
  */
 class ContentLambda(@JvmField val model: NativeUiState, @JvmField val slot: Int) : Function2<Any?, Any?, Any?> {
 override fun invoke(o1: Any?, o2: Any?): Any? {
 // Every branch returns Unit. Slots outside 0..28, including negative ones, fall through to the
 // last branch.
 when (slot) {
            0 -> {
                val composer = o1 as UiComposer
                // o1 must be a UiComposer and o2 an Int, or the casts throw. Bit 0 of o2 is passed
                // through. The second argument is false only when the low two bits are exactly
                // binary 10, e.g. o2 = 2 or 6.
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // The when has no else branch, so adding an AppLocale value stops this from
                    // compiling until a string is added here and in every similar block below.
                    val localized = when (model.locale) {
                    AppLocale.ENGLISH -> "There are no new reminders."
                    AppLocale.INDONESIAN -> "Belum ada pengingat baru."
                    AppLocale.TRADITIONAL_CHINESE -> "目前沒有新的提醒。"
                    AppLocale.SIMPLIFIED_CHINESE -> "目前没有新的提醒。"
                    AppLocale.JAPANESE -> "新しい通知はありません。"
                }
                Texts.label(
                    localized,
                    LayoutComposables.padding(ModifierRoot, 17),
                    (composer.consume(PaletteLocal.current) as Palette).subtleText,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 48, 0, 262136
                )
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            1 -> {
                // Read once before the check so the heading and the message below always use the
                // same locale.
                val locale = model.locale
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    val padded = LayoutComposables.padding(ModifierRoot, 16)
                // Children are laid out from the top and aligned to the start. The 0 is the last
                // argument passed to measurePolicy.
                val columnPolicy = RowTextContent.measurePolicy(AlignmentGroup.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                // Folds the high 32 bits of the key hash into the low 32 before narrowing, so
                // toInt() does not simply drop them. For example, 0x0000_0001_0000_0002 becomes 2
                // xor 1 = 3.
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val modifier = ComposedModifier.materialize(padded, composer)
                val factory = ComposeNodeSetters.factory
                // emit the column node
                composer.startReusableNode()
                // A node is created only while inserting. On later passes the existing node is
                // reused and the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The column's measure policy, locals, key hash, reuse hook and modifier are
                // applied in this order. The row in slot 5 keeps the same order.
                NodeUpdates.set(columnPolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdates.set(locals, composer, ComposeNodeSetters.setLocals)
                NodeUpdates.set(keyHashInt, composer, ComposeNodeSetters.setKeyHash)
                NodeUpdates.applyBlock(composer, ComposeNodeSetters.applyOnReuse)
                NodeUpdates.set(modifier, composer, ComposeNodeSetters.setModifier)
                val label = when (locale) {
                    AppLocale.ENGLISH -> "Ready"
                    AppLocale.INDONESIAN -> "Siap digunakan"
                    AppLocale.TRADITIONAL_CHINESE -> "已準備好"
                    AppLocale.SIMPLIFIED_CHINESE -> "已准备好"
                    AppLocale.JAPANESE -> "準備できました"
                }
                Texts.label(
                    label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(AppStringsLocal.current) as AppStrings).headingStyle,
                    composer, 0, 0, 131070
                )
                // The 6-unit spacer separates the heading from the message inside the same column.
                LayoutComposables.spacer(Sizes.height(ModifierRoot, 6), composer)
                val message = when (locale) {
                    AppLocale.ENGLISH -> "The reference is loaded. Start with the first thing you want to complete."
                    AppLocale.INDONESIAN -> "Referensi sudah dimuat. Mulailah dengan hal pertama yang ingin diselesaikan."
                    AppLocale.TRADITIONAL_CHINESE -> "參考資料已帶入。先說你想完成的第一件事。"
                    AppLocale.SIMPLIFIED_CHINESE -> "参考资料已带入。先说您想完成的第一件事。"
                    AppLocale.JAPANESE -> "参照情報を読み込みました。最初に完了したいことを一つ教えてください。"
                }
                Texts.label(
                    message, null,
                    (composer.consume(PaletteLocal.current) as Palette).subtleText,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262138
                )
                    // Closes the column opened above. The two labels and the spacer emitted before
                    // this call become its children, so no emission for this column may follow it.
                    composer.end(true)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            2 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    val localized = when (model.locale) {
                    AppLocale.ENGLISH -> "Choose a Bible version"
                    AppLocale.INDONESIAN -> "Pilih versi Alkitab"
                    AppLocale.TRADITIONAL_CHINESE -> "選擇聖經版本"
                    AppLocale.SIMPLIFIED_CHINESE -> "选择圣经版本"
                    AppLocale.JAPANESE -> "聖書の版を選択"
                }
                Texts.label(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            3 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // The full-width colon joins the reference label and title for every locale.
                    val t = HashUtil.concat(ApiSession.referenceLabel(model.locale), "：", model.assistantReferenceTitle)
                Texts.label(
                    t,
                    LayoutComposables.paddingSymmetric(ModifierRoot, 10, 8),
                    ThemeColors.accent,
                    0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    (composer.consume(AppStringsLocal.current) as AppStrings).captionStyle,
                    composer, 48, 24960, 110584
                )
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            4 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // Slots 4 and 6 to 13 look up their labels in SurveyUi by key for the current
                    // locale.
                    Texts.label(SurveyUi.translate("openToken", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            5 -> {
                val composer = o1 as UiComposer
                // Read before the check on every run.
                val reminder = composer.changeList
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    val padded = LayoutComposables.padding(ModifierRoot, 14)
                val columnPolicy = RowTextContent.measurePolicy(AlignmentGroup.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val modifier = ComposedModifier.materialize(padded, composer)
                val factory = ComposeNodeSetters.factory
                // emit the outer column node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                NodeUpdates.set(columnPolicy, composer, setMeasurePolicy)
                val setLocals = ComposeNodeSetters.setLocals
                NodeUpdates.set(locals, composer, setLocals)
                val setKeyHash = ComposeNodeSetters.setKeyHash
                NodeUpdates.set(keyHashInt, composer, setKeyHash)
                val applyOnReuse = ComposeNodeSetters.applyOnReuse
                NodeUpdates.applyBlock(composer, applyOnReuse)
                val setModifier = ComposeNodeSetters.setModifier
                NodeUpdates.set(modifier, composer, setModifier)
                val verticalAlignment = Alignments.verticalCenter
                // The row centres children vertically so the arrow icon lines up with the reminder
                // title.
                val rowPolicy = RowPolicy.measurePolicy(AlignmentGroup.start, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                // Same fold as for the outer column, but on the hash read after the column was
                // started, so the row gets its own key value.
                val rowKeyHashInt = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composer.currentLocals()
                val rowModifier = ComposedModifier.materialize(ModifierRoot, composer)
                // emit the inner row node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(rowPolicy, composer, setMeasurePolicy)
                NodeUpdates.set(rowLocals, composer, setLocals)
                // Does for the row what setKeyHash plus applyBlock do for the column. It reuses
                // the setter values read from ComposeNodeSetters for the outer node.
                NodeHelpers.setCompositeKey(rowKeyHashInt, composer, setKeyHash, composer, applyOnReuse)
                NodeUpdates.set(rowModifier, composer, setModifier)
                // The icon is followed by a 7-unit gap and then the title, all inside the row.
                IconView.draw(ArrowIcons.icon(), null, null, 0L, composer, 48, 12)
                LayoutComposables.spacer(Sizes.width(ModifierRoot, 7), composer)
                // The cast throws if pick returns null or something other than a
                // FormationReminder, so this slot needs a reminder available to render.
                Texts.label(
                    (ListHelpers.pick(model.formationReminders) as FormationReminder).title,
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(AppStringsLocal.current) as AppStrings).bodyStyle,
                    composer, 0, 0, 131070
                )
                    // Each end(true) closes one startReusableNode. The first closes the row and
                    // the second closes the column, so the count and order must match the two
                    // starts above. Otherwise later nodes attach to the wrong parent.
                    composer.end(true)
                    composer.end(true)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            6 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("remind", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            7 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("title", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            8 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("description", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            9 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("deadline", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            10 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("remind", model.locale) + "（YYYY-MM-DD，每行一個）", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            11 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("siteName", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            12 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("siteId", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            13 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(SurveyUi.translate("groupNames", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            14 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    val localized = when (model.locale) {
                    AppLocale.ENGLISH -> "Complete your Google profile"
                    AppLocale.INDONESIAN -> "Lengkapi profil Google"
                    AppLocale.TRADITIONAL_CHINESE -> "完成 Google 帳號資料"
                    AppLocale.SIMPLIFIED_CHINESE -> "完成 Google 账号资料"
                    AppLocale.JAPANESE -> "Google アカウント情報を完成"
                }
                Texts.label(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            15 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // This uses localizedText, while slots 26 to 28 and the last branch call
                    // CardScreens.localize. The same key can go through either helper.
                    Texts.label(CardScreens.localizedText("allCategories", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            16 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localizedText("search", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            17 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localizedText("all", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            18 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localizedText("cards", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            19 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localizedText("timeline", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            20 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // Shows the name of the current locale rather than a translated key.
                    Texts.label(CardScreens.localeDisplayName(model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            21 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    val localized = when (model.locale) {
                    AppLocale.ENGLISH -> "Sign out of this account?"
                    AppLocale.INDONESIAN -> "Keluar dari akun ini?"
                    AppLocale.TRADITIONAL_CHINESE -> "登出目前帳號？"
                    AppLocale.SIMPLIFIED_CHINESE -> "退出当前账号？"
                    AppLocale.JAPANESE -> "現在のアカウントからログアウトしますか？"
                }
                Texts.label(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            22 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // Slots 22, 23 and 25 look up their labels through LocalizedStrings by key.
                    Texts.label(LocalizedStrings.getString("email", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            23 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(LocalizedStrings.getString("password", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            24 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    val locale = model.locale
                val localized = when (locale) {
                    AppLocale.ENGLISH -> "This account will be removed from one-tap switching on this device. Cloud data is not deleted."
                    AppLocale.INDONESIAN -> "Akun ini dihapus dari peralihan sekali ketuk di perangkat. Data cloud tidak dihapus."
                    AppLocale.TRADITIONAL_CHINESE -> "此帳號會從這部裝置的一鍵切換清單移除；雲端資料不會刪除。"
                    AppLocale.SIMPLIFIED_CHINESE -> "此账号会从本设备的一键切换列表移除；云端资料不会删除。"
                    AppLocale.JAPANESE -> "この端末の切替一覧から削除されます。クラウドデータは削除されません。"
                }
                Texts.label(localized, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            25 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(LocalizedStrings.getString("redeemCode", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            26 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localize("deleteBody", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            27 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localize("search", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            28 -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    Texts.label(CardScreens.localize("allScopes", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
            else -> {
                val composer = o1 as UiComposer
                if (composer.shouldExecute(o2 as Int and 1, o2 and 3 != 2)) {
                    // This matches slot 15's key, but uses localize instead of localizedText.
                    Texts.label(CardScreens.localize("allCategories", model.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else { composer.skipToGroupEnd() }
                return kotlin.Unit
            }
        }
    }
}
