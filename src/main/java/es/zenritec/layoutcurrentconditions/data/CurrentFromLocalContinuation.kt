/*
 * Holds the suspended state of repository.getCurrentFromLocal. On resume it stores the result,
 * sets the top bit of stateBits, and calls that method again with null arguments and itself.
 */
package es.zenritec.layoutcurrentconditions.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CurrentFromLocalContinuation(
    val repository: CurrentConditionRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return repository.getCurrentFromLocal(defaultSettings = null, country = null, continuation = this)
    }
}
