/*
 * Retrofit interface with two suspending GET calls: one for the app's map layer list, and one for
 * points of interest inside a bounding box at a zoom level.
 */
package es.zenritec.maps.data

import es.zenritec.maps.data.model.LayerTypeEntity
import es.zenritec.maps.data.model.ViewPortItemsEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MapService {

    @GET("/api/v2/app/maps")
    suspend fun fetchMaps(): List<LayerTypeEntity>

    /**
     * Corners and zoom fill the URL path in this order, and limit is sent as a query parameter.
     */
    @GET("/api/v2/pois/viewport/{top_left_lat}/{top_left_lon}/{bottom_right_lat}/{bottom_right_lon}/{zoom_level}")
    suspend fun fetchViewPortItems(
        @Path("top_left_lat") topLeftLat: String,
        @Path("top_left_lon") topLeftLon: String,
        @Path("bottom_right_lat") topBottomLat: String,
        @Path("bottom_right_lon") topBottomLon: String,
        @Path("zoom_level") zoom: Int,
        @Query("limit") limit: Int,
    ): List<ViewPortItemsEntity>
}
