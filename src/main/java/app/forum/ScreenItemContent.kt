package app.forum

import app.account2.Composables
import app.account2.Composer
import app.ui5.CardScreens
import app.data.ArrowIcons
import app.geometry.Offset
import app.graphics.Color
import app.graphics.SolidBrush
import app.icons.before.NavigateBeforeIcon
import app.icons.next.NavigateNextIcon
import app.layout.Arrangements
import app.layout.ButtonScope
import app.layout.LayoutComposables
import app.layout.RowMeasurePolicies
import app.layout.SizeModifiers
import app.lazylist.LazyItemScope
import app.navigation.ForwardIcons
import app.saveable.Alignments
import app.saveable.ComposedModifier
import app.saveable.ModifierCompanion
import app.session.SignOutIcons
import app.theme.ThemeColors
import app.ui.modifiers.PointerChange
import app.ui.screen.ColorLocals
import app.ui.screen.Colors
import app.ui.screen.IconComposable
import app.ui.screen.ProgressIndicators
import app.ui.screen.Text
import app.ui.screen.TextStyleLocals
import app.ui.screen.TextStyles
import app.ui2.ComposeNodeSetters
import app.ui5.CloseNode
import app.ui5.ImageVectorBuilder
import app.ui5.LineToNode
import app.ui5.MoveToNode
import app.ui5.RelativeLineToNode
import app.ui5.VectorDefaults

/**
 * This is a single three-argument function whose content is chosen by kind. Each kind casts p1, p2
 * and p3 to the types it expects, and a mismatch throws ClassCastException. strings maps a text
 * key to a value that is cast to String. A null, or any non-String result, fails the cast. Every
 * branch returns Unit.
 */
class ScreenItemContent(
    @JvmField val strings: (Any?) -> Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (kind) {
        0 -> {
            // Only the second argument is read. p1 and p3 are still cast, so a non-null value of
            // another type there throws; null passes both nullable casts.
            val key = p1 as PointerChange?
            val key1 = p2 as PointerChange
            val key2 = p3 as Offset?
            strings.invoke(
                Offset(key1.position)
            )
            Unit
        }
        1 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            // A null p3 fails this cast to the non-null Int.
            val key2 = p3 as Int
            // The branch runs only when shouldExecute agrees. Its second argument is false only
            // when bit 4 of the flags is set and bit 0 is clear: 16 gives false, while 17 and 0
            // give true. Every kind that takes a Composer uses this same test.
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                // Label, spacer and headline share the theme's text styles read through the
                // composer. The body text instead uses the colour-scheme onSurfaceVariant colour.
                val label = strings.invoke("account") as String
                val accent = ThemeColors.accent
                val textStyles = TextStyleLocals.textStyles
                Text.text(
                    label, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (key1.consume(textStyles) as TextStyles).labelMedium, key1, 0, 0, 131066
                )
                LayoutComposables.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, 8f), key1)
                Text.text(
                    strings.invoke("myProfile") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (key1.consume(textStyles) as TextStyles).headlineMedium, key1, 0, 0, 131070
                )
                LayoutComposables.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, 5f), key1)
                Text.text(
                    strings.invoke("myProfileBody") as String, null,
                    (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
            } else {
                // When the content is not run, skipToGroupEnd still moves the composer past this
                // group. Every skip branch relies on this, so keep it if the body changes.
                key1.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                IconComposable.icon(SignOutIcons.signOut(), null, null, 0L, key1, 48, 12)
                // The 8f width spacer separates the sign-out icon from its label.
                LayoutComposables.spacer(SizeModifiers.width(ModifierCompanion.INSTANCE, 8f), key1)
                Text.text(
                    strings.invoke("signOut") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("saveProfile") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                IconComposable.icon(ArrowIcons.back(), null, null, 0L, key1, 48, 12)
                LayoutComposables.spacer(SizeModifiers.width(ModifierCompanion.INSTANCE, 5f), key1)
                Text.text(
                    strings.invoke("back") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                // The icon is built on first use and stored in NavigateBeforeIcon.cached. Later
                // calls reuse the stored vector, so the path below runs only while the cache is
                // null.
                val key3 = NavigateBeforeIcon.cached
                // Builds the icon once and caches it for later compositions
                val imageVector = if (key3 == null) {
                    val key4 = ImageVectorBuilder(
                        "AutoMirrored.Outlined.NavigateBefore", 24f, 24f, 24f, 24f,
                        0L, 0, true, 96
                    )
                    val fillType = VectorDefaults.defaultFillType
                    val brush = SolidBrush(Color.black)
                    val key5 = ArrayList<Any?>(32)
                    // This is a closed left-pointing chevron in a 24 by 24 viewport. From (14.2,
                    // 6) it moves by (-6, 6) to the tip at (8.2, 12), then by (6, 6) to (14.2,
                    // 18). It then returns along an inner edge through (11.03, 12) back to the
                    // start.
                    key5.add(MoveToNode(15.61f, 7.41f))
                    key5.add(LineToNode(14.2f, 6f))
                    key5.add(RelativeLineToNode(-6f, 6f))
                    key5.add(RelativeLineToNode(6f, 6f))
                    key5.add(RelativeLineToNode(1.41f, -1.41f))
                    key5.add(LineToNode(11.03f, 12f))
                    key5.add(RelativeLineToNode(4.58f, -4.59f))
                    key5.add(CloseNode.INSTANCE)
                    ImageVectorBuilder.addPath(key4, key5, brush)
                    key4.build().also {
                        NavigateBeforeIcon.cached = it
                    }
                } else {
                    key3
                }
                IconComposable.icon(imageVector, null, null, 0L, key1, 48, 12)
                // The icon is emitted before the text with no spacer, so it sits to the left of
                // the label.
                Text.text(
                    strings.invoke("previousChapter") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("nextChapter") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
                // This uses the same build-once cache as kind 5, stored in
                // NavigateNextIcon.cached.
                val key3 = NavigateNextIcon.cached
                // Builds the icon once and caches it for later compositions
                val imageVector2 = if (key3 == null) {
                    val key4 = ImageVectorBuilder(
                        "AutoMirrored.Outlined.NavigateNext", 24f, 24f, 24f, 24f, 0L,
                        0, true, 96
                    )
                    val fillType = VectorDefaults.defaultFillType
                    val brush = SolidBrush(Color.black)
                    val key5 = ArrayList<Any?>(32)
                    // This is a closed right-pointing chevron. The outer edge runs from (10.02,
                    // 18) by (6, -6) to the tip at (16.02, 12), then by (-6, -6) back to (10.02,
                    // 6). The inner edge passes through (13.19, 12).
                    key5.add(MoveToNode(10.02f, 6f))
                    key5.add(LineToNode(8.61f, 7.41f))
                    key5.add(LineToNode(13.19f, 12f))
                    key5.add(RelativeLineToNode(-4.58f, 4.59f))
                    key5.add(LineToNode(10.02f, 18f))
                    key5.add(RelativeLineToNode(6f, -6f))
                    key5.add(RelativeLineToNode(-6f, -6f))
                    key5.add(CloseNode.INSTANCE)
                    ImageVectorBuilder.addPath(key4, key5, brush)
                    key4.build().also {
                        NavigateNextIcon.cached = it
                    }
                } else {
                    key3
                }
                // The icon follows the text here, so it sits to the right of the label; kind 5
                // uses the opposite order.
                IconComposable.icon(imageVector2, null, null, 0L, key1, 48, 12)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("registerNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
                // The 7f spacer separates the label from the forward icon. Kind 8 shows the same
                // icon with no spacer.
                LayoutComposables.spacer(SizeModifiers.width(ModifierCompanion.INSTANCE, 7f), key1)
                IconComposable.icon(ForwardIcons.forward(), null, null, 0L, key1, 48, 12)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("readPassage") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
                IconComposable.icon(ForwardIcons.forward(), null, null, 0L, key1, 48, 12)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("continue") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                val label = strings.invoke("guestMode") as String
                val accent = ThemeColors.accent
                val textStyles = TextStyleLocals.textStyles
                Text.text(
                    label, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (key1.consume(textStyles) as TextStyles).labelMedium, key1, 0, 0, 131066
                )
                LayoutComposables.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, 8f), key1)
                Text.text(
                    strings.invoke("guestAccountTitle") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, (key1.consume(textStyles) as TextStyles).headlineMedium, key1, 0, 0, 131070
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                CardScreens.messageCard(strings.invoke("applicationSent") as String, key1, 0)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                val label = strings.invoke("knowledge") as String
                val accent = ThemeColors.accent
                val textStyles = TextStyleLocals.textStyles
                Text.text(
                    label, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (key1.consume(textStyles) as TextStyles).labelMedium, key1, 0, 0, 131066
                )
                // gap is shared by both spacers, so the label-to-headline and headline-to-body
                // distances change together.
                val gap = 7f
                LayoutComposables.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, gap), key1)
                Text.text(
                    strings.invoke("libraryTitle") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, (key1.consume(textStyles) as TextStyles).headlineMedium, key1, 0, 0, 131070
                )
                LayoutComposables.spacer(SizeModifiers.height(ModifierCompanion.INSTANCE, gap), key1)
                Text.text(
                    strings.invoke("libraryBody") as String, null,
                    (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                CardScreens.messageCard(strings.invoke("genericError") as String, key1, 0)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                // This renders the same message card as kind 13.
                CardScreens.messageCard(strings.invoke("genericError") as String, key1, 0)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("noLectureForPassage") as String, null,
                    (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                // Row with a small progress indicator followed by the "thinking" text
                val centerVertically = Alignments.centerVertically
                // The row aligns its children vertically centred and arranges them from the start.
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, key1, 48)
                val keyHash = key1.compositeKeyHash
                // This folds the upper 32 bits of the key hash into the lower 32 before narrowing
                // to Int. For example, 0x0000_0001_0000_0002 becomes 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = key1.currentCompositionLocalMap()
                val modifier = ComposedModifier.materialize(ModifierCompanion.INSTANCE, key1)
                val factory = ComposeNodeSetters.nodeFactory
                // These steps must stay in order: start the reusable node, create it when
                // inserting or reuse it otherwise, apply the setters, emit the children, then
                // end(true). Moving any child call above the setters or below end(true) places it
                // outside this row.
                key1.startReusableNode()
                if (key1.inserting) {
                    key1.createNode(factory)
                } else {
                    key1.useNode()
                }
                Composables.set(measurePolicy, key1, ComposeNodeSetters.setMeasurePolicy)
                Composables.set(localMap, key1, ComposeNodeSetters.setCompositionLocals)
                Composables.set(hash, key1, ComposeNodeSetters.setCompositeKeyHash)
                Composables.initialize(key1, ComposeNodeSetters.initializer)
                Composables.set(modifier, key1, ComposeNodeSetters.setModifier)
                // The indicator is 22f square with a 2f stroke. Kind 17 draws a smaller 16f
                // version with bodySmall text.
                ProgressIndicators.circular(
                    SizeModifiers.size(ModifierCompanion.INSTANCE, 22f), 0L, 2f, 0L, 0, 0.0f, key1, 390, 58
                )
                LayoutComposables.spacer(SizeModifiers.width(ModifierCompanion.INSTANCE, 9f), key1)
                Text.text(
                    strings.invoke("thinking") as String, null,
                    (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
                // This closes the node opened by startReusableNode. It runs only on the execute
                // path, so start and end always pair within the same branch.
                key1.end(true)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                val inset = 2f
                // inset is used both as this padding and as the indicator stroke width below.
                // Changing it changes both.
                val paddedModifier = LayoutComposables.padding(ModifierCompanion.INSTANCE, inset, 6)
                val centerVertically = Alignments.centerVertically
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, key1, 48)
                val keyHash = key1.compositeKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = key1.currentCompositionLocalMap()
                val modifier = ComposedModifier.materialize(paddedModifier, key1)
                val factory = ComposeNodeSetters.nodeFactory
                key1.startReusableNode()
                if (key1.inserting) {
                    key1.createNode(factory)
                } else {
                    key1.useNode()
                }
                Composables.set(measurePolicy, key1, ComposeNodeSetters.setMeasurePolicy)
                Composables.set(localMap, key1, ComposeNodeSetters.setCompositionLocals)
                Composables.set(hash, key1, ComposeNodeSetters.setCompositeKeyHash)
                Composables.initialize(key1, ComposeNodeSetters.initializer)
                Composables.set(modifier, key1, ComposeNodeSetters.setModifier)
                ProgressIndicators.circular(
                    SizeModifiers.size(ModifierCompanion.INSTANCE, 16f), 0L, inset, 0L, 0, 0.0f, key1, 390, 58
                )
                LayoutComposables.spacer(SizeModifiers.width(ModifierCompanion.INSTANCE, 8f), key1)
                Text.text(
                    strings.invoke("thinking") as String, null,
                    (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, (key1.consume(TextStyleLocals.textStyles) as TextStyles).bodySmall, key1, 0,
                    0, 131066
                )
                key1.end(true)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                // This has the same label as kind 7 but no trailing icon.
                Text.text(
                    strings.invoke("registerNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("continueGuest") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                // This renders the same as kind 21.
                Text.text(
                    strings.invoke("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val key = p1 as ButtonScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("privacyConsent") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            // Kinds 24 to 28 delegate to private functions. These follow the same cast, check and
            // skip pattern as the inline kinds.
            renderDownloadButton(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        25 -> {
            renderPrivacyPolicyButton(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        26 -> {
            renderCancelButton(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        27 -> {
            renderImportPreviewItem(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        28 -> {
            renderUnclassifiedItem(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        else -> {
            // Every kind not matched above, including negative values and anything above 28,
            // renders the import privacy notice.
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
                Text.text(
                    strings.invoke("importPrivacyNotice") as String, null,
                    (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, (key1.consume(TextStyleLocals.textStyles) as TextStyles).bodySmall, key1, 0,
                    0, 131066
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
    }

    /**
     * This renders the download-update label inside a button scope. The scope is cast but not
     * otherwise used.
     */
    private fun renderDownloadButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as ButtonScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
            Text.text(
                strings.invoke("downloadUpdate") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, key1, 0, 0, 262142
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderPrivacyPolicyButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as ButtonScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
            Text.text(
                strings.invoke("viewPrivacyPolicy") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, key1, 0, 0, 262142
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * This has the same content as kind 20.
     */
    private fun renderCancelButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as ButtonScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
            Text.text(
                strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, key1, 0, 0, 262142
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The preview guide text uses onSurfaceVariant and the default text style.
     */
    private fun renderImportPreviewItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as LazyItemScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
            Text.text(
                strings.invoke("importPreviewGuide") as String, null,
                (key1.consume(ColorLocals.colors) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, key1, 0, 0, 262138
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderUnclassifiedItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as LazyItemScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (key1.shouldExecute(key2 and 1, (key2 and 17).let { it != 16 })) {
            // This is the only text here styled with titleMedium.
            Text.text(
                strings.invoke("unclassifiedDiscarded") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, (key1.consume(TextStyleLocals.textStyles) as TextStyles).titleMedium, key1, 0, 0, 131070
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }
}
