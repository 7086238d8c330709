package app.feed

import app.api.ApiService

/** Wraps the API service. */
class ApiHolder(val api: ApiService)
