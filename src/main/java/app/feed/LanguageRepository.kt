package app.feed

import app.api.ApiService
import app.network.executeForResult

/** The languages the server offers. */
class LanguageRepository(val api: ApiService) {
    suspend fun getLanguages() = executeForResult { api.getLanguages() }
}
