package v6

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The application's observability, built once by the component over analytics and crash
 * reporting; the application sets analytics collection through [analytics].
 */
class AnalyticsTracker(val analytics: FirebaseAnalytics, crashlytics: FirebaseCrashlytics)
