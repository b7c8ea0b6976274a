package es.zenritec.favorite.data.api

import es.zenritec.coretemp.data.model.BookmarksEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's bookmarks (favourite places) on the server. xOrigin names the screen the change was
 * made from. Both calls return Response, so a non-2xx status does not throw; callers check the
 * status code.
 */
interface BookMarksApi {

    @POST("/api/v2/users/{userId}/bookmarks")
    suspend fun addBookmarks(
        @Path("userId") userId: String,
        @Body bookMark: BookmarksEntity,
        @Header("X-Origin") xOrigin: String
    ): Response<Unit>

    @DELETE("/api/v2/users/{userId}/bookmarks/{poiId}")
    suspend fun deleteBookmark(
        @Path("userId") userId: String,
        @Path("poiId") poiId: String,
        @Header("X-Origin") xOrigin: String
    ): Response<Unit>

    /** Sets the notification types of one bookmark of the user's device (an empty list clears them). */
    @PUT("/api/v2/users/{userId}/devices/{deviceId}/bookmarks/notifications")
    suspend fun updateOrRemoveNotificationFlow(
        @Path("userId") userId: String,
        @Path("deviceId") identifier: String,
        @Body bookmarkEntity: BookmarksEntity
    ): Response<Unit>

    /** Sets the notification types of several bookmarks of the user's device at once. */
    @PUT("/api/v2/users/{userId}/devices/{deviceId}/bookmarks/notifications/batch")
    suspend fun updateOrRemoveNotificationsFlow(
        @Path("userId") userId: String,
        @Path("deviceId") identifier: String,
        @Body bookmarks: List<BookmarksEntity>
    ): Response<Unit>
}
