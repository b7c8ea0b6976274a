package es.zenritec.video.data

import es.zenritec.video.data.model.JWPlayerMediaEntityResponse
import es.zenritec.video.data.model.JWPlayerPlaylistEntityResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The videos in JW Player's playlist shape: those related to some tags, and one video by its media
 * id.
 */
interface RelatedVideoService {

    @GET("/api/v2/videos/related")
    suspend fun getRelatedVideos(@Query("tags") tags: String): JWPlayerPlaylistEntityResponse

    @GET("/api/v2/videos/media/{mediaId}")
    suspend fun getVideo(@Path("mediaId") mediaId: String): JWPlayerMediaEntityResponse
}
