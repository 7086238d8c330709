/*
 * A single Dagger provider slot whose get() builds a different object, chosen by the level and
 * index it was created with. Level 0 covers the HTTP client, Retrofit, the API service, the
 * database and the repositories. Other levels cover view models. Each object takes its
 * dependencies from the component's other providers, so index 1 builds the ApiService from
 * whatever retrofitProvider returns. An index outside a branch raises AssertionError carrying that
 * index.
 */
package app.ads

import androidx.room.Room
import com.ralnevo.Shortsnews.data.local.db.AppDatabase
import app.api.ApiService
import http.HttpClient
import http.HttpClientBuilder
import http.util.TimeoutUtils
import app.network.ErrorInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Provider
import app.data.migration.DatabaseMigrations
import app.listeners.CallbackDispatcher
import app.feed.AdsRepository
import app.feed.NotificationRepository
import app.feed.NewsRepository
import app.feed.BookmarkRepository
import app.feed.PagesRepository
import app.feed.LanguageRepository
import app.news.ui.AdsViewModel
import app.news.ui.NotificationViewModel
import app.news.ui.HomeViewModel
import app.news.ui.BookmarkViewModel
import app.news.ui.LanguageViewModel
import app.news.ui.PagesViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceProvider(
    val component: ApplicationComponent,
    val index: Int,
    val level: Int
) : Provider<Any> {
    /**
     * Each call constructs a new object. The result is typed Any, so callers cast it, just as this
     * method casts what the component's providers return.
     */
    override fun get(): Any {
        // Level 0 builds the shared services, any other level builds the view models.
        return when (level) {
            0 -> when (index) {
                // These casts assume each provider returns the matching type. A mismatch throws
                // ClassCastException here.
                0 -> AdsRepository(component.apiServiceProvider.get() as ApiService)
                1 -> (component.retrofitProvider.get() as Retrofit).create(ApiService::class.java)
                // The base URL comes from the news.api.url system property when it is set,
                // otherwise from a fixed default. Retrofit requires a base URL ending in a slash.
                2 -> Retrofit.Builder()
                    .baseUrl(System.getProperty("news.api.url") ?: "https://www.newsapi.example/mobile/api/v1/")
                    .client(component.httpClientProvider.get() as HttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                // Logs full request and response bodies. The connect, read and write timeouts all
                // take the value from TimeoutUtils, and ErrorInterceptor(0) is added after the
                // logger.
                3 -> {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    val builder = HttpClientBuilder()
                    builder.connectTimeoutMillis = TimeoutUtils.timeoutMillis()
                    builder.readTimeoutMillis = TimeoutUtils.timeoutMillis()
                    builder.writeTimeoutMillis = TimeoutUtils.timeoutMillis()
                    builder.interceptors.add(loggingInterceptor)
                    builder.interceptors.add(ErrorInterceptor(0))
                    HttpClient(builder)
                }
                4 -> {
                    val database = component.databaseProvider.get() as AppDatabase
                    val dao = database.notificationDao()
                    // Throws if the DAO is null, so NotificationRepository never receives null.
                    Preconditions.checkNotNullFromProvides(dao)
                    NotificationRepository(dao)
                }
                5 -> {
                    // Opens the Room database on the application context. The registered migration
                    // lets Room upgrade an existing file from the schema versions it covers
                    // instead of failing on open.
                    val database = Room.databaseBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module), AppDatabase::class.java, "snapbytes_v3")
                        .addMigrations(DatabaseMigrations.migration)
                        .build()
                    Preconditions.checkNotNullFromProvides(database)
                    database
                }
                6 -> {
                    val database = component.databaseProvider.get() as AppDatabase
                    // Bookmarks use the cache DAO of the same database that holds notifications.
                    val dao = database.cacheDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    BookmarkRepository(dao)
                }
                // Receives the ApiService twice: once directly and once wrapped in a
                // CallbackDispatcher. It also receives the application context.
                7 -> NewsRepository(
                    component.apiServiceProvider.get() as ApiService,
                    CallbackDispatcher(component.apiServiceProvider.get() as ApiService),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module)
                )
                8 -> LanguageRepository(component.apiServiceProvider.get() as ApiService)
                9 -> PagesRepository(component.apiServiceProvider.get() as ApiService)
                else -> throw AssertionError(index)
            }
            else -> when (index) {
                // View model indexes have their own numbering. Index 0 here is AdsViewModel,
                // matching level 0's AdsRepository, but index 1 is BookmarkViewModel while level 0
                // index 1 is the ApiService.
                0 -> AdsViewModel(component.adsRepositoryProvider.get() as AdsRepository)
                1 -> BookmarkViewModel(component.bookmarkRepositoryProvider.get() as BookmarkRepository)
                2 -> HomeViewModel(component.newsRepositoryProvider.get() as NewsRepository)
                3 -> LanguageViewModel(component.languageRepositoryProvider.get() as LanguageRepository)
                4 -> NotificationViewModel(component.notificationRepositoryProvider.get() as NotificationRepository)
                5 -> PagesViewModel(component.pagesRepositoryProvider.get() as PagesRepository)
                else -> throw AssertionError(index)
            }
        }
    }
}
