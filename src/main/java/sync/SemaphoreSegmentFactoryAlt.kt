/*
 * Behaves like SemaphoreSegmentFactory: it builds a new L3.o_2 from a Number id converted to Long,
 * a nullable previous L3.o_2 and 0.
 */
package sync

import kotlin.jvm.internal.m

class SemaphoreSegmentFactoryAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : m(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val id = (p1 as Number).toLong()
        val prev = p2 as L3.o_2?
        L3.n_2.a
        return L3.o_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val instance = SemaphoreSegmentFactoryAlt(2, L3.n_2::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
