package app.model

/** The home screen's sections; TODAY is the default. */
enum class ContentType {
    TODAY,
    PEOPLE,
    BIBLE,
    CHAT,
    EXTERNAL_PASTORAL,
    SERVICE,
    WRITING,
    DEVOTION,
    SCHEDULE,
    KNOWLEDGE,
    DISCUSSION,
    NOTEBOOK,
    TELRADOR,
    ACCOUNT,
}
