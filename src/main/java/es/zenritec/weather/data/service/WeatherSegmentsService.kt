package es.zenritec.weather.data.service

import es.zenritec.weather.data.model.WeatherSegmentsEntity

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Methods return Response, so Retrofit does not throw on non-2xx codes. Callers must check
 * isSuccessful themselves.
 */
interface WeatherSegmentsService {

    /**
     * PathParam: Identifier of the selected POI
     */
    @GET("/api/v2/weather/forecast/segments/location/{poiId}")
    suspend fun getSegmentsByPoiId(
        @Path(value = "poiId") poiId: String
    ) : Response<WeatherSegmentsEntity>

    /**
     * PathParam: Longitude where the segments are needed.
     * PathParam: Latitude where the segments are needed.
     */
    @GET("/api/v2/weather/forecast/segments/coordinates/{latitude}/{longitude}")
    suspend fun getSegmentsByCoordinates(
        @Path(value = "latitude") latitude: String,
        @Path(value = "longitude") longitude: String
    ) : Response<WeatherSegmentsEntity>
}
