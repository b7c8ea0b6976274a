package es.zenritec.user.domain

import es.zenritec.coretemp.domain.model.Device
import kotlinx.coroutines.flow.Flow

interface UserRepositoryContract {

    /**
     * RegisterUserUseCase passes a user id as token.
     */
    fun registerUser(token: String): Flow<Any>

    fun registerDevice(body: Device): Flow<Boolean>
}
