package app.network

/** The name CallbackDispatcher takes the API under. */
typealias ApiService = app.api.ApiService
