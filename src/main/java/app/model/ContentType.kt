package app.model

/**
 * The home screen's sections; TODAY is the default. The order is the one that
 * `ReaderComposables.getSectionKey` (drawer groups) and `NavigationHost` (one screen per ordinal)
 * switch on; `AssistantMessageSend` sends `name.lowercase()` as the chat source and mode.
 */
enum class ContentType {
    TODAY, // 0: no group; the daily schedule
    SCHEDULE, // 1: pastoralWork; schedule list (save/delete an event)
    BIBLE, // 2: contentResources; the reader with version compare
    CHAT, // 3: aiAssistant; the chat (default branch)
    SERVICE, // 4: pastoralWork; service work cards, behind joining a church
    EXTERNAL_PASTORAL, // 5: pastoralWork; private work cards for people outside the church
    WRITING, // 6: ministryCreation; writing files and editor
    NOTEBOOK, // 7: ministryCreation; notebook notes
    DOCUMENTS, // 8: ministryCreation; shared files
    PASTORAL, // 9: ministryCreation; chat in this mode (default branch)
    SERMON, // 10: ministryCreation; chat in this mode (default branch)
    EVANGELISM, // 11: ministryCreation; chat in this mode (default branch)
    SEEKER, // 12: ministryCreation; chat in this mode (default branch)
    DEVOTION, // 13: ministryCreation; devotion plans
    PEOPLE, // 14: pastoralWork; the church's people (role work cards, church profile)
    KNOWLEDGE, // 15: contentResources; curriculum library
    LEARNING, // 16: contentResources; course list
    DISCUSSION, // 17: churchCollaboration; roundtables
    NOTIFICATIONS, // 18: personalAndSettings; notification centre and preference
    HORA, // 19: schoolConnections; Hora info card
    TELRADOR, // 20: schoolConnections; Telrador classroom
    ACCOUNT, // 21: personalAndSettings; profile (guests: registration prompt)
    SETTINGS, // 22: personalAndSettings; language, theme, reading
}
