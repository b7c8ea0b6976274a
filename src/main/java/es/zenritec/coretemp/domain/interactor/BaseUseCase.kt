/*
 * Lets use cases collect repository flows on an injected dispatcher and pass the outcome to a
 * Subscriber. setUp moves upstream work onto the dispatcher and reports upstream exceptions as
 * DefaultError. subscribe collects that flow, sends success data to onNext, and sends error or
 * other responses to onError.
 */
package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class BaseUseCase(
  protected val dispatcher: CoroutineDispatcher
) {

  @Suppress("UNCHECKED_CAST")
  suspend fun <T> subscribe(flow: Flow<DataResponse<Any?>>, subscriber: Subscriber<T>) {
    // The cast to T is unchecked because T is erased, so a mismatch shows up only where the
    // subscriber uses the value.
    setUp(flow, subscriber).collect { response ->
      when (response) {
        is DataResponse.SuccessResponse -> subscriber.onNext(response.data as T)
        is DataResponse.ErrorResponse -> subscriber.onError(response.error)
        is DataResponse.OtherResponse -> subscriber.onError(BaseError.EmptyError)
      }
    }
  }

  /**
   * For flows of plain values (not DataResponse): each value goes to onNext, and a failure ends
   * the flow with a DefaultError.
   */
  suspend fun <T> subscribeValues(flow: Flow<T>, subscriber: Subscriber<T>) {
    flow.flowOn(dispatcher)
      .catch { error -> subscriber.onError(BaseError.DefaultError(error.message)) }
      .collect { value -> subscriber.onNext(value) }
  }

  /**
   * catch comes after flowOn, so it sees exceptions from the upstream flow but not from the
   * caller's collect block. After reporting one, the flow completes with no further values.
   */
  fun <T> setUp(
    flow: Flow<DataResponse<Any?>>,
    subscriber: Subscriber<T>
  ) = flow.flowOn(dispatcher).catch { error ->
        subscriber.onError(BaseError.DefaultError(error.message))
      }

  /**
   * Applies mapper to success data before onNext, and reports the other cases the same way
   * subscribe does.
   */
  private class DiffSubscription(
    private val mapper: (Any?) -> Any?,
    private val subscriber: Subscriber<Any?>
  ) : FlowCollector<DataResponse<Any?>> {

    override suspend fun emit(value: DataResponse<Any?>) {
      when (value) {
        is DataResponse.SuccessResponse -> subscriber.onNext(mapper(value.data))
        is DataResponse.ErrorResponse -> subscriber.onError(value.error)
        is DataResponse.OtherResponse -> subscriber.onError(BaseError.EmptyError)
      }
    }

  }

}
