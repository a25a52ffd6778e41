package app.ui5

import app.model.AppLocale
import app.model.NotebookNote
import app.theme.ThemeColors
import java.text.DateFormat
import java.util.Date

/**
 * Argument order picks the layout: (item, onAction, resolver) builds kind 1 and (onAction, item,
 * resolver) builds kind 0. Any other kind value runs the kind 1 body.
 */
class SharedItemRenderer private constructor(
    val kind: Int,
    val item: NotebookNote,
    val onAction: wc.a_2,
    val resolver: AppLocale,
) : wc.f_2 {

    constructor(item: NotebookNote, onAction: wc.a_2, resolver: AppLocale) : this(1, item, onAction, resolver)

    constructor(onAction: wc.a_2, item: NotebookNote, resolver: AppLocale) : this(0, item, onAction, resolver)

    override fun a(scope: Any?, composer: Any?, flags: Any?): Any? {
        val changed = flags as Int
        if (kind == 0) {
            val c = composer as s0.f0_2
            val item = item
            // The second argument is false only when bit 4 is set and bit 0 is clear, so 16 gives
            // false and 17 gives true. If T returns false, W runs and nothing is drawn.
            if (app.session.T(changed and 1, (changed and 0x11) != 16)) {
                val buttonContent = c1.p_2.d(2083681973, OnboardingActionLambda(resolver, 13), c)
                p0.u_2.m(onAction, null, false, null, null, null, buttonContent, c, 805306368, 510)
                // The title key depends on k0 of the note title: "createTitle" when it is true,
                // "editTitle" otherwise.
                p0.h7_2.b(
                    CardScreens.tr(if (ed.p_2.k0(item.title)) "createTitle" else "editTitle", resolver),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (c.j(p0.q7_2.a) as p0.p7).e, c, 0, 0, 131070,
                )
                // Only notes the viewer does not own get this line, for example "from" + " " +
                // owner + " · " + hint. The hint is collaboratorHint when canEdit is true and
                // readOnlyHint when it is false.
                if (!item.isOwn) {
                    // Each branch passes its own constant to b0, and both branches reach the
                    // single p(false) below. A new branch needs its own constant and must still
                    // reach that call.
                    c.b0(1848815922)
                    p0.h7_2.b(
                        CardScreens.tr("from", resolver) + " " + item.ownerName + " · " + CardScreens.tr(
                            if (item.canEdit) "collaboratorHint" else "readOnlyHint",
                            resolver,
                        ),
                        null, (c.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 0, 0, 262138,
                    )
                } else {
                    c.b0(1832348970)
                }
                c.p(false)
            } else {
                app.session.W()
            }
        } else {
            val c3 = composer as s0.f0_2
            val item2 = item
            val applier = c3.a_3
            if (c3.T(changed and 1, (changed and 0x11) != 16)) {
                val baseModifier = i1.n_2.a
                // Outer column node: padded, items spaced vertically
                val columnModifier = t.b_2.u(baseModifier, 17)
                val columnPolicy = t.q_2.a(t.g_2.g(7), i1.b_2.A, c3, 6)
                val columnKey = c3.T
                // This folds the 64-bit key into an Int by xoring its high half into its low half.
                // A key of 0x1_00000002 gives 0x1_00000003, which truncates to 3.
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = c3.l()
                val columnMaterialized = i1.a_2.c(columnModifier, c3)
                val nodeFactory = i2.f_2.b
                c3.e0()
                if (c3.S) {
                    c3.k(nodeFactory)
                } else {
                    c3.o0()
                }
                // The column, header row and footer row all apply the same setters in this order:
                // measure policy, locals, hash, hash check, modifier. Keep the three sequences in
                // step.
                val setMeasurePolicy = i2.f_2.f
                s0.p_2.E(columnPolicy, c3, setMeasurePolicy)
                val setLocals = i2.f_2.e
                s0.p_2.E(columnLocals, c3, setLocals)
                val setHash = i2.f_2.g
                s0.p_2.E(columnHash, c3, setHash)
                val setHashIfChanged = i2.f_2.h
                s0.p_2.A(c3, setHashIfChanged)
                val setModifier = i2.f_2.d
                s0.p_2.E(columnMaterialized, c3, setModifier)
                // Header row node: title and optional chip
                val rowModifier = t.q1_2.e(baseModifier, 1.0f)
                val rowArrangement = t.g_2.f
                val rowPolicy = t.l1_2.a(rowArrangement, i1.b_2.y, c3, 54)
                val rowKey = c3.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = c3.l()
                val rowMaterialized = i1.a_2.c(rowModifier, c3)
                c3.e0()
                if (c3.S) {
                    c3.k(nodeFactory)
                } else {
                    c3.o0()
                }
                s0.p_2.E(rowPolicy, c3, setMeasurePolicy)
                s0.p_2.E(rowLocals, c3, setLocals)
                // B runs the hash and hash-check steps that the column runs as separate E and A
                // calls.
                n.s_2.B(rowHash, c3, setHash, c3, setHashIfChanged)
                s0.p_2.E(rowMaterialized, c3, setModifier)
                val noteData = item2
                val title = noteData.title
                val ownerName = noteData.ownerName
                val topic = noteData.topic
                val chapter = noteData.chapter
                val category = noteData.highlighted
                // This holds isOwn. The first three status labels below apply only when it is
                // true.
                val sharedWithYou = noteData.isOwn
                // The weight must be above zero. With the constant 1.0f this check always passes.
                if (!(1.0f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = t.y0_2(1.0f, true)
                val typographyLocal = p0.q7_2.a
                val titleStyle = (c3.j(typographyLocal) as p0.p7).h
                p0.h7_2.b(
                    title, weightModifier, 0L, 0L, if (category) x2.k_2.f else x2.k_2.e, null, 0L, null, null, 0L,
                    2, false, 1, 0, titleStyle, c3, 0, 24960, 110524,
                )
                val localizer = resolver
                if (category) {
                    c3.b0(-238200011)
                    // The chip is drawn only for highlighted notes, which also get the other title
                    // font. It receives the same onAction as the card.
                    val chipLabel = c1.p_2.d(-892496080, LocalizedLabelLambda(localizer, 16), c3)
                    p0.h1_2.b(onAction, chipLabel, null, false, null, null, null, null, null, c3, 48, 2044)
                } else {
                    c3.b0(-248683436)
                }
                c3.p(false)
                // This p(true) pairs with the header row's e0. The description and tags below are
                // added to the outer column.
                c3.p(true)
                if (!ed.p_2.k0(noteData.description)) {
                    c3.b0(-2074230088)
                    p0.h7_2.b(
                        noteData.description, null, (c3.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null,
                        0L, 2, false, 3, 0, null, c3, 0, 24960, 241658,
                    )
                } else {
                    c3.b0(-2084979152)
                }
                c3.p(false)
                // If either chapter or topic fails k0, a line is drawn. Each value that passes k0
                // is replaced with null before joining with " · ".
                if (ed.p_2.k0(chapter) && ed.p_2.k0(topic)) {
                    c3.b0(-2084979152)
                    c3.p(false)
                } else {
                    c3.b0(-2073918631)
                    p0.h7_2.b(
                        jc.m_2.z0(
                            jc.l_2.P(arrayOf(if (!ed.p_2.k0(chapter)) chapter else null, if (!ed.p_2.k0(topic)) topic else null)),
                            " · ", null, null, null, 62,
                        ),
                        null, ThemeColors.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (c3.j(typographyLocal) as p0.p7).n, c3, 0, 0, 131066,
                    )
                    c3.p(false)
                }
                if (!noteData.tags.isEmpty()) {
                    c3.b0(-2073491079)
                    val tags = noteData.tags
                    // t2.z_2(24) is built only when Q returns s0.j_2.a, and the new value is
                    // handed to l0.
                    var tagFormatter = c3.Q()
                    if (tagFormatter == s0.j_2.a) {
                        tagFormatter = t2.z_2(24)
                        c3.l0(tagFormatter)
                    }
                    p0.h7_2.b(
                        jc.m_2.z0(tags, "  ", null, null, tagFormatter as wc.c_2, 30),
                        null, ThemeColors.mutedText, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        (c3.j(typographyLocal) as p0.p7).n, c3, 0, 24960, 110586,
                    )
                } else {
                    c3.b0(-2084979152)
                }
                c3.p(false)
                // Footer row node: sharing status and date
                val footerModifier = t.q1_2.e(baseModifier, 1.0f)
                val footerPolicy = t.l1_2.a(rowArrangement, i1.b_2.x, c3, 6)
                val footerKey = c3.T
                val footerHash = (footerKey xor (footerKey ushr 32)).toInt()
                val footerLocals = c3.l()
                val footerMaterialized = i1.a_2.c(footerModifier, c3)
                c3.e0()
                if (c3.S) {
                    c3.k(nodeFactory)
                } else {
                    c3.o0()
                }
                s0.p_2.E(footerPolicy, c3, setMeasurePolicy)
                s0.p_2.E(footerLocals, c3, setLocals)
                n.s_2.B(footerHash, c3, setHash, c3, setHashIfChanged)
                s0.p_2.E(footerMaterialized, c3, setModifier)
                // These checks run in order, so a private owned note shows "private" even when its
                // permission is "edit". Non-owned notes show the owner, then sharedEdit or
                // sharedView depending on canEdit.
                val statusLabel = if (sharedWithYou && noteData.visibility == "private") {
                    CardScreens.tr("private", localizer)
                } else if (sharedWithYou && noteData.permission == "edit") {
                    CardScreens.tr("sharedEdit", localizer)
                } else if (sharedWithYou) {
                    CardScreens.tr("sharedView", localizer)
                } else if (noteData.canEdit) {
                    CardScreens.tr("from", localizer) + " " + ownerName + " · " + CardScreens.tr("sharedEdit", localizer)
                } else {
                    CardScreens.tr("from", localizer) + " " + ownerName + " · " + CardScreens.tr("sharedView", localizer)
                }
                val colorLocal = p0.m1_2.a
                p0.h7_2.b(
                    statusLabel, null, (c3.j(colorLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (c3.j(typographyLocal) as p0.p7).o, c3, 0, 0, 131066,
                )
                // updatedAt is scaled by 1000 before Date, so 1700000000 becomes 1700000000000.
                // Style 3 is DateFormat.SHORT in the default locale, not in resolver.
                p0.h7_2.b(
                    DateFormat.getDateInstance(3).format(Date(noteData.updatedAt * 1000)),
                    null, (c3.j(colorLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (c3.j(typographyLocal) as p0.p7).o, c3, 0, 0, 131066,
                )
                // These two calls close the footer row and then the outer column, the reverse of
                // the order they were opened.
                c3.p(true)
                c3.p(true)
            } else {
                c3.W()
            }
        }
        return ic.a0_2.a
    }
}
