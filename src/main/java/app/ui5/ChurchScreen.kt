package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.FeaturedChurch
import app.model.NativeUiState
import app.model.OrganizationRoleSetup

/** The roles a user may apply with, in the order the role list shows them. */
internal val CHURCH_ROLES = listOf("member", "coworker", "group_leader", "pastor")

/** The status a pending application leaves in NativeUiState.organizationStatus. */
internal const val APPLICATION_PENDING = "application_pending"

/**
 * The onboarding church choice (NavScreenContent's ONBOARDING destination): the featured churches
 * of the directory, loaded when it opens, each numbered; a chosen church's sites (loaded through
 * [loadOrganizationSites]) and the roles to apply with, whose apply hands (church key, role, role
 * setup) to [applyToFeaturedChurch]; the pending notice once an application waits for approval; a
 * form that founds a church through [createOrganizationChurch]; a field for a leader's invitation
 * code, which goes to [acceptChurchInvite]; and sign out.
 */
@Composable
fun churchScreen(
    state: NativeUiState,
    loadFeaturedChurches: () -> Any?,
    loadOrganizationSites: (Any?) -> Any?,
    applyToFeaturedChurch: (Any?, Any?, Any?) -> Any?,
    createOrganizationChurch: (Any?) -> Any?,
    acceptChurchInvite: (Any?) -> Any?,
    signOut: () -> Any?,
) {
    val locale = state.locale
    LaunchedEffect(Unit) {
        if (!state.churchDirectoryLoaded) loadFeaturedChurches()
    }
    val chosen = remember { mutableStateOf<FeaturedChurch?>(null) }
    val role = remember { mutableStateOf("member") }
    val sites = remember { mutableStateOf<List<String>>(emptyList()) }
    val inviteCode = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(CardScreens.localize("startTitle", locale), style = MaterialTheme.typography.headlineSmall)
        if (state.organizationStatus == APPLICATION_PENDING) {
            PendingNotice(locale)
        }
        Text(CardScreens.localize("chooseChurch", locale), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (state.churchDirectoryLoading && state.featuredChurches.isEmpty()) {
            CircularProgressIndicator()
        }
        state.featuredChurches.forEachIndexed { index, church ->
            // The first commit's featured-church row (RoleItemRenderer kind 1): number, title and
            // "choose a ministry role"; a tap chooses the church and loads its sites.
            val row = RoleItemRenderer(index, state, church, { key: Any? -> CardScreens.localize(key as String, locale) }, {
                chosen.value = church
                sites.value = emptyList()
                loadOrganizationSites(church.key)
            }, 1)
            @Suppress("UNCHECKED_CAST")
            (row as @Composable (Any?) -> Unit)(null)
        }
        if (state.churchDirectoryLoaded && state.featuredChurches.isEmpty()) {
            TextButton(onClick = { loadFeaturedChurches() }) { Text(CardScreens.localize("reloadChurches", locale)) }
        }
        val church = chosen.value
        if (church != null) {
            HorizontalDivider()
            Text(CardScreens.churchTitle(locale, church), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            SiteChoice(state, sites)
            Text(CardScreens.localize("chooseServiceRole", locale), style = MaterialTheme.typography.titleSmall)
            CHURCH_ROLES.forEachIndexed { index, option ->
                CardScreens.NumberedOptionRow(
                    String.format("%02d", index + 1),
                    CardScreens.roleTitle(locale, option, ""),
                    if (role.value == option) "✓" else "",
                ) { role.value = option }
            }
            CardScreens.ActionRow(locale, !state.busy, {
                applyToFeaturedChurch(
                    church.key,
                    role.value,
                    OrganizationRoleSetup(churchId = church.churchId, role = role.value, siteIds = sites.value),
                )
            }, { chosen.value = null })
        }
        HorizontalDivider()
        Text(CardScreens.localize("otherChurchTitle", locale), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(CardScreens.localize("otherChurchBody", locale), style = MaterialTheme.typography.bodyMedium)
        CardScreens.SelectedValueRow(locale, inviteCode.value, state.busy, { inviteCode.value = it }) {
            acceptChurchInvite(inviteCode.value)
        }
        ChurchMessage(state, true)
        HorizontalDivider()
        CardScreens.ChurchSetupSection(locale, CardScreens.localize("createAndEnter", locale), !state.busy) {
            createOrganizationChurch(it)
        }
        HorizontalDivider()
        TextButton(onClick = { signOut() }) { Text(CardScreens.localize("signOut", locale)) }
    }
}

/** Texts (zh-Hant, zh-Hans, en, id, ja) of the church group's message codes. */
internal val churchMessages: Map<String, List<String>> = mapOf(
    "invalid_invite_code" to listOf("此邀請碼無效。", "此邀请码无效。", "This invitation code is not valid.", "Kode undangan ini tidak berlaku.", "この招待コードは無効です。"),
    "role_setup_saved" to listOf("服事設定已儲存。", "服事设置已保存。", "Your role setup is saved.", "Pengaturan peran disimpan.", "役割の設定を保存しました。"),
    "membership_approved" to listOf("已核准申請。", "已核准申请。", "The application is approved.", "Permohonan disetujui.", "申請を承認しました。"),
    "church_created" to listOf("教會已建立。", "教会已建立。", "The church is created.", "Gereja telah dibuat.", "教会を作成しました。"),
)

/**
 * The view model's message in [state]'s locale: a code of the church group's; with [any], any
 * other code too (CardScreens.localizedMessage), as on the onboarding screen, where only church
 * steps run.
 */
@Composable
internal fun ChurchMessage(state: NativeUiState, any: Boolean) {
    val code = state.message ?: return
    val text = churchMessages[code]?.let { CardScreens.localize(state.locale, it[0], it[1], it[2], it[3], it[4]) }
        ?: (if (any) CardScreens.localizedMessage(code, state.locale) else return)
    Text(text, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
}

/** The notice an applicant sees while the application waits for a leader's approval. */
@Composable
internal fun PendingNotice(locale: AppLocale) {
    CardScreens.messageCard(CardScreens.localize("applicationPending", locale))
}

/** The sites of the chosen church as options to tap; [selected] holds the chosen site ids. */
@Composable
internal fun SiteChoice(state: NativeUiState, selected: MutableState<List<String>>) {
    if (state.organizationSetupLoading) {
        CircularProgressIndicator()
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (site in state.organizationSites) {
            val on = site.id in selected.value
            // Each site is the first commit's site option (ResultCard kind 1): its marker, name and location.
            val option = ResultCard(on, state.locale, site, site.location)
            androidx.compose.material3.OutlinedCard(
                onClick = { selected.value = if (on) selected.value - site.id else selected.value + site.id },
                modifier = Modifier.fillMaxWidth(),
            ) {
                @Suppress("UNCHECKED_CAST")
                (option as @Composable () -> Unit)()
            }
        }
    }
}

/**
 * The church part of the service section: the pending notice, or for a linked user the church
 * dashboard (how many applications wait, each with approve, loaded through [loadDashboard] when
 * the section opens) and the user's role setup; an unlinked user is asked to join with a code.
 */
@Composable
internal fun ServiceChurchPart(
    state: NativeUiState,
    loadDashboard: () -> Any?,
    approve: (Any?) -> Any?,
    saveRoleSetup: (Any?) -> Any?,
    acceptInvite: (Any?) -> Any?,
    openProfile: () -> Any?,
) {
    val locale = state.locale
    val linked = state.organizationStatus == "church_linked"
    LaunchedEffect(linked) {
        if (linked) loadDashboard()
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(CardScreens.localize("churchWork", locale), style = MaterialTheme.typography.titleLarge)
        ChurchMessage(state, false)
        when {
            linked -> {
                val applications = state.organizationApplications
                Text(
                    CardScreens.localize(
                        locale,
                        "待審核申請：${applications.size}",
                        "待审核申请：${applications.size}",
                        "Pending applications: ${applications.size}",
                        "Permohonan menunggu: ${applications.size}",
                        "承認待ちの申請：${applications.size}",
                    ),
                    style = MaterialTheme.typography.titleSmall,
                )
                for (application in applications) {
                    CardScreens.ApplicationCard(locale, application, state.busy) { approve(application.membershipId) }
                }
                val setup = state.organizationRoleSetup
                    ?: OrganizationRoleSetup(membershipId = state.organizationMembershipId, churchId = state.organizationChurchId, role = state.organizationRole)
                RoleSitesCard(
                    locale,
                    CardScreens.roleTitle(locale, setup.role.ifBlank { state.organizationRole }, state.organizationSiteName),
                    state.organizationSites,
                    setup,
                    true,
                    setup.role in listOf("lead_pastor", "pastor", "site_leader"),
                    !state.busy,
                    {},
                    { saveRoleSetup(it) },
                    {},
                )
                OutlinedButton(onClick = { openProfile() }) { Text(CardScreens.localizedTitle(locale)) }
            }
            state.organizationStatus == APPLICATION_PENDING -> PendingNotice(locale)
            else -> {
                Text(CardScreens.localize("churchRequiredForService", locale), style = MaterialTheme.typography.bodyMedium)
                val code = remember { mutableStateOf("") }
                CardScreens.SelectedValueRow(locale, code.value, state.busy, { code.value = it }) { acceptInvite(code.value) }
            }
        }
    }
}

/** The row of a numbered option: its number, its title and, under it, its subtitle; a tap calls [onClick]. */
@Composable
internal fun NumberedRow(number: String, title: String, subtitle: String, onClick: () -> Any?) {
    androidx.compose.material3.OutlinedCard(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(number, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                if (subtitle.isNotBlank()) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}

/** Two buttons: the primary one (apply, on while [enabled]) and back. */
@Composable
internal fun TwoActions(primary: String, secondary: String, enabled: Boolean, onPrimary: () -> Any?, onSecondary: () -> Any?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { onSecondary() }) { Text(secondary) }
        Button(onClick = { onPrimary() }, enabled = enabled, modifier = Modifier.weight(1f)) { Text(primary) }
    }
}

/**
 * The role setup of the user's membership: [title], the church's [sites] as chips (chosen ones
 * from [setup]), the group name and members, ministry areas, availability and expectations;
 * save (on while [enabled]) hands the edited setup to [onSave]. Site figures are a leader's
 * ([leader]) to edit. [expanded] shows the fields; [onToggle] and [onSkip] are the header's and
 * the skip button's.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun RoleSitesCard(
    locale: AppLocale,
    title: String,
    sites: List<*>,
    setup: app.model.OrganizationRoleSetup,
    expanded: Boolean,
    leader: Boolean,
    enabled: Boolean,
    onToggle: () -> Any?,
    onSave: (Any?) -> Any?,
    onSkip: () -> Any?,
) {
    val siteIds = androidx.compose.runtime.remember(setup) { androidx.compose.runtime.mutableStateOf(setup.siteIds.map { it.toString() }) }
    val groupName = androidx.compose.runtime.remember(setup) { TextValueProvider(setup, 0).invoke() as androidx.compose.runtime.MutableState<String> }
    val members = androidx.compose.runtime.remember(setup) { TextValueProvider(setup, 1).invoke() as androidx.compose.runtime.MutableState<String> }
    val areas = androidx.compose.runtime.remember(setup) { TextValueProvider(setup, 2).invoke() as androidx.compose.runtime.MutableState<String> }
    val availability = androidx.compose.runtime.remember(setup) { TextValueProvider(setup, 3).invoke() as androidx.compose.runtime.MutableState<String> }
    val expectations = androidx.compose.runtime.remember(setup) { TextValueProvider(setup, 4).invoke() as androidx.compose.runtime.MutableState<String> }
    androidx.compose.material3.ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            androidx.compose.material3.TextButton(onClick = { onToggle() }) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            }
            if (expanded) {
                androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (site in sites.filterIsInstance<app.model.OrganizationSiteOption>()) {
                        val on = site.id in siteIds.value
                        androidx.compose.material3.FilterChip(
                            selected = on,
                            onClick = { siteIds.value = if (on) siteIds.value - site.id else siteIds.value + site.id },
                            label = { Text(site.name) },
                            enabled = enabled,
                        )
                    }
                }
                CardScreens.formField(CardScreens.localize("groupName", locale), groupName.value) { groupName.value = it }
                CardScreens.formField(CardScreens.localize(locale, "小組成員（每行一位）", "小组成员（每行一位）", "Group members (one a line)", "Anggota kelompok (satu per baris)", "グループのメンバー（1行に1人）"), members.value) { members.value = it }
                CardScreens.formField(CardScreens.localize(locale, "服事領域", "服事领域", "Ministry areas", "Bidang pelayanan", "奉仕の分野"), areas.value) { areas.value = it }
                CardScreens.formField(CardScreens.localize(locale, "可服事時間", "可服事时间", "Availability", "Ketersediaan", "奉仕できる時間"), availability.value) { availability.value = it }
                CardScreens.formField(CardScreens.localize(locale, "期待", "期待", "Expectations", "Harapan", "期待"), expectations.value) { expectations.value = it }
                Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    androidx.compose.material3.TextButton(onClick = { onSkip() }) { Text(CardScreens.localize("skipSetup", locale)) }
                    androidx.compose.material3.Button(
                        onClick = {
                            onSave(
                                setup.copy(
                                    siteIds = siteIds.value,
                                    siteProfiles = if (leader) setup.siteProfiles else emptyList(),
                                    groupName = groupName.value.trim(),
                                    groupMembers = members.value.lines().map { it.trim() }.filter { it.isNotEmpty() },
                                    ministryAreas = areas.value.trim(),
                                    availability = availability.value.trim(),
                                    expectations = expectations.value.trim(),
                                ),
                            )
                        },
                        enabled = enabled,
                    ) { Text(CardScreens.localize("save", locale)) }
                }
            }
        }
    }
}

/**
 * The service section (home section 4; restarted by ScaffoldContent). Its slots, in the order
 * NavigationHost passes them: [header] to [listState] are the six work-card slots this section
 * shares with the other work-card sections (as the shell binds them: [header] drafts a card), drawn
 * by WorkCardSection with the church part above the cards, whose church profile button opens the
 * people section (home section 14, the church profile) through [onSearch]; [onDismiss] is the
 * shell's sign-in prompt (as the account section's guest page takes it), not used here. The church
 * part uses [onChange] (apply to a featured church: key, role, setup), [onConfirm] (load the
 * featured churches), [onSubmit] (load a church's sites), [placeholder] (join by invite code),
 * [label] (approve a membership by id), [onTap] (load the church dashboard), [iconSlot] (save
 * the role setup) and [onLongPress] (reload the session). Which slot is which is read from the
 * slots' shapes and the view model's church members; a guess where the shell's wiring is not
 * in the build.
 */
@Composable
@androidx.compose.runtime.NonSkippableComposable
fun ServiceChurchSection(
    state: app.model.NativeUiState,
    header: (Any?, Any?) -> Any?,
    onBack: () -> Any?,
    onRefresh: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    listState: (Any?, Any?, Any?, Any?) -> Any?,
    onDismiss: () -> Any?,
    onChange: (Any?, Any?, Any?) -> Any?,
    onConfirm: () -> Any?,
    onSubmit: (Any?) -> Any?,
    placeholder: (Any?) -> Any?,
    label: (Any?) -> Any?,
    onTap: () -> Any?,
    iconSlot: (Any?) -> Any?,
    onLongPress: () -> Any?,
) {
    // The service work cards (WorkCardSection over the six work-card slots, [header] the draft of
    // a card), with the church part above them.
    WorkCardSection(
        state, "service", { module, text -> header(module, text) }, { onBack() }, { onRefresh(it) }, { onSearch(it) },
        { onSelect(it) }, { kind, id, title, summary -> listState(kind, id, title, summary) },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            ServiceChurchPart(state, onTap, label, iconSlot, placeholder) { onSearch(app.model.ContentType.PEOPLE) }
        }
    }
}

/**
 * The people section (home section 14): the church profile, loaded through [onTap] when it opens:
 * its fields, edited by leaders in the church profile form (DonationFormScreen), whose save goes
 * to [subtitle]; share sends
 * the profile as text through the system chooser (ProfileShareAction). [header] to [listState]
 * are the six work-card slots of the section, drawn by WorkCardSection with the role cards below
 * the profile (the shell binds [header] to a card's draft), [iconSlot] the role setup's
 * save, [badge] and [config] the shell's (as in [ChurchScreen], a guess from the slots' shapes).
 */
@Composable
@androidx.compose.runtime.NonSkippableComposable
fun PeopleChurchProfile(
    state: app.model.NativeUiState,
    header: (Any?, Any?) -> Any?,
    onBack: () -> Any?,
    onRefresh: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    listState: (Any?, Any?, Any?, Any?) -> Any?,
    onTap: () -> Any?,
    iconSlot: (Any?) -> Any?,
    subtitle: (Any?) -> Any?,
    badge: (Any?) -> Any?,
    config: Any?,
) {
    val locale = state.locale
    val context = androidx.compose.ui.platform.LocalContext.current
    androidx.compose.runtime.LaunchedEffect(Unit) { onTap() }
    // The draft the church profile form edits, while it is open.
    val form = remember { mutableStateOf<Any?>(null) }
    val share = androidx.compose.runtime.remember(state) {
        ProfileShareAction({ _, _, title, text ->
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, title)
                .putExtra(android.content.Intent.EXTRA_TEXT, text)
            context.startActivity(
                android.content.Intent.createChooser(intent, CardScreens.localize("share", locale))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }, state, 1)
    }
    val profile = state.churchProfile
    if (form.value != null) {
        // The church profile form (DonationFormScreen), which scrolls itself, in the section's place:
        // cancel drops the draft, save hands it on.
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            val churchForm = DonationFormScreen(locale, form, { form.value = null }, state.churchProfileLoading, { saved: Any? ->
                subtitle(saved)
                form.value = null
            }, 0)
            @Suppress("UNCHECKED_CAST")
            (churchForm as @Composable () -> Unit)()
        }
        return
    }
    // The role work cards (WorkCardSection over the six work-card slots, as the service section
    // draws its own), with the church profile above them.
    WorkCardSection(
        state, "role", { module, text -> header(module, text) }, { onBack() }, { onRefresh(it) }, { onSearch(it) },
        { onSelect(it) }, { kind, id, title, summary -> listState(kind, id, title, summary) },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (profile == null) {
                if (state.churchProfileLoading) CircularProgressIndicator()
            } else {
                ProfileFields(locale, profile)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (profile.canEdit) {
                        OutlinedButton(onClick = { form.value = profile }, enabled = !state.churchProfileLoading) { Text(CardScreens.localize("editData", locale)) }
                    }
                    OutlinedButton(onClick = { share(profile) }) { Text(CardScreens.localize("share", locale)) }
                }
            }
        }
    }
}

/** A church profile's name and its filled fields (the donation ones only while financially visible). */
@Composable
internal fun ProfileFields(locale: AppLocale, profile: app.model.ChurchProfile) {
    Text(profile.churchName.ifBlank { CardScreens.localizedTitle(locale) }, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
    val fields = listOf(
        "composition" to profile.composition,
        "target_people" to profile.targetPeople,
        "introduction" to profile.introduction,
        "theology" to profile.theology,
        "goals" to profile.goals,
        "initiatives" to profile.initiatives,
    ) + if (profile.financialVisible) listOf("donation_scale" to profile.donationScale, "donation_sources" to profile.donationSources) else emptyList()
    for ((field, text) in fields.filter { it.second.isNotBlank() }) {
        Text(CardScreens.localizedLabel(field, locale), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text.trim(), style = MaterialTheme.typography.bodyMedium)
    }
}

/** The check drawn in a selected site option's round marker; nothing while not [selected]. */
@Composable
fun SelectedMarkerIcon(selected: Boolean) {
    if (selected) {
        androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.Icon(
                Icons.Filled.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}
