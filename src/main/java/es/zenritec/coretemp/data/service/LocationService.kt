package es.zenritec.coretemp.data.service

import es.zenritec.coretemp.data.model.LocationHistoryResponseEntity
import es.zenritec.coretemp.data.model.SaveLocationEntity
import es.zenritec.coretemp.data.model.SavedLocationResponseEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The positions a device has sent for a user: the history of saved locations, and saving a new one.
 */
interface LocationService {

    @GET("/api/v2/users/{userId}/devices/{deviceId}/locations")
    suspend fun getLocationHistory(
        @Path("userId") userId: String,
        @Path("deviceId") deviceId: String
    ): LocationHistoryResponseEntity

    @POST("/api/v2/users/{userId}/devices/{deviceId}/locations")
    suspend fun saveLocation(
        @Path("userId") userId: String,
        @Path("deviceId") deviceId: String,
        @Body body: SaveLocationEntity
    ): Response<SavedLocationResponseEntity>
}
