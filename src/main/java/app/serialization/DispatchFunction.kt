/*
 * Wraps a target object and a switchId into a no-argument function. Its invoke runs the action
 * chosen by switchId on that target, casting target to the type that case needs. Ids without a
 * case return target unchanged.
 */
package app.serialization

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.utils.PreferenceUtils
import app.ui.main.LambdaDispatcher
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import java.util.UUID
import java.util.concurrent.Callable

class DispatchFunction(
    val target: Any?,
    val switchId: Int
) :
    () -> Any? {

    override fun invoke():
            Any? {

        // A target of the wrong type for its id throws ClassCastException. Id 0 builds the
        // descriptor that PolymorphicSerializer requests lazily. Cases 2 and 8 only perform an
        // effect and return Unit, and 19 ignores target and returns a fresh random UUID string.
        return when(switchId) {

            0 -> {
                val serializer = target as PolymorphicSerializer<*>
                P3.b_2(e4.l.e(
                    "kotlinx.serialization.Polymorphic",
                    P3.c.d,
                    emptyArray<P3.g>(),
                    LambdaDispatcher(serializer, 1)
                ), serializer.baseClass)
            }
            1 -> ((target as ArrayList<*>).get(0) as R3.M_2).b()
            2 -> {
                (target as FeedFragment).findNavController().popBackStack()
                Unit
            }
            3 -> {
                val descriptor = target as P3.h_2
                R3.e0_2.e(descriptor, descriptor.j)
            }
            5 -> (target as NavHostFragment).navController
            8 -> {
                (target as Runnable).run()
                Unit
            }
            9 -> (target as Callable<*>).call()
            10 -> (target as SharedSQLiteStatement).acquire()
            13 -> SavedStateRegistryController.create(target as SavedStateRegistryOwner)
            16 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            18 -> kotlin.jvm.internal.iterator(target as Array<Any?>)
            19 -> UUID.randomUUID().toString()
            else -> target
        }
    }
}
