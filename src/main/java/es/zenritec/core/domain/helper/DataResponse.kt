/*
 * Wraps a call's outcome: success with untyped data and a cache flag, a BaseError, or any other
 * error value.
 */
package es.zenritec.core.domain.helper

sealed class DataResponse<out T> {
    data class SuccessResponse<out T>(val data: Any, val fromCache: Boolean = false): DataResponse<T>()
    data class ErrorResponse(val error: BaseError): DataResponse<Nothing>()
    data class OtherResponse(val error: Any): DataResponse<Nothing>()
}
