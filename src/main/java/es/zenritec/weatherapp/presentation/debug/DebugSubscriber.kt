/*
 * Forwards a result to an optional string callback: branch 0 passes the result cast to String, and
 * any other branch casts it to BaseError and passes an empty string.
 */
package es.zenritec.weatherapp.presentation.debug

import es.zenritec.core.domain.helper.BaseError

class DebugSubscriber(
    private val callback: ((String) -> Unit)?,
    private val branch: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (branch) {
            0 -> callback?.invoke(result as String)
            else -> {
                // On error the callback receives an empty value
                result as BaseError
                callback?.invoke("")
            }
        }
    }
}
