/*
 * Continuation for the repository's lookup of stored weather by location id. Its fields hold a
 * value, settings, a box list, a cache flag, the last result and a state number. invokeSuspend
 * stores the result, sets the sign bit of state, and re-enters the lookup with itself.
 */
package es.zenritec.layoutcurrentconditions.data

import es.zenritec.core.domain.model.ConfigurationSettings

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WeatherByIdFromLocalContinuation(
    private val repository: CurrentConditionRepository,
    continuationImpl: ContinuationImpl?
) : ContinuationImpl(continuationImpl) {
    var spilledValue: Any? = null
    var settings: ConfigurationSettings? = null
    var boxes: List<*>? = null
    var useCache: Boolean = false
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        return repository.getWeatherByIdFromLocal(null, null, null, null, false, this)
    }
}
