/*
 * Retrofit declarations for the editorial content endpoints, all suspend functions called from
 * coroutines.
 */
package es.zenritec.editorialcontent.data

import es.zenritec.editorialcontent.data.model.EditorialContentCategoryEntity
import es.zenritec.editorialcontent.data.model.EditorialContentEntity
import es.zenritec.editorialcontent.data.model.EditorialContentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EditorialContentService {
    /**
     * Sends limit, highest_date and category as query parameters; the body is returned unwrapped,
     * so an HTTP error status throws.
     */
    @GET("/api/v2/contents")
    suspend fun getContents(@Query("limit") limit: Int,
                            @Query("highest_date") highestDate: String,
                            @Query("category") category: String): EditorialContentResponse

    /**
     * Wrapped in Response, so callers read the status and a possibly null body instead of catching
     * an exception.
     */
    @GET("/api/v2/contents/latest")
    suspend fun getLatestContents(): Response<List<EditorialContentEntity>>

    @GET("/api/v2/contents/categories")
    suspend fun getCategories(): List<EditorialContentCategoryEntity>

}
