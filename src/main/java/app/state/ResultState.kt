package app.state

import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Empty
import app.result.ErrorResult
import app.result.FailureResult
import app.result.SuccessResult

/** What a screen shows for one load: loading, success with data, empty, or error. */
sealed class ResultState<out T>

object LoadingState : ResultState<Nothing>()

/** data is the value; items and value are the names other callers read it by. */
class SuccessState<out T>(val data: T) : ResultState<T>() {
    val items: T get() = data

    @JvmField
    val value: T = data
}

object EmptyState : ResultState<Nothing>()

class ErrorState(val message: String) : ResultState<Nothing>()

/** A list call's outcome as the state a screen shows. */
fun <T> ApiResult<T>.toResultState(): ResultState<List<T>> = when (this) {
    is SuccessResult -> SuccessState(data)
    is ApiSuccess -> SuccessState(listOf(data))
    Empty -> EmptyState
    is FailureResult -> ErrorState(message)
    is ErrorResult -> ErrorState(message)
}
