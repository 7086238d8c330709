package app.listeners

/** The name PagedResponseSource takes the news repository (the holder of the API) under. */
typealias AdsLoader = app.feed.NewsRepository
