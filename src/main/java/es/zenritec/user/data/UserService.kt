package es.zenritec.user.data

import es.zenritec.coretemp.data.model.DeviceEntity
import es.zenritec.user.data.model.UserEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's user on the server and the devices registered under it. Both calls return Response,
 * so a non-2xx status does not throw; callers check the raw status code.
 */
interface UserService {

    @POST("/api/v2/users")
    suspend fun createUser(@Body userEntity: UserEntity): Response<UserEntity>

    @POST("/api/v2/users/{userId}/devices")
    suspend fun registerDevice(
        @Path("userId") userId: String,
        @Body deviceEntity: DeviceEntity
    ): Response<DeviceEntity>
}
