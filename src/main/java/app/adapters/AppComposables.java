package app.adapters;

/**
 * Adapters over the app's own idiomatic composables (CardScreens, Screens, ReaderComposables,
 * SurveyUi, ApiSession...) for lowered Kotlin callers, which cannot pass a Composer themselves:
 * one static method per composable, named like it, with the parameters in the order the call
 * sites pass them; the call site's changed mask passes through.
 */
public final class AppComposables {
    private AppComposables() {}

    /** CardScreens.messageCard(message); call sites pass (message, composer, changed). */
    public static void messageCard(String message, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.messageCard(message, composer, changed);
    }

    /** CardScreens.LocaleBlock(locale); call sites pass (changed, locale, composer). */
    public static void LocaleBlock(int changed, app.model.AppLocale locale, androidx.compose.runtime.Composer composer) {
        app.ui5.CardScreens.LocaleBlock(locale, composer, changed);
    }

    /** CardScreens.LocaleSection(locale); call sites pass (changed, locale, composer). */
    public static void LocaleSection(int changed, app.model.AppLocale locale, androidx.compose.runtime.Composer composer) {
        app.ui5.CardScreens.LocaleSection(locale, composer, changed);
    }

    /** CardScreens.header(); call sites pass (changed, composer). */
    public static void header(int changed, androidx.compose.runtime.Composer composer) {
        app.ui5.CardScreens.header(composer, changed);
    }

    /** SurveyUi.SurveyResults (JVM name resultsSection); call sites pass (locale, results, composer, changed). */
    public static void resultsSection(app.model.AppLocale locale, app.model.FormationResults results, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SurveyUi.resultsSection(locale, results, composer, changed);
    }

    /**
     * SurveyUi.BulletList (JVM name rangeRow); call sites pass (title, items, composer) with no mask,
     * so 0 is passed: the function compares its arguments itself.
     */
    @SuppressWarnings("unchecked")
    public static void rangeRow(String title, java.util.List items, androidx.compose.runtime.Composer composer) {
        app.ui5.SurveyUi.rangeRow(title, (java.util.List<String>) items, composer, 0);
    }

    /** ReaderComposables.VerseCard (JVM name renderVerses); call sites pass (state, verses, onAnnotation, onAskAi, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void renderVerses(app.model.NativeUiState state, java.util.List verses, kotlin.jvm.functions.Function3 onAnnotation, kotlin.jvm.functions.Function2 onAskAi, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.renderVerses(state, (java.util.List<app.model.ContentVerse>) verses, onAnnotation, onAskAi, composer, changed);
    }

    /** ReaderComposables.AudioPanel (JVM name renderAudioPlayer); call sites pass (state, audio, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void renderAudioPlayer(app.model.NativeUiState state, java.util.List audio, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.renderAudioPlayer(state, (java.util.List<app.model.ContentAudio>) audio, composer, changed);
    }

    /** ReaderComposables.SettingsPanel (JVM name renderUpdatePrompt) as ScreenRenderer calls it: (state, onRegister, onCheckForUpdate, composer, changed). */
    public static void render(app.model.NativeUiState state, kotlin.jvm.functions.Function0 onRegister, kotlin.jvm.functions.Function0 onCheckForUpdate, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.renderUpdatePrompt(state, onRegister, onCheckForUpdate, composer, changed);
    }

    /** ReaderComposables.LectureCard (JVM name annotationPanel); call sites pass (state, chapterReference, lectures, onAnnotation, onAskAi, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void annotationPanel(app.model.NativeUiState state, String chapterReference, java.util.List lectures, kotlin.jvm.functions.Function3 onAnnotation, kotlin.jvm.functions.Function2 onAskAi, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.annotationPanel(state, chapterReference, (java.util.List<app.model.ContentLecture>) lectures, onAnnotation, onAskAi, composer, changed);
    }

    /** ReaderComposables.LectureCard as SurveyContentLambda calls it (passageHeader): same arguments as annotationPanel. */
    public static void passageHeader(app.model.NativeUiState state, String chapterReference, java.util.List lectures, kotlin.jvm.functions.Function3 onAnnotation, kotlin.jvm.functions.Function2 onAskAi, androidx.compose.runtime.Composer composer, int changed) {
        annotationPanel(state, chapterReference, lectures, onAnnotation, onAskAi, composer, changed);
    }

    /**
     * ReaderComposables.VerseActions (JVM name continuousAnnotations); call sites pass (reference, text,
     * annotations, onAnnotation, onAskAi, composer, changed). A list that is not an ArrayList is copied.
     */
    public static void continuousAnnotations(String reference, String text, java.util.List annotations, kotlin.jvm.functions.Function3 onAnnotation, kotlin.jvm.functions.Function2 onAskAi, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.continuousAnnotations(reference, text, annotationList(annotations), onAnnotation, onAskAi, composer, changed);
    }

    /** ReaderComposables.VerseRow (JVM name verseAnnotations); same arguments as continuousAnnotations. */
    public static void verseAnnotations(String reference, String text, java.util.List annotations, kotlin.jvm.functions.Function3 onAnnotation, kotlin.jvm.functions.Function2 onAskAi, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.verseAnnotations(reference, text, annotationList(annotations), onAnnotation, onAskAi, composer, changed);
    }

    @SuppressWarnings("unchecked")
    private static java.util.ArrayList<app.model.ReadingAnnotation> annotationList(java.util.List annotations) {
        return annotations instanceof java.util.ArrayList ? (java.util.ArrayList<app.model.ReadingAnnotation>) annotations : new java.util.ArrayList<app.model.ReadingAnnotation>(annotations);
    }

    /**
     * ButtonContentLambda.renderContent() (a composable member extension on RowScope): the lambda's
     * invoke passes (content, scope, composer, changed); changed passes through.
     */
    public static void renderContent(app.ui5.ButtonContentLambda content,
            androidx.compose.foundation.layout.RowScope scope, androidx.compose.runtime.Composer composer, int changed) {
        content.renderContent(scope, composer, changed);
    }

    /** CardScreens.localeBanner(locale); call sites pass (changed, locale, composer). */
    public static void localeBanner(int changed, app.model.AppLocale locale, androidx.compose.runtime.Composer composer) {
        app.ui5.CardScreens.localeBanner(locale, composer, changed);
    }

    /**
     * ReaderComposables.ChipButton(modifier, selected, label, icon, onClick) (a tab of the reader's
     * scripture/lectures row); call sites pass (modifier, selected, label, icon, onClick, composer, changed).
     */
    @SuppressWarnings("unchecked")
    public static void ChipButton(androidx.compose.ui.Modifier modifier, boolean selected, String label,
            androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.ChipButton(modifier, selected, label, icon, (kotlin.jvm.functions.Function0<kotlin.Unit>) onClick, composer, changed);
    }

    /** ui.Components.LocaleOption(locale, label, selectedOrdinal, onSelect); call sites pass (locale, label, selectedOrdinal, onSelect, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void LocaleOption(app.model.AppLocale locale, String label, int selectedOrdinal,
            kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer, int changed) {
        ui.Components.LocaleOption(locale, label, selectedOrdinal, (kotlin.jvm.functions.Function1<app.model.AppLocale, kotlin.Unit>) onSelect, composer, changed);
    }

    /**
     * ReaderHeader (ScreenContentLambdaParts.kt) as ScreenContentLambda's reader kind calls it:
     * (locale, verseCount, expanded, title, isScripture, versionName, onVersionClick, onToggle,
     * onAction, composer, changed).
     */
    public static void ReaderHeader(app.model.AppLocale locale, int verseCount, boolean expanded, String title,
            boolean isScripture, String versionName, kotlin.jvm.functions.Function0 onVersionClick,
            kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function1 onAction,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ScreenContentLambdaPartsKt.ReaderHeader(locale, verseCount, expanded, title, isScripture, versionName,
                onVersionClick, onToggle, onAction, composer, changed);
    }

    /**
     * CardScreens.showProfileSection(state, onSaveProfile, onChoosePhoto, onCheckForUpdate,
     * onOpenSection, onSignOut) as ContentLambda3 kind 0 restarts it: (state, ..., composer, changed).
     */
    public static void showProfileSection(app.model.NativeUiState state, kotlin.jvm.functions.Function4 onSaveProfile,
            kotlin.jvm.functions.Function0 onChoosePhoto, kotlin.jvm.functions.Function0 onCheckForUpdate,
            kotlin.jvm.functions.Function1 onOpenSection, kotlin.jvm.functions.Function0 onSignOut,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.showProfileSection(state, onSaveProfile, onChoosePhoto, onCheckForUpdate, onOpenSection,
                onSignOut, composer, changed);
    }

    /**
     * ReaderComposables.ChatConversation (JVM name renderMessageActions); call sites pass (state,
     * onSend, onDraftChange, onDeleteMessage, onImport, section, composer, changed).
     */
    public static void renderMessageActions(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onSend,
            kotlin.jvm.functions.Function1 onDraftChange, kotlin.jvm.functions.Function1 onDeleteMessage,
            kotlin.jvm.functions.Function0 onImport, app.model.ContentType section,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ReaderComposables.renderMessageActions(state, onSend, onDraftChange, onDeleteMessage, onImport, section,
                composer, changed);
    }

    /**
     * SurveyUi.QuestionEditor (a survey question's editor in the survey form); call sites pass
     * (locale, question, questions, onChange, onRemove, onMove, composer, changed).
     */
    @SuppressWarnings("unchecked")
    public static void QuestionEditor(app.model.AppLocale locale, app.model.FormationQuestion question,
            java.util.List questions, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onRemove,
            kotlin.jvm.functions.Function1 onMove, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SurveyUi.QuestionEditor(locale, question, (java.util.List<app.model.FormationQuestion>) questions,
                onChange, onRemove, onMove, composer, changed);
    }

    /** CardScreens.showFooterNote(footer); call sites pass (footer, composer, changed). */
    public static void showFooterNote(String footer, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.showFooterNote(footer, composer, changed);
    }

    /**
     * CardScreens.showBookItem(locale, title, subtitle, progress, onClick, onProgressChange); call
     * sites pass (..., composer, changed).
     */
    public static void showBookItem(app.model.AppLocale locale, String title, String subtitle, float progress,
            kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onProgressChange,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.showBookItem(locale, title, subtitle, progress, onClick, onProgressChange, composer, changed);
    }

    /** OptionLabelLambda.Label() (a composable member): the lambda's invoke passes (label, composer, changed). */
    public static void optionLabel(app.ui5.OptionLabelLambda label, androidx.compose.runtime.Composer composer,
            int changed) {
        label.Label(composer, changed);
    }

    // ---- WORK and RT: work cards and roundtables ----

    /**
     * CardScreens.WorkCardRow; SelectableItemContent passes (modifier, locale, card, isEditing,
     * isCurrent, onEdit, onOpen, onCancel, onSave, onDiscard, onAskAssistant, onTaskChange, enabled,
     * statuses, composer, changed, defaults). A null modifier is the default one; the row's own
     * parameters are laid out unlike the call site's mask, so 0 is passed (all compared).
     */
    @SuppressWarnings("unchecked")
    public static void WorkCardRow(androidx.compose.ui.Modifier modifier, app.model.AppLocale locale, app.model.WorkCard card,
            boolean isEditing, boolean isCurrent, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onOpen,
            kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function0 onDiscard,
            kotlin.jvm.functions.Function0 onAskAssistant, kotlin.jvm.functions.Function2 onTaskChange, boolean enabled,
            java.util.List statuses, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui5.CardScreens.WorkCardRow(modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, locale, card, isEditing,
                isCurrent, onEdit, onOpen, onCancel, onSave, onDiscard, onAskAssistant, onTaskChange, enabled,
                (java.util.List<String>) statuses, composer, 0, 0);
    }

    /** CardScreens.CardScreen; ContentLambda2 passes (state, its 15 slots, composer, changed): 16 parameters take two masks. */
    public static void CardScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSave,
            kotlin.jvm.functions.Function1 onOpenSection, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onMessage,
            kotlin.jvm.functions.Function1 onAddSchedule, kotlin.jvm.functions.Function3 onSearch, kotlin.jvm.functions.Function0 onClearMessage,
            kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onOpenNote, kotlin.jvm.functions.Function2 onDraft,
            kotlin.jvm.functions.Function1 onOpenDocument, kotlin.jvm.functions.Function1 onOpenRoundtable,
            kotlin.jvm.functions.Function4 onAskAssistant, kotlin.jvm.functions.Function1 onOpenFormation,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.CardScreen(state, onRefresh, onSave, onOpenSection, onBack, onMessage, onAddSchedule, onSearch, onClearMessage,
                onShare, onOpenNote, onDraft, onOpenDocument, onOpenRoundtable, onAskAssistant, onOpenFormation, composer, changed, 0);
    }

    /** CardScreens.cardEditorScreen (home section 6) with NavigationHost's arguments: the same slots as CardScreen. */
    public static void cardEditorScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSave,
            kotlin.jvm.functions.Function1 onOpenSection, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onMessage,
            kotlin.jvm.functions.Function1 onAddSchedule, kotlin.jvm.functions.Function3 onSearch, kotlin.jvm.functions.Function0 onClearMessage,
            kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onOpenNote, kotlin.jvm.functions.Function2 onDraft,
            kotlin.jvm.functions.Function1 onOpenDocument, kotlin.jvm.functions.Function1 onOpenRoundtable,
            kotlin.jvm.functions.Function4 onAskAssistant, kotlin.jvm.functions.Function1 onOpenFormation,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.cardEditorScreen(state, onRefresh, onSave, onOpenSection, onBack, onMessage, onAddSchedule, onSearch, onClearMessage,
                onShare, onOpenNote, onDraft, onOpenDocument, onOpenRoundtable, onAskAssistant, onOpenFormation, composer, changed, 0);
    }

    /** CardScreens.renderTaskCard; ScreenRenderer passes its 17 captures, the column scope, composer and changed: 18 parameters take two masks. */
    @SuppressWarnings("unchecked")
    public static void renderTaskCard(boolean isEnabled, androidx.compose.foundation.ScrollState scrollState, boolean isVisible,
            kotlin.jvm.functions.Function1 onSelect, app.model.AppLocale locale, boolean isLoading, androidx.compose.runtime.MutableState card,
            app.model.WorkCard original, android.content.Context context, kotlin.jvm.functions.Function0 onBack, java.util.List items,
            kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onChange,
            kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function0 onReject, kotlin.jvm.functions.Function2 content,
            androidx.compose.foundation.layout.ColumnScope scope, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.renderTaskCard(isEnabled, scrollState, isVisible, onSelect, locale, isLoading,
                (androidx.compose.runtime.MutableState<app.model.WorkCard>) card, original, context, onBack, items, onRetry, onDismiss, onChange,
                onAccept, onReject, content, scope, composer, changed, 0);
    }

    /** ApiSession.collectionCard as LibraryCollectionFlow calls it: (kicker, title, subtitle, accent, onClick, composer, changed). */
    public static void collectionCard(String kicker, String title, String subtitle, long accent, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ApiSession.collectionCard(kicker, title, subtitle, accent, onClick, composer, changed);
    }

    /** ChurchScreenKt.RoleSitesCard (CardScreens.renderRoleSites' body); the caller's changed mask passes through. */
    public static void RoleSitesCard(app.model.AppLocale locale, String title, java.util.List<?> sites,
            app.model.OrganizationRoleSetup setup, boolean expanded, boolean leader, boolean enabled,
            kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function0 onSkip,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ChurchScreenKt.RoleSitesCard(locale, title, sites, setup, expanded, leader, enabled, onToggle, onSave, onSkip, composer, changed);
    }

    /** ChurchScreenKt.ServiceChurchSection (CardScreens.ChurchScreen's body); the caller's changed mask passes through. */
    public static void ServiceChurchSection(app.model.NativeUiState state, kotlin.jvm.functions.Function2 header,
            kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSearch,
            kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function4 listState, kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function3 onChange, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onSubmit,
            kotlin.jvm.functions.Function1 placeholder, kotlin.jvm.functions.Function1 label, kotlin.jvm.functions.Function0 onTap,
            kotlin.jvm.functions.Function1 iconSlot, kotlin.jvm.functions.Function0 onLongPress,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ChurchScreenKt.ServiceChurchSection(state, header, onBack, onRefresh, onSearch, onSelect, listState, onDismiss,
                onChange, onConfirm, onSubmit, placeholder, label, onTap, iconSlot, onLongPress, composer, changed, 0);
    }

    /** ChurchScreenKt.PeopleChurchProfile (CardScreens.ChurchProfileScreen's body); the caller's changed mask passes through. */
    public static void PeopleChurchProfile(app.model.NativeUiState state, kotlin.jvm.functions.Function2 header,
            kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSearch,
            kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function4 listState, kotlin.jvm.functions.Function0 onTap,
            kotlin.jvm.functions.Function1 iconSlot, kotlin.jvm.functions.Function1 subtitle, kotlin.jvm.functions.Function1 badge,
            Object config, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ChurchScreenKt.PeopleChurchProfile(state, header, onBack, onRefresh, onSearch, onSelect, listState, onTap,
                iconSlot, subtitle, badge, config, composer, changed, 0);
    }

    /**
     * The top-level churchScreen (NavScreenContent's ONBOARDING destination); call sites pass
     * (state, loadFeaturedChurches, loadOrganizationSites, applyToFeaturedChurch,
     * createOrganizationChurch, acceptChurchInvite, signOut, composer, changed).
     */
    public static void churchScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function0 loadFeaturedChurches,
            kotlin.jvm.functions.Function1 loadOrganizationSites, kotlin.jvm.functions.Function3 applyToFeaturedChurch,
            kotlin.jvm.functions.Function1 createOrganizationChurch, kotlin.jvm.functions.Function1 acceptChurchInvite,
            kotlin.jvm.functions.Function0 signOut, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ChurchScreenKt.churchScreen(state, loadFeaturedChurches, loadOrganizationSites, applyToFeaturedChurch,
                createOrganizationChurch, acceptChurchInvite, signOut, composer, changed);
    }

    /** CardScreens.NumberedOptionRow(number, title, subtitle, onClick); call sites pass (..., composer, changed). */
    public static void NumberedOptionRow(String number, String title, String subtitle, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.NumberedOptionRow(number, title, subtitle, onClick, composer, changed);
    }
    /** SurveyUi.SurveyHub from a lowered caller that passes one changed mask (20 parameters and the object need three: the others are 0); the three self-assessment callbacks take their defaults (mask bits 17-19). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void SurveyHub(app.model.NativeUiState state, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onPrepare, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onOpenToken, kotlin.jvm.functions.Function0 onDismissSurvey, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function1 onPublish, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function3 onSubmit, kotlin.jvm.functions.Function2 onConsent, kotlin.jvm.functions.Function3 onShareAssessment, kotlin.jvm.functions.Function1 onResults, kotlin.jvm.functions.Function1 onAnalyze, kotlin.jvm.functions.Function2 onRemind, kotlin.jvm.functions.Function4 onApply, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SurveyUi.SurveyHub(state, onBack, onRefresh, onPrepare, onOpen, onOpenToken, onDismissSurvey, onSave, onPublish, onClose, onSubmit, onConsent, onShareAssessment, onResults, onAnalyze, onRemind, onApply, null, null, null, composer, changed, 0, 0, (1 << 17) | (1 << 18) | (1 << 19));
    }

    /** The sign-in screen (AuthRouteContent); call sites pass (state, eleven callbacks, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void authScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onSetLocale,
            kotlin.jvm.functions.Function1 onSetTheme, kotlin.jvm.functions.Function1 onSetAuthMode,
            kotlin.jvm.functions.Function0 onClearMessage, kotlin.jvm.functions.Function2 onSignIn,
            kotlin.jvm.functions.Function0 onNavigate, kotlin.jvm.functions.Function2 onRequestPasswordReset,
            kotlin.jvm.functions.Function0 onEnterGuestMode, kotlin.jvm.functions.Function1 onRegister,
            kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.AuthScreenKt.authScreen(state, onSetLocale, onSetTheme, onSetAuthMode, onClearMessage, onSignIn,
                onNavigate, onRequestPasswordReset, onEnterGuestMode, onRegister, onBack, composer, changed, 0);
    }

    /** ProfileCardContent.Content(scope, composer, changed), the profile card as a lowered content lambda. */
    public static Object profileCard(app.ui5.ProfileCardContent content, Object scope,
            androidx.compose.runtime.Composer composer, int changed) {
        return content.Content(scope, composer, changed, composer, changed & 1);
    }

    /** SettingsSectionHeaderBuilder.Label(), the settings card button's label as a lowered content lambda. */
    public static Object settingsButtonLabel(app.ui5.SettingsSectionHeaderBuilder label,
            androidx.compose.runtime.Composer composer, int changed) {
        label.Label(composer, changed & 1);
        return kotlin.Unit.INSTANCE;
    }

    /** MembershipCodeContent.Body(), the paywall's membership-code card as a lowered content lambda. */
    public static Object membershipCodeCard(app.ui5.MembershipCodeContent card,
            androidx.compose.runtime.Composer composer, int changed) {
        card.Body(composer, changed & 1);
        return kotlin.Unit.INSTANCE;
    }

    /** Screens.languageSelector(locale, onLocaleChange); call sites pass (locale, onLocaleChange, composer, changed). */
    public static void languageSelector(app.model.AppLocale locale, kotlin.jvm.functions.Function1 onLocaleChange,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.Screens.languageSelector(locale, onLocaleChange, composer, changed);
    }

    /** SettingsScreenKt.SettingsSection (CardScreens.showSettingsScreen's body); the caller's changed mask passes through. */
    public static void SettingsSection(app.model.NativeUiState state, app.billing3.BillingUiState billing,
            kotlin.jvm.functions.Function1 onLocaleChange, kotlin.jvm.functions.Function1 onThemeChange,
            kotlin.jvm.functions.Function1 onReadingModeChange, kotlin.jvm.functions.Function1 onPlanSelect,
            kotlin.jvm.functions.Function1 onRedeemCode, kotlin.jvm.functions.Function0 onCheckForUpdate,
            kotlin.jvm.functions.Function1 onAccountChange, kotlin.jvm.functions.Function2 onAssistantPosition,
            kotlin.jvm.functions.Function0 onLoadMembership, kotlin.jvm.functions.Function0 onSignOut,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SettingsScreenKt.SettingsSection(state, billing, onLocaleChange, onThemeChange, onReadingModeChange,
                onPlanSelect, onRedeemCode, onCheckForUpdate, onAccountChange, onAssistantPosition, onLoadMembership,
                onSignOut, composer, changed, 0);
    }

    /** CardScreens.card27Screens2 (ScreenContent5): 101 parameters need eleven changed masks; the call site passes one, the rest are 0. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void card27Screens2(app.model.NativeUiState navigator, app.billing3.BillingUiState stateHolder, kotlin.jvm.functions.Function1 onPrimary, kotlin.jvm.functions.Function1 onSecondary, kotlin.jvm.functions.Function1 onTertiary, kotlin.jvm.functions.Function1 onQuaternary, kotlin.jvm.functions.Function1 onQuinary, kotlin.jvm.functions.Function1 onSenary, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function2 onContent, kotlin.jvm.functions.Function4 sizeModifier, kotlin.jvm.functions.Function0 onHeader, kotlin.jvm.functions.Function1 headerPrimary, kotlin.jvm.functions.Function1 headerSecondary, kotlin.jvm.functions.Function2 footerContent, kotlin.jvm.functions.Function1 footerPrimary, kotlin.jvm.functions.Function0 footerAction, kotlin.jvm.functions.Function2 detailContent, kotlin.jvm.functions.Function2 detailFooter, kotlin.jvm.functions.Function5 sideEffect, kotlin.jvm.functions.Function1 sideLabel, kotlin.jvm.functions.Function0 sideAction, kotlin.jvm.functions.Function5 sideEffectTwo, kotlin.jvm.functions.Function2 sideContent, kotlin.jvm.functions.Function0 sideAction2, kotlin.jvm.functions.Function1 cardPrimary, kotlin.jvm.functions.Function1 cardSecondary, kotlin.jvm.functions.Function1 cardTertiary, kotlin.jvm.functions.Function1 cardQuaternary, kotlin.jvm.functions.Function1 cardQuinary, kotlin.jvm.functions.Function1 cardSenary, kotlin.jvm.functions.Function1 cardSeptenary, kotlin.jvm.functions.Function1 cardOctonary, kotlin.jvm.functions.Function0 cardAction, kotlin.jvm.functions.Function1 rowPrimary, kotlin.jvm.functions.Function1 rowSecondary, kotlin.jvm.functions.Function3 listContent, kotlin.jvm.functions.Function0 listAction, kotlin.jvm.functions.Function0 listFooter, kotlin.jvm.functions.Function1 menuPrimary, kotlin.jvm.functions.Function1 menuSecondary, kotlin.jvm.functions.Function2 menuContent, kotlin.jvm.functions.Function1 menuTertiary, kotlin.jvm.functions.Function1 menuQuaternary, kotlin.jvm.functions.Function0 menuAction, kotlin.jvm.functions.Function1 chipPrimary, kotlin.jvm.functions.Function0 chipAction, kotlin.jvm.functions.Function3 chipContent, kotlin.jvm.functions.Function1 tabPrimary, kotlin.jvm.functions.Function0 tabAction, kotlin.jvm.functions.Function1 tabSecondary, kotlin.jvm.functions.Function1 tabTertiary, kotlin.jvm.functions.Function1 tabQuaternary, kotlin.jvm.functions.Function1 tabQuinary, kotlin.jvm.functions.Function0 tabAction2, kotlin.jvm.functions.Function2 tabContent, kotlin.jvm.functions.Function0 tabFooter, kotlin.jvm.functions.Function3 dialogContent, kotlin.jvm.functions.Function1 dialogPrimary, kotlin.jvm.functions.Function1 dialogSecondary, kotlin.jvm.functions.Function1 dialogTertiary, kotlin.jvm.functions.Function0 dialogAction, kotlin.jvm.functions.Function1 dialogLabel, kotlin.jvm.functions.Function1 dialogHint, kotlin.jvm.functions.Function1 dialogPlaceholder, app.ui5.FormationSurveyActions dialogState, kotlin.jvm.functions.Function3 sheetContent, kotlin.jvm.functions.Function1 sheetPrimary, kotlin.jvm.functions.Function1 sheetSecondary, kotlin.jvm.functions.Function2 sheetContent2, kotlin.jvm.functions.Function3 sheetContent3, kotlin.jvm.functions.Function1 sheetPrimary2, kotlin.jvm.functions.Function1 sheetSecondary2, kotlin.jvm.functions.Function0 sheetAction, kotlin.jvm.functions.Function1 barPrimary, kotlin.jvm.functions.Function1 barSecondary, kotlin.jvm.functions.Function1 barTertiary, kotlin.jvm.functions.Function3 barContent, kotlin.jvm.functions.Function1 barPrimary2, kotlin.jvm.functions.Function1 barSecondary2, kotlin.jvm.functions.Function1 barTertiary2, kotlin.jvm.functions.Function2 fabContent, kotlin.jvm.functions.Function2 fabAction, kotlin.jvm.functions.Function1 fabPrimary, kotlin.jvm.functions.Function4 fabModifier, kotlin.jvm.functions.Function1 fabSecondary, kotlin.jvm.functions.Function1 fabTertiary, kotlin.jvm.functions.Function1 fabQuaternary, kotlin.jvm.functions.Function1 fabQuinary, kotlin.jvm.functions.Function0 fabAction2, kotlin.jvm.functions.Function1 snackContent, kotlin.jvm.functions.Function4 snackModifier, kotlin.jvm.functions.Function0 snackAction, kotlin.jvm.functions.Function1 snackPrimary, kotlin.jvm.functions.Function0 snackAction2, kotlin.jvm.functions.Function0 snackAction3, kotlin.jvm.functions.Function0 snackAction4, kotlin.jvm.functions.Function1 snackLabel, kotlin.jvm.functions.Function2 snackContent2, kotlin.jvm.functions.Function0 snackAction5, kotlin.jvm.functions.Function0 snackAction6, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.card27Screens2(navigator, stateHolder, onPrimary, onSecondary, onTertiary, onQuaternary, onQuinary, onSenary, onAction, onContent, sizeModifier, onHeader, headerPrimary, headerSecondary, footerContent, footerPrimary, footerAction, detailContent, detailFooter, sideEffect, sideLabel, sideAction, sideEffectTwo, sideContent, sideAction2, cardPrimary, cardSecondary, cardTertiary, cardQuaternary, cardQuinary, cardSenary, cardSeptenary, cardOctonary, cardAction, rowPrimary, rowSecondary, listContent, listAction, listFooter, menuPrimary, menuSecondary, menuContent, menuTertiary, menuQuaternary, menuAction, chipPrimary, chipAction, chipContent, tabPrimary, tabAction, tabSecondary, tabTertiary, tabQuaternary, tabQuinary, tabAction2, tabContent, tabFooter, dialogContent, dialogPrimary, dialogSecondary, dialogTertiary, dialogAction, dialogLabel, dialogHint, dialogPlaceholder, dialogState, sheetContent, sheetPrimary, sheetSecondary, sheetContent2, sheetContent3, sheetPrimary2, sheetSecondary2, sheetAction, barPrimary, barSecondary, barTertiary, barContent, barPrimary2, barSecondary2, barTertiary2, fabContent, fabAction, fabPrimary, fabModifier, fabSecondary, fabTertiary, fabQuaternary, fabQuinary, fabAction2, snackContent, snackModifier, snackAction, snackPrimary, snackAction2, snackAction3, snackAction4, snackLabel, snackContent2, snackAction5, snackAction6, composer, changed, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /** The e-mail verification screen (NavScreenContent's screen 0); the caller's changed mask passes through. */
    public static void verifyEmailScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onSetLocale,
            kotlin.jvm.functions.Function0 onResend, kotlin.jvm.functions.Function0 onCheck,
            kotlin.jvm.functions.Function0 onCancel, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.VerifyEmailScreenKt.verifyEmailScreen(state, onSetLocale, onResend, onCheck, onCancel, composer, changed);
    }

    /**
     * CardScreens.churchScreen, the account page AccountChooserContent's kind 0 re-enters (not the
     * top-level churchScreen: its fourth parameter is a two-argument callback, the account adding).
     */
    public static void churchScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function0 onAddGoogleAccount,
            kotlin.jvm.functions.Function1 onSwitchAccount, kotlin.jvm.functions.Function2 onAddAccount,
            kotlin.jvm.functions.Function1 onSetLocale, kotlin.jvm.functions.Function1 onSetTheme,
            kotlin.jvm.functions.Function0 onSignOut, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.churchScreen(state, onAddGoogleAccount, onSwitchAccount, onAddAccount, onSetLocale, onSetTheme,
                onSignOut, composer, changed);
    }

    /** CardScreens.formScreen (AccountChooserContent's kind 3); the caller's changed mask passes through. */
    public static void formScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function2 onAddAccount,
            kotlin.jvm.functions.Function0 onSignOut, kotlin.jvm.functions.Function1 onSwitchAccount,
            kotlin.jvm.functions.Function1 onSetLocale, kotlin.jvm.functions.Function1 onSetTheme,
            kotlin.jvm.functions.Function4 onSaveProfile, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.formScreen(state, onAddAccount, onSignOut, onSwitchAccount, onSetLocale, onSetTheme,
                onSaveProfile, composer, changed);
    }

    /** CardScreens.detailScreen (AccountChooserContent's kind 4); the caller's changed mask passes through. */
    public static void detailScreen(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onSwitchAccount,
            kotlin.jvm.functions.Function1 onSetLocale, kotlin.jvm.functions.Function0 onSignOut,
            kotlin.jvm.functions.Function2 onAddAccount, kotlin.jvm.functions.Function0 onAddGoogleAccount,
            kotlin.jvm.functions.Function4 onSaveProfile, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.detailScreen(state, onSwitchAccount, onSetLocale, onSignOut, onAddAccount, onAddGoogleAccount,
                onSaveProfile, composer, changed);
    }

    /** CardScreens.errorBanner(message) from a lowered Kotlin caller. */
    public static void errorBanner(String message, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.errorBanner(message, composer, changed);
    }

    /** The account chooser's card body for one saved account (AccountCardContent). */
    public static void deviceAccountCard(app.model.DeviceAccount account, app.model.NativeUiState state,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.AccountScreensKt.DeviceAccountCard(account, state, composer, changed);
    }

    /** The account button's icon: the signed-in user's initial (AccountIconContent). */
    public static void accountInitial(app.model.NativeUiState state, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.AccountScreensKt.AccountInitial(state, composer, changed);
    }

    /** ClassroomScreenKt.TelradorClassroom (CardScreens.ClassroomScreen's body): 17 parameters take two masks; the caller's passes through. */
    public static void TelradorClassroom(app.model.NativeUiState state, kotlin.jvm.functions.Function3 onBind,
            kotlin.jvm.functions.Function1 onSaveStudent, kotlin.jvm.functions.Function1 onInferProfile,
            kotlin.jvm.functions.Function2 onLoadAttendance, kotlin.jvm.functions.Function3 onSaveAttendance,
            kotlin.jvm.functions.Function1 onAskAboutStudent, kotlin.jvm.functions.Function1 onCreateAssignment,
            kotlin.jvm.functions.Function0 onReset, kotlin.jvm.functions.Function1 onOpenAssignment,
            kotlin.jvm.functions.Function1 onAskAboutAssignment, kotlin.jvm.functions.Function3 onSaveFeedback,
            kotlin.jvm.functions.Function1 onWrite, kotlin.jvm.functions.Function1 onPickFile, kotlin.jvm.functions.Function1 onGradeWithAi,
            kotlin.jvm.functions.Function2 onAskAboutSubmission, kotlin.jvm.functions.Function1 onOpenPassage,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ClassroomScreenKt.TelradorClassroom(state, onBind, onSaveStudent, onInferProfile, onLoadAttendance, onSaveAttendance,
                onAskAboutStudent, onCreateAssignment, onReset, onOpenAssignment, onAskAboutAssignment, onSaveFeedback, onWrite, onPickFile,
                onGradeWithAi, onAskAboutSubmission, onOpenPassage, composer, changed, 0);
    }

    /** ClassroomScreenKt.TelradorAssignment (CardScreens.showFeedbackScreen's body); the caller's changed mask passes through. */
    public static void TelradorAssignment(app.model.NativeUiState state, app.model.TelradorAssignmentDetail detail,
            kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function1 onOpenPassage,
            kotlin.jvm.functions.Function1 onAskAboutAssignment, kotlin.jvm.functions.Function3 onSaveFeedback,
            kotlin.jvm.functions.Function1 onWrite, kotlin.jvm.functions.Function1 onPickFile,
            kotlin.jvm.functions.Function2 onAskAboutSubmission, kotlin.jvm.functions.Function1 onGradeWithAi,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ClassroomScreenKt.TelradorAssignment(state, detail, onClose, onOpenPassage, onAskAboutAssignment, onSaveFeedback, onWrite,
                onPickFile, onAskAboutSubmission, onGradeWithAi, composer, changed);
    }

    /** SurveyUi.toggle from a lowered Kotlin caller (ReminderSection's calendar row): (checked, onToggle, modifier, readOnly, colors, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void toggle(boolean checked, kotlin.jvm.functions.Function1 onToggle, androidx.compose.ui.Modifier modifier, boolean readOnly,
            androidx.compose.material3.SwitchColors colors, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SurveyUi.toggle(checked, onToggle, modifier, readOnly, colors, composer, changed);
    }

    /** Screens.eventCard from a lowered Kotlin caller (UiLambda): (locale, event, onEdit, onSave, onDelete, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void eventCard(app.model.AppLocale locale, app.model.ScheduleEvent event, kotlin.jvm.functions.Function0 onEdit,
            kotlin.jvm.functions.Function2 onSave, kotlin.jvm.functions.Function0 onDelete, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.Screens.eventCard(locale, event, onEdit, onSave, onDelete, composer, changed);
    }

    /** ScheduleEditorContent's chips and labels (PlanScreens.kt ScheduleEditorPiece): (strings, state, kind, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void ScheduleEditorPiece(kotlin.jvm.functions.Function1 strings, androidx.compose.runtime.MutableState state, int kind,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.PlanScreensKt.ScheduleEditorPiece(strings, state, kind, composer, changed);
    }

    /** A piece of the devotion plan form (DevotionFormPieces.kt DevotionPiece): its labels, chips, menu entries and summary. */
    @SuppressWarnings("unchecked")
    public static void DevotionPiece(int piece, app.model.NativeUiState settings, androidx.compose.runtime.MutableState form,
            kotlin.jvm.functions.Function1 strings, app.model.ContentBook book, java.util.List items,
            androidx.compose.runtime.MutableState menu, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.DevotionFormPiecesKt.DevotionPiece(piece, settings, form, strings, book, items, menu, composer, changed);
    }

    /** AccountContentLambda's composable invoke(scope) as the content of a lowered caller's layout. */
    public static void AccountContent(app.ui5.AccountContentLambda content, Object scope,
            androidx.compose.runtime.Composer composer, int changed) {
        content.invoke(scope, composer, changed);
    }

    /**
     * Runs a composable lambda of one parameter (a ComposableLambda, which reports arity 2, so a Kotlin
     * cast to a three-argument function type fails) with (scope, composer, changed).
     */
    @SuppressWarnings("unchecked")
    public static void invokeContent(Object content, Object scope, androidx.compose.runtime.Composer composer, int changed) {
        ((kotlin.jvm.functions.Function3<Object, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content).invoke(scope, composer, changed);
    }

    /** A chip of LazyRowContent's tag rows (LazyRowPieces.kt RowChip): (tag or null for "All", state, uiState). */
    public static void RowChip(String tag, androidx.compose.runtime.MutableState state, app.model.NativeUiState uiState,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.LazyRowPiecesKt.RowChip(tag, state, uiState, composer, changed);
    }

    /**
     * ReaderComposables.renderSidePanel (the assistant's side panel of the home shell); call sites
     * (HomeScreenContent) pass the twelve values, then (composer, changed, changed1, defaults).
     */
    @SuppressWarnings("unchecked")
    public static void renderSidePanel(app.model.NativeUiState state, String mode, kotlin.jvm.functions.Function1 onMode,
            kotlin.jvm.functions.Function1 onHeightFraction, kotlin.jvm.functions.Function2 onIconPosition,
            kotlin.jvm.functions.Function1 onDraftChange, kotlin.jvm.functions.Function1 onSend,
            kotlin.jvm.functions.Function1 onDeleteMessage, kotlin.jvm.functions.Function0 onImport,
            kotlin.jvm.functions.Function0 onGuest, androidx.compose.ui.Modifier modifier, boolean embedded,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        app.ui5.ReaderComposables.renderSidePanel(state, mode, onMode, onHeightFraction, onIconPosition, onDraftChange,
                onSend, onDeleteMessage, onImport, onGuest, modifier, embedded, composer, changed, changed1, defaults);
    }

    /** ShellComposables.ShellRail (the home sections as a navigation rail); call sites pass (scope, items, state, onSelect, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void shellRail(androidx.compose.foundation.layout.ColumnScope scope, java.util.List<?> items,
            app.model.NativeUiState state, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer,
            int changed) {
        app.ui5.ShellComposables.ShellRail(scope, items, state, onSelect, composer, changed);
    }

    /** ShellComposables.ShellTopBar (the home top bar); call sites pass the seven values, then (composer, changed). */
    @SuppressWarnings("unchecked")
    public static void shellTopBar(kotlin.jvm.functions.Function1 onSection, app.model.NativeUiState state,
            kotlin.jvm.functions.Function0 onBack, boolean isWide, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.material3.DrawerState drawerState, kotlin.jvm.functions.Function1 t,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ShellComposables.ShellTopBar(onSection, state, onBack, isWide, scope, drawerState, t, composer, changed);
    }

    /** The home screen (ShellComposables.kt HomeShell) over the four view models, the billing manager, the writing file's HTML and cloud export launchers, the notification permission's launcher, the backup and book-share choices and the Google sign-in. */
    public static void homeShell(app.account.AssistantViewModel assistant, app.chat.ReaderViewModel reader,
            app.writing.WritingViewModel writing, app.telrador.TelradorViewModel telrador,
            app.billing3.BillingManager billing, Object htmlExport, Object cloudExport, Object notificationPermission,
            church.jachin.app.DataChoices dataChoices, kotlin.jvm.functions.Function1 googleSignIn,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ShellComposablesKt.HomeShell(assistant, reader, writing, telrador, billing,
                (androidx.activity.result.ActivityResultLauncher) htmlExport, (androidx.activity.result.ActivityResultLauncher) cloudExport,
                (androidx.activity.result.ActivityResultLauncher) notificationPermission, dataChoices, googleSignIn, composer, changed, 0);
    }

    /** Draws one of {@link app.dialog.nav.LambdaDispatcher}'s text slots (its composable invoke()). */
    public static void lambdaDispatcher(app.dialog.nav.LambdaDispatcher dispatcher,
            androidx.compose.runtime.Composer composer, int changed) {
        dispatcher.content(composer, changed);
    }

    /** Draws one slot of {@link app.ui5.OnboardingItemContent} (its composable content). */
    public static void onboardingItem(app.ui5.OnboardingItemContent item, Object p1, Object p2, Object p3,
            androidx.compose.runtime.Composer composer, int changed) {
        item.content(p1, p2, p3, composer, changed);
    }

    /** The home guide's identity card ({@link app.ui5.OnboardingTextsKt#InfoCardContent}). */
    public static void infoCard(String title, String supporting, boolean linked, String status,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.OnboardingTextsKt.InfoCardContent(title, supporting, linked, status, onClick, composer, changed);
    }

    /** Draws {@link app.ui5.BannerContent} (the writing page's banner; its composable content). */
    public static void writingBanner(app.ui5.BannerContent banner, androidx.compose.runtime.Composer composer,
            int changed) {
        banner.content(composer, changed);
    }

    /** Draws {@link app.ui5.AttachedItemContent} (the writing page's @Jachin instruction card). */
    public static void writingCommandCard(app.ui5.AttachedItemContent card, androidx.compose.runtime.Composer composer,
            int changed) {
        card.content(composer, changed);
    }

    /** Draws {@link app.ui5.ItemContent3} (the writing page in its themed surface). */
    public static void writingPage(app.ui5.ItemContent3 page, androidx.compose.runtime.Composer composer, int changed) {
        page.page(composer, changed);
    }

    // ---- TOP: UiLambda's calls (a lowered Kotlin caller) ----

    /** UiLambda kind 0's overlay: {@link app.ui.content.ContentSlot#show} with (onDismiss, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void show(app.ui.content.ContentSlot slot, kotlin.jvm.functions.Function0 onDismiss,
            androidx.compose.runtime.Composer composer, int changed) {
        slot.show(onDismiss, composer, changed);
    }

    /** Screens.stateDialog (the verification reminder dialog): (state, strings, onConfirm, onCancel, onDismiss, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void stateDialog(app.model.NativeUiState state, kotlin.jvm.functions.Function1 strings,
            kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel,
            kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.Screens.stateDialog(state, strings, onConfirm, onCancel, onDismiss, composer, changed);
    }

    /** Screens.errorText(text); call sites pass (text, composer, changed). */
    public static void errorText(String text, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.Screens.errorText(text, composer, changed);
    }

    /** Screens.mainScreen (TopLevelNavHost): (activity, assistant, reader, telrador, writing, composer, changed). */
    public static void mainScreen(android.app.Activity activity, app.account.AssistantViewModel assistant,
            app.chat.ReaderViewModel reader, app.telrador.TelradorViewModel telrador, app.writing.WritingViewModel writing,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.Screens.mainScreen(activity, assistant, reader, telrador, writing, composer, changed);
    }

    /** Screens.importPreview: (state, preview, onToggle, onConfirm, onDismiss, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void importPreview(app.model.NativeUiState state, app.model.FileImportPreview preview,
            kotlin.jvm.functions.Function1 onToggle, kotlin.jvm.functions.Function0 onConfirm,
            kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.Screens.importPreview(state, preview, onToggle, onConfirm, onDismiss, composer, changed);
    }

    /** VerseRowContent's text: its composable Content() with the caller's composer. */
    public static void verseRowContent(app.ui.widgets.VerseRowContent content, androidx.compose.runtime.Composer composer, int changed) {
        content.Content(composer, changed);
    }

    /** ButtonLabel's label: its composable Content() with the caller's composer. */
    public static void buttonLabel(app.ui5.ButtonLabel label, androidx.compose.runtime.Composer composer, int changed) {
        label.Content(composer, changed);
    }

    /** AppearanceOptions' chips: its composable Content(scope) with the caller's composer. */
    public static void appearanceOptions(app.ui5.AppearanceOptions options, Object scope,
            androidx.compose.runtime.Composer composer, int changed) {
        options.Content(scope, composer, changed);
    }

    /**
     * CardScreens.ActivityFeed as ScreenRenderer kind 5 restarts it (the first commit's
     * CardScreens.StatePanel): (state, onPreference, onSection, composer, changed).
     */
    @SuppressWarnings("unchecked")
    public static void ActivityFeed(app.model.NativeUiState state, kotlin.jvm.functions.Function1 onPreference,
            kotlin.jvm.functions.Function1 onSection, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.ActivityFeed(state, onPreference, onSection, composer, changed);
    }

    /** CardScreens.NotebookEntry (locale, note, onClick, composer, changed): ScreenRenderer kind 10. */
    public static void NotebookEntry(app.model.AppLocale locale, app.model.NotebookNote note,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.NotebookEntry(locale, note, onClick, composer, changed);
    }

    /**
     * CardScreens.formField (label, value, onValueChange, composer, changed) as ScreenRenderer kind 12
     * restarts it (the first commit's CardScreens.TextEntry).
     */
    @SuppressWarnings("unchecked")
    public static void formField(String label, String value, kotlin.jvm.functions.Function1 onValueChange,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.formField(label, value, onValueChange, composer, changed);
    }

    /** CardScreens.TopicRow (locale, topic, onClick, composer, changed): ScreenRenderer kind 13. */
    public static void TopicRow(app.model.AppLocale locale, app.model.RoundtableTopic topic,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.CardScreens.TopicRow(locale, topic, onClick, composer, changed);
    }

    /**
     * The attendance section (ComposeBlockParts' AttendanceSection: state, onLoad, onSave) as
     * ScreenRenderer's default kind restarts it (the first commit's CardScreens.ScreenBody).
     */
    @SuppressWarnings("unchecked")
    public static void AttendanceSection(app.model.NativeUiState state, kotlin.jvm.functions.Function2 onLoad,
            kotlin.jvm.functions.Function3 onSave, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.ComposeBlockPartsKt.AttendanceSection(state, onLoad, onSave, composer, changed);
    }

    /** SurveyUi.entryCard (the first commit's FormationScreens.entryCard) for app.ui.ComposeLambda kind 2. */
    @SuppressWarnings("unchecked")
    public static void entryCard(app.model.FormationQuestion entry, int number, boolean flag, String label, boolean otherFlag,
            String detail, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SurveyUi.entryCard(entry, number, flag, label, otherFlag, detail, onClick, onDismiss, callback, composer, changed);
    }
}
