/*
 * Dispatches one three-argument call to one of five bodies, picked by the kind fixed at
 * construction, each casting the captured target and the arguments to the types it needs: kind 0
 * calls d with a route builder, index, name and nav type, kind 1 builds an hour entity model, kind
 * 2 hands a cause to a handler, kind 3 calls a_2 with a mutex, and any other kind releases a
 * semaphore or mutex.
 */
package androidx.navigation.serialization

import androidx.navigation.NavType
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.db.data.model.HourEntityModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/** Three-argument function whose body is chosen by [kind]; [target] is the captured value. */
public class b(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * A wrong argument or target type for the chosen kind throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                return d(
                    target as RouteBuilder<*>,
                    p1 as Int,
                    p2 as String,
                    p3 as NavType<*>
                )
            }
            1 -> {
                return HourEntityModel(
                    p1 as List<Any?>,
                    p2 as List<Any?>,
                    target as Poi,
                    p3 as ConfigurationSettings
                )
            }
            2 -> {
                // Only the cause reaches the handler; the context in p3 is not passed on.
                val cause = p1 as Throwable?
                (p3 as CoroutineContext?)
                (target as Function1<Throwable?, Unit>).invoke(cause)
                return Unit
            }
            3 -> {
                val _this = target as MutexImpl
                (p1 as SelectInstance<*>?)
                return kotlinx.coroutines.sync.a_2(_this, p2, 1)
            }
            else -> {
                (p3 as CoroutineContext?)
                (target as SemaphoreAndMutexImpl).release()
                return Unit
            }
        }
    }
}
