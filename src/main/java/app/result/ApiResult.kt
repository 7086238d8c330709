package app.result

/**
 * The outcome of one API call: SuccessResult (a list) or ApiSuccess (one value), Empty, or
 * FailureResult / ErrorResult (status or exception).
 */
sealed class ApiResult<out T>

/** A successful call whose body carries one value, such as the ads config. */
data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

/** A successful call with no body or an empty list. */
object Empty : ApiResult<Nothing>()
