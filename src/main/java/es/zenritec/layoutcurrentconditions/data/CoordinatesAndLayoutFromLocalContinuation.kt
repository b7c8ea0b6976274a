/*
 * Continuation for the repository's suspend lookup of weather by coordinates and layout from local
 * storage. Its public fields hold coordinates, layout, settings, an object reference, a cache
 * flag, the last result and a state number.
 */
package es.zenritec.layoutcurrentconditions.data

import es.zenritec.core.domain.model.ConfigurationSettings

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class CoordinatesAndLayoutFromLocalContinuation(
    private val repository: CurrentConditionRepository,
    continuationImpl: ContinuationImpl?
) : ContinuationImpl(continuationImpl) {
    var latitude: Double? = null
    var longitude: Double? = null
    var layout: String? = null
    var settings: ConfigurationSettings? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var useCache: Boolean = false
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets the sign bit of state and keeps its lower bits. The call
        // below gets null and false arguments, with this object as the continuation.
        this.state = this.state or Int.MIN_VALUE
        return repository.getWeatherByCoordinatesAndLayoutFromLocal(
            null,
            null,
            null,
            null,
            false,
            this
        )
    }
}
