package app.ads

import androidx.room.Room
import com.ralnevo.Shortsnews.data.local.db.AppDatabase
import app.api.ApiService
import http.HttpClient
import http.HttpClientBuilder
import http.util.HexUtils
import app.network.ErrorInterceptor
import http.interceptor.RetryInterceptor
import precondition.Checks
import app.data.migration.DatabaseMigrations
import app.listeners.CallbackDispatcher
import app.feed.ApiHolder
import app.feed.NotificationRepository
import app.feed.NewsRepository
import app.feed.PageRepository
import app.feed.SettingsRepository
import app.feed.UserRepository
import app.news.ui.AdsViewModel
import app.news.ui.NotificationViewModel
import app.news.ui.HomeViewModel
import app.news.ui.BookmarkViewModel
import app.news.ui.LanguageViewModel
import app.news.ui.PagesViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each instance builds one object, chosen by level and index. Every get() call builds a new one,
 * and an index outside the listed cases throws AssertionError carrying that index.
 */
class ServiceProvider(
    val component: ApplicationComponent,
    val index: Int,
    val level: Int
) : a3.c {
    override fun get(): Any {
        // Level 0 builds the shared services, any other level builds the view models.
        return when (level) {
            0 -> when (index) {
                // Every cast here assumes the provider returns exactly that type. Otherwise get()
                // fails with ClassCastException.
                0 -> ApiHolder(component.databaseProvider.get() as ApiService)
                1 -> (component.networkProvider.get() as Retrofit).create(ApiService::class.java)
                // Retrofit requires the base URL to end with a slash, and relative paths in
                // ApiService resolve against it.
                2 -> Retrofit.Builder()
                    .baseUrl(System.getProperty("news.api.url") ?: "https://www.newsapi.example/mobile/api/v1/")
                    .client(component.settingsProvider.get() as HttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                3 -> {
                    val retryInterceptor = RetryInterceptor()
                    retryInterceptor.level = 4
                    val builder = HttpClientBuilder()
                    // All three timeouts use the same helper, which is called once for each
                    // setting.
                    builder.connectTimeoutMillis = HexUtils.timeoutMillis()
                    builder.readTimeoutMillis = HexUtils.timeoutMillis()
                    builder.writeTimeoutMillis = HexUtils.timeoutMillis()
                    builder.interceptors.add(retryInterceptor)
                    builder.interceptors.add(ErrorInterceptor(0))
                    HttpClient(builder)
                }
                4 -> {
                    val database = component.analyticsProvider.get() as AppDatabase
                    val dao = database.notificationDao()
                    Checks.checkNotNull(dao)
                    NotificationRepository(dao)
                }
                5 -> {
                    // The file name decides which database is opened. Renaming it starts an empty
                    // database and leaves the old file behind. A schema version bump without a
                    // matching migration makes Room fail on open.
                    val database = Room.databaseBuilder(component.module.application, AppDatabase::class.java, "snapbytes_v3")
                        .addMigrations(DatabaseMigrations.migration)
                        .build()
                    Checks.checkNotNull(database)
                    database
                }
                6 -> {
                    val database = component.analyticsProvider.get() as AppDatabase
                    val dao = database.cacheDao()
                    Checks.checkNotNull(dao)
                    PageRepository(dao)
                }
                7 -> NewsRepository(
                    component.databaseProvider.get() as ApiService,
                    CallbackDispatcher(component.databaseProvider.get() as ApiService),
                    component.module.application
                )
                8 -> UserRepository(component.databaseProvider.get() as ApiService)
                9 -> SettingsRepository(component.databaseProvider.get() as ApiService)
                else -> throw AssertionError(index)
            }
            else -> when (index) {
                0 -> AdsViewModel(component.adsRepositoryProvider.get() as ApiHolder)
                1 -> app.news.ui.BookmarkViewModel(component.authProvider.get() as PageRepository)
                2 -> app.news.ui.HomeViewModel(component.notificationProvider.get() as NewsRepository)
                3 -> app.news.ui.LanguageViewModel(component.cacheProvider.get() as UserRepository)
                4 -> app.news.ui.NotificationViewModel(component.storageProvider.get() as NotificationRepository)
                5 -> app.news.ui.PagesViewModel(component.clockProvider.get() as SettingsRepository)
                else -> throw AssertionError(index)
            }
        }
    }
}
