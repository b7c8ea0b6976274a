package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError

/**
 * Forwards the incoming value to an optional callback; [caseId] selects how the value is
 * checked and what is passed on (errors become an empty string or an empty list).
 */
class OptionalCallbackWrapper(
    val callback: ((Any) -> Unit)?,
    val caseId: Int
) : (Any) -> Unit {

    /**
     * With a null callback, the value is only cast and nothing is forwarded.
     */
    override fun invoke(value: Any) {
        when (caseId) {
            0 -> callback?.invoke(value as Boolean)
            1 -> callback?.invoke(value as String)
            2 -> {
                value as BaseError
                // An error reaches the callback as an empty string.
                callback?.invoke("")
            }

            3 -> callback?.invoke(value as Boolean)
            4 -> callback?.invoke(value as List<*>)
            else -> {
                // Any other caseId expects an error and forwards an empty list.
                value as BaseError
                callback?.invoke(emptyList<Any>())
            }
        }
    }
}
