/*
 * Adapts one Function1 to three Transformations callbacks, with b choosing the callback and fixing
 * which type d must have.
 */
package androidx.lifecycle

import androidx.arch.core.util.Function
import kotlin.jvm.internal.Ref

// Forwards to the Transformations callback selected by b.
class j_2(
    @JvmField val c: MediatorLiveData<Any?>,
    @JvmField val d: Any?,
    @JvmField val b: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // If d's actual type does not suit b, the cast throws ClassCastException.
        return when (b) {
            0 -> Transformations.a(c, d as (Any?) -> Any?, obj)
            1 -> Transformations.d(c, d as Ref.BooleanRef, obj)
            else -> Transformations.b(c, d as Function<Any?, Any?>, obj)
        }
    }
}
