package update

/** The in-app update manager under the name MainActivity imports it by. */
typealias NativeAdBinding = app.update.NativeAdBinding
