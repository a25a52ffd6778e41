/*
 * Builds the dependency chosen by a numeric id, taking its collaborators from the providers held
 * by ServiceLocator, so the ids form a chain. The OkHttp client is built with the cookie jar from
 * cookieJarProvider. ApiClient combines that jar with okHttpClientProvider's client. Most
 * repositories and API wrappers take the ApiClient from apiClientProvider. Whether get returns a
 * shared or fresh instance for an id depends on how ServiceLocator wraps these providers.
 */
package app.account

import android.content.SharedPreferences

import androidx.room.Room

import api.imports.ImportClient

import church.jachin.app.core.database.JachinDatabase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext

import remote.RemoteDataSource

import app.passage.PassageRepository

import events.EventApi

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import app.data.TelradorRepository

import app.data.WritingRepository

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

import app.network.RequestHeaderInterceptor
import app.network.RetryInterceptor

import v6.AnalyticsTracker

import app.storage.SecureStore

import app.api.ApiClient
import app.api.InMemoryCookieJar

import app.api2.ApiHolder

/** Creates the dependency selected by [providerId] from the providers held by [ServiceLocator]. */
class ServiceProviderFactory(
    val module: ServiceLocator,
    val providerId: Int,
) : Provider<Any> {

    override fun get(): Any {
        // Any id outside 0 to 16 throws AssertionError carrying the id, so a new dependency needs
        // both a branch here and a matching provider in ServiceLocator.
        return when (providerId) {
            0 -> AnalyticsTracker(
                module.analyticsProvider.get() as FirebaseAnalytics,
                module.crashlyticsProvider.get() as FirebaseCrashlytics,
            )
            1 -> FirebaseAnalytics.getInstance(provideContext(module.applicationContextModule))
            2 -> FirebaseCrashlytics.getInstance()
            3 -> {
                val apiClient = module.apiClientProvider.get() as ApiClient
                val database = module.databaseProvider.get() as JachinDatabase
                // The DAO getter's type allows null, and that case stops construction rather than
                // handing PassageRepository a null DAO.
                val passageDao = database.passageDao()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                PassageRepository(apiClient, passageDao)
            }
            4 -> ApiClient(
                module.cookieJarProvider.get() as InMemoryCookieJar,
                module.okHttpClientProvider.get() as OkHttpClient,
            )
            5 -> InMemoryCookieJar()
            6 -> {
                val cookieJar = module.cookieJarProvider.get() as InMemoryCookieJar
                // OkHttp runs interceptors in the order they were added, so each request passes
                // through the header interceptor before it reaches the retry interceptor.
                val primaryInterceptor = RequestHeaderInterceptor()
                val secondaryInterceptor = RetryInterceptor()
                // No idle connections are kept in the pool.
                OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .addInterceptor(primaryInterceptor)
                    .addInterceptor(secondaryInterceptor)
                    .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(120L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            }
            // The builder sets no migration or fallback options, so the database is opened exactly
            // as JachinDatabase declares it.
            7 -> Room.databaseBuilder(
                provideContext(module.applicationContextModule),
                JachinDatabase::class.java,
                "sample-local.db",
            ).build()
            // Mode 0 is Context.MODE_PRIVATE, which keeps the file readable only by this app.
            8 -> provideContext(module.applicationContextModule).getSharedPreferences("sample_native", 0)
            // SecureStore is handed whatever preferencesProvider supplies, not the preferences
            // file opened in the branch above.
            9 -> SecureStore(module.preferencesProvider.get() as SharedPreferences)
            10 -> FirebaseAuth.getInstance()
            // Ids 11 to 16 differ only in the wrapper class they build; each one takes the
            // ApiClient from apiClientProvider.
            11 -> ImportClient(module.apiClientProvider.get() as ApiClient)
            12 -> EventApi(module.apiClientProvider.get() as ApiClient)
            13 -> RemoteDataSource(module.apiClientProvider.get() as ApiClient)
            14 -> ApiHolder(module.apiClientProvider.get() as ApiClient)
            15 -> TelradorRepository(module.apiClientProvider.get() as ApiClient)
            16 -> WritingRepository(module.apiClientProvider.get() as ApiClient)
            else -> throw AssertionError(providerId)
        }
    }
}
