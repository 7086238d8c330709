// Stand-in for a renamed kotlinx.coroutines flow operator holder: l() hands the flow on as it is.
package F3

import kotlinx.coroutines.flow.Flow

object u_2 {
    @JvmStatic
    fun <T> l(flow: Flow<T>): Flow<T> = flow
}
