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
    /** SurveyUi.SurveyHub from a lowered caller that passes one changed mask (17 parameters need two: the second is 0). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void SurveyHub(app.model.NativeUiState state, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onPrepare, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onOpenToken, kotlin.jvm.functions.Function0 onDismissSurvey, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function1 onPublish, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function3 onSubmit, kotlin.jvm.functions.Function2 onConsent, kotlin.jvm.functions.Function3 onShareAssessment, kotlin.jvm.functions.Function1 onResults, kotlin.jvm.functions.Function1 onAnalyze, kotlin.jvm.functions.Function2 onRemind, kotlin.jvm.functions.Function4 onApply, androidx.compose.runtime.Composer composer, int changed) {
        app.ui5.SurveyUi.SurveyHub(state, onBack, onRefresh, onPrepare, onOpen, onOpenToken, onDismissSurvey, onSave, onPublish, onClose, onSubmit, onConsent, onShareAssessment, onResults, onAnalyze, onRemind, onApply, composer, changed, 0);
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
}
