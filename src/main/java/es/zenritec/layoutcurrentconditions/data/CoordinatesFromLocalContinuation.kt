/*
 * Continuation for the repository's coordinates-only local weather lookup. invokeSuspend stores
 * the incoming result, sets the sign bit of state, and calls the lookup again with three null
 * arguments and itself.
 */
package es.zenritec.layoutcurrentconditions.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoordinatesFromLocalContinuation(
    private val repository: CurrentConditionRepository,
    continuationImpl: ContinuationImpl?
) : ContinuationImpl(continuationImpl) {
    var repositoryRef: Any? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        return repository.getWeatherByCoordinatesFromLocal(null, null, null, this)
    }
}
