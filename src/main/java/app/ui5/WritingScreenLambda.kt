package app.ui5

import app.theme.ThemeColors

/**
 * One class serves fifteen composable slots. kind picks the body and strings looks up localized
 * text by key. Kinds 0, 3 and every value outside 0–14 draw the same "save" label, so an unknown
 * kind shows that label instead of failing.
 */
class WritingScreenLambda(
    @JvmField val strings: wc.c_2,
    @JvmField val kind: Int
) : wc.f_2 {
    @Suppress("UNUSED_PARAMETER")
    override fun a(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                // Save button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                // The label is drawn only when composer.T returns true. It gets bit 1 of changed
                // and whether the bits under 0x11 differ from 16; changed = 16 makes that second
                // value false. Otherwise composer.W() runs and nothing is emitted.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The lookup result is cast to String, so a key that yields a non-String
                    // throws here.
                    p0.h7_2.b(strings.invoke("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            1 -> {
                // Delete text button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The delete label takes its color from field w of the value read through
                    // p0.m1_2.a, while save and cancel pass 0L for color.
                    p0.h7_2.b(strings.invoke("delete") as String, null, (composer.j(p0.m1_2.a) as p0.k1_2).w, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.W()
                }
            }
            2 -> {
                // Cancel outlined button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            3 -> {
                // Save button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(strings.invoke("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            4 -> {
                // Writing section header
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The header draws three texts in a fixed order: title, library title, guide.
                    // The title uses ThemeColors.seedColor with typography field n, the second
                    // text uses field e, and the guide uses color field s.
                    val title = strings.invoke("writing") as String
                    val titleColor = ThemeColors.seedColor
                    val localTypography = p0.q7_2.a
                    p0.h7_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(localTypography) as p0.p7).n, composer, 0, 0, 131066)
                    val gap = 6f
                    val modifier = i1.n_2.a
                    // The same 6f gap and modifier are used for both spacers, so the two gaps stay
                    // equal.
                    t.b_2.g(t.q1_2.g(modifier, gap), composer)
                    p0.h7_2.b(strings.invoke("writingLibraryTitle") as String, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, (composer.j(localTypography) as p0.p7).e, composer, 0, 0, 131070)
                    t.b_2.g(t.q1_2.g(modifier, gap), composer)
                    p0.h7_2.b(strings.invoke("guideWriting") as String, null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.W()
                }
            }
            5 -> {
                // Shared inbox section title
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(strings.invoke("sharedInbox") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, (composer.j(p0.q7_2.a) as p0.p7).g, composer, 0, 0, 131070)
                } else {
                    composer.W()
                }
            }
            6 -> {
                // Full-width card
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The card fills the full width (fraction 1.0f) with corner value 16 and color
                    // field r. Its content comes from c1.p_2.d under a fixed key, and each call
                    // site keeps its own key.
                    p0.y6_2.a(t.q1_2.e(i1.n_2.a, 1.0f), z.e_2.a(16), (composer.j(p0.m1_2.a) as p0.k1_2).r, 0L, 0.0f,
                        0.0f, null, c1.p_2.d(170331187, ScheduleLambda(strings, 19), composer), composer, 12582918, 120)
                } else {
                    composer.W()
                }
            }
            7 -> {
                // Cancel text button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            8 -> {
                // Devotion plans header
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // This header repeats the layout of kind 4 with devotion keys, so layout
                    // changes should be made in both.
                    val title = strings.invoke("devotion") as String
                    val titleColor = ThemeColors.seedColor
                    val localTypography = p0.q7_2.a
                    p0.h7_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(localTypography) as p0.p7).n, composer, 0, 0, 131066)
                    val gap = 6f
                    val modifier = i1.n_2.a
                    t.b_2.g(t.q1_2.g(modifier, gap), composer)
                    p0.h7_2.b(strings.invoke("devotionPlansTitle") as String, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, (composer.j(localTypography) as p0.p7).e, composer, 0, 0, 131070)
                    t.b_2.g(t.q1_2.g(modifier, gap), composer)
                    p0.h7_2.b(strings.invoke("devotionPlanGuide") as String, null, (composer.j(p0.m1_2.a) as p0.k1_2).s,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.W()
                }
            }
            9 -> {
                // Full-width card
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The body is ActionButtonComposable kind 1; kind 10 uses kind 2 with a
                    // different key.
                    p0.y6_2.a(t.q1_2.e(i1.n_2.a, 1.0f), z.e_2.a(16), (composer.j(p0.m1_2.a) as p0.k1_2).r, 0L, 0.0f,
                        0.0f, null, c1.p_2.d(259801552, ActionButtonComposable(strings, 1), composer), composer,
                        12582918, 120)
                } else {
                    composer.W()
                }
            }
            10 -> {
                // Full-width card
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The corner value is 18 here but 16 in kinds 6 and 9.
                    p0.y6_2.a(t.q1_2.e(i1.n_2.a, 1.0f), z.e_2.a(18), (composer.j(p0.m1_2.a) as p0.k1_2).r, 0L, 0.0f,
                        0.0f, null, c1.p_2.d(-899068557, ActionButtonComposable(strings, 2), composer), composer,
                        12582918, 120)
                } else {
                    composer.W()
                }
            }
            11 -> {
                // New writing button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Icon first, then a fixed-width spacer, then text. The spacer is 7f here and
                    // in kind 14, but 6f in kind 13.
                    p0.z2_2.b(qa.a2_2.G(), null, null, 0L, composer, 48, 12)
                    t.b_2.g(t.q1_2.q(i1.n_2.a, 7f), composer)
                    p0.h7_2.b(strings.invoke("newWriting") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            12 -> {
                // Delete text button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(strings.invoke("delete") as String, null, (composer.j(p0.m1_2.a) as p0.k1_2).w, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.W()
                }
            }
            13 -> {
                // Add schedule button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(qa.a2_2.G(), null, null, 0L, composer, 48, 12)
                    t.b_2.g(t.q1_2.q(i1.n_2.a, 6f), composer)
                    p0.h7_2.b(strings.invoke("addSchedule") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            14 -> {
                // New devotion plan button label
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(qa.a2_2.G(), null, null, 0L, composer, 48, 12)
                    t.b_2.g(t.q1_2.q(i1.n_2.a, 7f), composer)
                    p0.h7_2.b(strings.invoke("newDevotionPlan") as String, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            else -> { // Save text button label (default)
                // The fallback branch matches kinds 0 and 3, so changing the save label means
                // editing all three.
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(strings.invoke("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
