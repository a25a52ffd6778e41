package app.model

/** Where the signed-in flow stands; each stage is one route of the top-level navigation. */
enum class AuthStage { AUTH, VERIFY_EMAIL, ONBOARDING, HOME }
