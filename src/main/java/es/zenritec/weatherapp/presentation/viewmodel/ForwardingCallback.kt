package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError

/**
 * Param 0 forwards a received string to [callback]; any other param forwards an empty string on error.
 */
class ForwardingCallback(
    private val callback: SplashCallback,
    private val param: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (param) {
            0 -> callback(value as String)
            else -> {
                // The error is only type-checked. Downstream receives an empty string instead.
                value as BaseError
                callback("")
            }
        }
    }
}
