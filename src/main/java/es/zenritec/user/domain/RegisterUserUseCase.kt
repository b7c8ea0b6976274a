/*
 * Passes a user id to the repository's registerUser flow and hands that flow, with the caller's
 * subscriber, to BaseUseCase.subscribe.
 */
package es.zenritec.user.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class RegisterUserUseCase @Inject constructor(
    private val userRepositoryContract: UserRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun registerUser(userId: String, subscriber: Subscriber<Any>) {
        return subscribe(userRepositoryContract.registerUser(userId), subscriber)
    }
}
