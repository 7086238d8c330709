package update

/** The in-app update manager under the name MainActivity imports it by. */
typealias InAppUpdateManager = app.update.InAppUpdateManager
