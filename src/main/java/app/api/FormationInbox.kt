package app.api

import app.model.FormationReminder
import app.model.FormationSurvey

/** Surveys and reminders waiting for the user, from /api/formation-surveys/inbox. */
data class FormationInbox(
    val surveys: List<FormationSurvey>,
    val reminders: List<FormationReminder>,
)
