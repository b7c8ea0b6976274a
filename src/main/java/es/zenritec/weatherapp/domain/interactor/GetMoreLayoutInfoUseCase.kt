/*
 * Streams the Box list from MoreRepositoryContract to a Subscriber by passing the repository flow
 * to BaseUseCase.subscribe. BaseUseCase is built with the injected dispatcher.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.weatherapp.domain.contract.MoreRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetMoreLayoutInfoUseCase @Inject constructor(
    private val moreRepositoryContract: MoreRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getMoreLayoutInfo(subscriber: Subscriber<Any?>) {
        // getMoreLayoutInfo() is called anew on each invocation, so each call subscribes to the
        // flow the repository returns at that moment.
        subscribe(
            moreRepositoryContract.getMoreLayoutInfo(),
            subscriber
        )
    }
}
