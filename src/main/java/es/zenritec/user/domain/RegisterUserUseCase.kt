package es.zenritec.user.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class RegisterUserUseCase(
    private val userRepositoryContract: UserRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * The outcome reaches the caller only through the subscriber passed in.
     */
    suspend fun registerUser(userId: String, subscriber: Subscriber<Any>) {
        return subscribe(userRepositoryContract.registerUser(userId), subscriber)
    }
}
