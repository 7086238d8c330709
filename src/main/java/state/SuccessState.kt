package state

// The screens' state types under the names some fragments import; the same classes as app.state.
typealias SuccessState<T> = app.state.SuccessState<T>
typealias ErrorState = app.state.ErrorState
