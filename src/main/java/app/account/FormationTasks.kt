package app.account

import app.model.FormationSurvey
import app.model.NativeUiState
import app.model.SelfAssessmentQuestion

/**
 * The formation bodies the view model starts with formationLoading (or, for the self-assessment,
 * selfAssessmentLoading) set; each clears it again, and a failure shows the error and leaves the
 * rest as it was. The merged task classes run them too: prepareSurvey as CoroutineTask case 7,
 * submitSelfAssessment as CoroutineTask case 9, shareAssessment as k0_2.updateAssessmentState and
 * applySurvey as m0 branch 5.
 */
internal object FormationTasks {

    /** The surveys the user leads or may answer, and the reminders to answer them. */
    suspend fun loadInbox(viewModel: AssistantViewModel) = run(viewModel) {
        val inbox = viewModel.apiHolder.api.fetchFormationInbox()
        viewModel.updateState { it.copy(formationSurveys = inbox.surveys, formationReminders = inbox.reminders, formationLoading = false) }
    }

    /**
     * A new, unsaved survey of [kind] from the template's questions, addressed to the user's
     * church, site or group. [state] is the state from before the call.
     */
    suspend fun prepareSurvey(viewModel: AssistantViewModel, kind: String, state: NativeUiState) = run(viewModel) {
        val questions = viewModel.apiHolder.api.fetchQuestionTemplates(kind, state.locale)
        // Any kind other than the two setup kinds gets the third title.
        val title = when (kind) {
            "site_setup" -> "建立堂點問卷"
            "group_setup" -> "建立小組問卷"
            else -> "小組同行問卷"
        }
        viewModel.updateState {
            val survey = FormationSurvey(
                "", kind, title, "", it.organizationChurchId,
                if (kind == "site_setup") "" else it.organizationSiteId,
                if (kind == "member_formation") it.organizationGroupId else "",
                state.locale.languageTag, questions, "draft", "", emptyList<String>(), "", "", false, "", null, 0L,
            )
            it.copy(activeFormationSurvey = survey, formationLoading = false)
        }
    }

    /** Creates the survey when it has no id yet, else saves its changes. */
    suspend fun saveSurvey(viewModel: AssistantViewModel, survey: FormationSurvey) = run(viewModel) {
        val api = viewModel.apiHolder.api
        val saved = if (survey.id.isBlank()) api.createSurvey(survey) else api.updateSurvey(survey)
        viewModel.updateState {
            it.copy(activeFormationSurvey = saved, formationSurveys = SurveyLoadJob.withSurvey(it, saved), message = "formation_survey_saved", formationLoading = false)
        }
    }

    suspend fun remindSurvey(viewModel: AssistantViewModel, surveyId: String, message: String) = run(viewModel) {
        val reminded = viewModel.apiHolder.api.remindSurvey(surveyId, message.trim())
        viewModel.updateState { it.copy(message = "formation_reminder_sent", formationReminded = reminded, formationLoading = false) }
    }

    suspend fun shareAssessment(viewModel: AssistantViewModel, surveyId: String, assessmentId: String, level: String) = run(viewModel) {
        viewModel.apiHolder.api.shareAssessment(surveyId, assessmentId, level)
        viewModel.updateState {
            it.copy(message = if (level == "none") "formation_assessment_revoked" else "formation_assessment_shared", formationLoading = false)
        }
    }

    /** Builds the church's structure from the survey: the site (found or made) and its groups. */
    suspend fun applySurvey(viewModel: AssistantViewModel, surveyId: String, state: NativeUiState, siteName: String, siteId: String, groupNames: List<String>) = run(viewModel) {
        val applied = viewModel.apiHolder.api.applySurvey(surveyId, state.organizationMembershipId, siteName, siteId, groupNames)
        viewModel.updateState {
            it.copy(message = "formation_structure_created", activeFormationSurvey = applied, formationSurveys = SurveyLoadJob.withSurvey(it, applied), formationLoading = false)
        }
    }

    suspend fun submitSelfAssessment(viewModel: AssistantViewModel, questions: List<SelfAssessmentQuestion>, answers: Map<String, String>) {
        try {
            val saved = viewModel.apiHolder.api.generateSelfAssessmentQuiz(viewModel.uiState.value.locale, questions, answers)
            // The saved entry goes to the front and any older entry with the same id is dropped.
            // For example, history [B, A] plus a saved A' with A's id gives [A', B].
            viewModel.updateState {
                it.copy(message = "self_assessment_saved", selfAssessmentHistory = listOf(saved) + it.selfAssessmentHistory.filterNot { entry -> entry.id == saved.id }, selfAssessmentLoading = false)
            }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), selfAssessmentLoading = false) }
        }
    }

    /**
     * The self-assessment opens: its guided questions (two per topic of pastoral.PastoralTopics, in
     * the user's language; their ids are the ones GuidedQuestionsScreen draws as choice chips or
     * text fields) show at once, and the saved history loads from the server.
     */
    suspend fun startSelfAssessment(viewModel: AssistantViewModel) {
        val locale = viewModel.uiState.value.locale
        viewModel.updateState { it.copy(selfAssessmentQuestions = guidedQuestions(locale), selfAssessmentLoading = true) }
        try {
            val history = viewModel.apiHolder.api.getSelfAssessments()
            viewModel.updateState { it.copy(selfAssessmentHistory = history, selfAssessmentLoading = false) }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), selfAssessmentLoading = false) }
        }
    }

    /** The guided questions in [locale]: per topic a choice (or, for practical care, a short answer) and a reflection. */
    fun guidedQuestions(locale: app.model.AppLocale): List<SelfAssessmentQuestion> {
        fun t(zhHant: String, zhHans: String, en: String, ja: String, id: String) = when (locale) {
            app.model.AppLocale.ZH_HANT -> zhHant
            app.model.AppLocale.ZH_HANS -> zhHans
            app.model.AppLocale.EN -> en
            app.model.AppLocale.JA -> ja
            app.model.AppLocale.ID -> id
        }
        return listOf(
            SelfAssessmentQuestion("spiritual_life_1", "spiritual_life", t("最近你與神的關係如何？", "最近你与神的关系如何？", "How close to God have you felt lately?", "最近、神との関係はどうですか。", "Seberapa dekat Anda dengan Tuhan akhir-akhir ini?")),
            SelfAssessmentQuestion("spiritual_life_2", "spiritual_life", t("神最近在教導你什麼？", "神最近在教导你什么？", "What has God been teaching you recently?", "最近、神はあなたに何を教えていますか。", "Apa yang Tuhan ajarkan kepada Anda akhir-akhir ini?")),
            SelfAssessmentQuestion("scripture_prayer_1", "scripture_prayer", t("過去一週，你有幾天讀經禱告？", "过去一周，你有几天读经祷告？", "On how many days last week did you read Scripture and pray?", "先週、聖書を読み祈ったのは何日ですか。", "Berapa hari minggu lalu Anda membaca Alkitab dan berdoa?")),
            SelfAssessmentQuestion("scripture_prayer_2", "scripture_prayer", t("什麼幫助或攔阻你讀經禱告？", "什么帮助或拦阻你读经祷告？", "What helps or hinders your time in Scripture and prayer?", "聖書と祈りの時間を助けるもの、妨げるものは何ですか。", "Apa yang membantu atau menghambat waktu Alkitab dan doa Anda?")),
            SelfAssessmentQuestion("community_1", "community", t("你與其他信徒的連結有多緊密？", "你与其他信徒的连结有多紧密？", "How connected are you with other believers?", "他の信徒とのつながりはどうですか。", "Seberapa terhubung Anda dengan orang percaya lain?")),
            SelfAssessmentQuestion("community_2", "community", t("誰與你同行？你們怎樣彼此扶持？", "谁与你同行？你们怎样彼此扶持？", "Who walks with you in faith, and how do you support each other?", "誰と共に歩み、どう支え合っていますか。", "Siapa yang berjalan bersama Anda dan bagaimana saling menopang?")),
            SelfAssessmentQuestion("pastoral_equipment_1", "pastoral_equipment", t("你最想加強哪一項牧養能力？", "你最想加强哪一项牧养能力？", "Which pastoral skill would you most like to grow in?", "最も伸ばしたい牧会の力はどれですか。", "Keterampilan pastoral mana yang paling ingin Anda kembangkan?")),
            SelfAssessmentQuestion("pastoral_equipment_2", "pastoral_equipment", t("請描述最近一次你關懷別人的經驗。", "请描述最近一次你关怀别人的经验。", "Describe a recent time you cared for someone.", "最近だれかをケアした経験を書いてください。", "Ceritakan saat terakhir Anda memperhatikan seseorang.")),
            SelfAssessmentQuestion("practical_care_1", "practical_care", t("你在身邊看見哪些實際需要？", "你在身边看见哪些实际需要？", "What practical needs do you see around you?", "身の回りにどんな実際的な必要がありますか。", "Kebutuhan praktis apa yang Anda lihat di sekitar Anda?")),
            SelfAssessmentQuestion("practical_care_2", "practical_care", t("這週你要踏出的一步關懷行動", "这周你要踏出的一步关怀行动", "One step of care you will take this week", "今週踏み出すケアの一歩", "Satu langkah kepedulian yang akan Anda ambil minggu ini")),
        )
    }

    private suspend fun run(viewModel: AssistantViewModel, body: suspend () -> Unit) {
        try {
            body()
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), formationLoading = false) }
        }
    }
}
