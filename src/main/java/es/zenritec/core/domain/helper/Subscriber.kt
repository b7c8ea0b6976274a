package es.zenritec.core.domain.helper

/**
 * Receives what a use case's flow yields: each result, or the error that ended it.
 *
 * Use cases report through onNext and onError. Implementations override those, or the other
 * names they know them by (onSuccess, onFailure), which onNext and onError call by default.
 */
interface Subscriber<in T> {

    suspend fun onNext(data: T) = onSuccess(data)

    suspend fun onSuccess(value: T) {}

    suspend fun onError(error: BaseError) = onFailure(error)

    suspend fun onFailure(exception: BaseError) {}
}
