package app.serialization

import androidx.navigation.NavBackStackEntry
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import androidx.navigation.dynamicfeatures.fragment.DynamicNavHostFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.internal.NavDestinationImpl
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import app.ui.main.LambdaDispatcher
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import java.util.UUID
import java.util.concurrent.Callable

/**
 * A single Function0 serves many callers. switchId picks the branch, and target is cast to what
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
class DispatchFunction(
    val target: Any?,
    val switchId: Int
) :
    kotlin.jvm.functions.Function0<Any?> {

    override fun invoke():
            Any? {

        // An unknown switchId returns target unchanged.
        return when(switchId) {

            // Builds the descriptor for serializer.baseClass. PolymorphicSerializer calls this
            // lazily.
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
            // popBackStack's result is discarded, and the branch always yields Unit.
            2 -> {
                (target as FeedFragment).findNavController().popBackStack()
                Unit
            }
            3 -> {
                val descriptor = target as P3.h_2
                R3.e0_2.e(descriptor, descriptor.j)
            }
            4 -> NavBackStackEntry.a(target as NavBackStackEntry)
            5 -> NavHostFragment.h(target as NavHostFragment)
            6 -> NavControllerImpl.h(target as Function0<*>)
            7 -> NavDestinationImpl.b(target as String)
            8 -> RoomDatabase.d(target as Runnable)
            9 -> RoomDatabase.b(target as Callable<*>)
            10 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            11 -> AndroidSQLiteDriverConnectionPool.b(target as AndroidSQLiteDriverConnectionPool)
            12 -> CommonLimitOffsetImpl.a(target as CommonLimitOffsetImpl)
            13 -> SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)
            14 -> FrameworkSQLiteOpenHelper.b(target as FrameworkSQLiteOpenHelper)
            15 -> WorkContinuationImpl.a(target as WorkContinuationImpl)
            // Reads the property without changing anything.
            16 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            17 -> WorkManagerImpl.a(target as WorkManagerImpl)
            18 -> kotlin.jvm.internal.q_2.i(target as Array<Any?>)
            // target is ignored, and every call returns a new random UUID string.
            19 -> UUID.randomUUID().toString()
            20 -> DynamicNavHostFragment.i(target as DynamicFragmentNavigator)
            else -> target
        }
    }
}
