/*
 * Successful ApiResult carrying a list payload; the covariant T lets it stand where a wider
 * element type is expected.
 */
package app.result

class SuccessResult<out T>(
    val data: List<T>
) : ApiResult<T>() {
    override fun toString(): String {
        return "Success(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Star projection: only list contents are compared, so results of different T with equal
        // lists are equal.
        if (other !is SuccessResult<*>) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
