/*
 * Error results: generic or no-connection errors with an optional message, or an empty error.
 */
package es.zenritec.core.domain.helper

sealed class BaseError {
    data class DefaultError(val message: String?) : BaseError()
    data class NoConnectionError(val message: String?) : BaseError()
    data object EmptyError : BaseError()
}
