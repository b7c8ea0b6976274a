/*
 * Retrofit endpoint for the municipalities of one region: the id fills the path, and the parsed
 * body is returned.
 */
package es.zenritec.coretemp.data.service

import es.zenritec.coretemp.data.model.MunicipalitiesResponseEntity
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The municipalities of one region or province.
 */
interface MunicipalitiesService {

    @GET("/api/v2/regions/{id}/municipalities")
    suspend fun getMunicipalities(@Path("id") regionId: String): MunicipalitiesResponseEntity
}
