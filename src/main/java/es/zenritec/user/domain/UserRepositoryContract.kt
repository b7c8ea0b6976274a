/*
 * Repository boundary for user and device registration; each call returns a Flow of
 * DataResponse-wrapped Boolean results.
 */
package es.zenritec.user.domain

import es.zenritec.coretemp.domain.model.Device
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow

interface UserRepositoryContract {

    fun registerUser(token: String): Flow<DataResponse<Boolean>>

    fun registerDevice(body: Device): Flow<DataResponse<Boolean>>
}
