package es.zenritec.moon.data

import es.zenritec.moon.data.model.MoonEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint for the moon at a place on one day (yyyy-MM-dd; today when null).
 */
interface MoonService {

    @GET("/api/v2/moon/location/{location}")
    suspend fun getMoon(
        @Path("location") location: String,
        @Query("date") date: String?,
    ): MoonEntity
}
