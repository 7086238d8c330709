package com.ralnevo.Shortsnews.data.repository

// The ads state under the names HomeBannerLauncher reads; the same classes as app.state.
typealias SuccessState<T> = app.state.SuccessState<T>
typealias EmptyState = app.state.EmptyState
typealias ErrorState = app.state.ErrorState
