/*
 * Second failure variant of ApiResult with the same fields and value equality as ErrorResult, but
 * a separate class, so callers can tell the two apart by type.
 */
package app.result

class FailureResult(
    val message: String,
    val code: Int?,
    val errorBody: String?,
) : ApiResult<Nothing>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps a FailureResult unequal to an ErrorResult even when all three
        // fields match.
        if (other !is FailureResult) return false

        if (message != other.message) return false
        if (code != other.code) return false
        if (errorBody != other.errorBody) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(message=$message, code=$code, errorBody=$errorBody)"
    }
}
