package app.feed

import app.api.ApiService
import app.network.executeForResult

/** The static pages (privacy policy, terms, ...). */
class PagesRepository(val api: ApiService) {
    suspend fun getPages() = executeForResult { api.getPages() }
}
