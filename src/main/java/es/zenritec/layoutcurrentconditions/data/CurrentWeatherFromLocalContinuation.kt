/*
 * Holds the suspended state of repository.getCurrentWeatherFromLocal, including the poi and
 * settings fields kept across the suspension.
 */
package es.zenritec.layoutcurrentconditions.data

import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CurrentWeatherFromLocalContinuation(
    val repository: CurrentConditionRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var poi: Poi? = null
    var settings: ConfigurationSettings? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the top bit and keeps the lower bits, so 1 becomes
        // 0x80000001.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        // The call passes nulls for poi and settings, along with this object as the continuation.
        return repository.getCurrentWeatherFromLocal(poi = null, settings = null, continuation = this)
    }
}
