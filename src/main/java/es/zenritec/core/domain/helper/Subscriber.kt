package es.zenritec.core.domain.helper

/**
 * Receives what a use case's flow produces: each successful value in onNext, or the error in
 * onError. BaseUseCase.subscribe calls it on the flow's collecting coroutine.
 */
interface Subscriber {

    suspend fun onNext(data: Any?)

    suspend fun onError(error: BaseError)
}
