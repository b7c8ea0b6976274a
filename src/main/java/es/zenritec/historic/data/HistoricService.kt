package es.zenritec.historic.data

import es.zenritec.historic.data.model.HistoricMonthlyEntity
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit endpoint for a place's monthly climate averages; HistoricRepository calls it through
 * HistoricApi.
 */
interface HistoricService {

    @GET("/api/v2/weather/climatology/location/{location}")
    suspend fun getClimatology(
        @Path("location") location: String,
    ): HistoricMonthlyEntity
}
