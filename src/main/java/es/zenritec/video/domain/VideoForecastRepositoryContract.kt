package es.zenritec.video.domain

import es.zenritec.video.domain.model.RelatedVideoData
import es.zenritec.video.domain.model.VideoData
import kotlinx.coroutines.flow.Flow

/**
 * Base interface that manages video retrieval as a [Flow]
 */
interface VideoForecastRepositoryContract {
    /**
     * Fetch video data for a given id
     */
    fun fetchVideoForecast(id: String): Flow<List<VideoData>?>

    /**
     * Fetch related videos data for a given id
     */
    fun fetchRelatedVideos(id: String): Flow<List<RelatedVideoData>?>

    /**
     * Fetch a single video for a given id. The emitted value is nullable, so collectors must
     * handle a null video.
     */
    fun fetchVideo(id: String): Flow<RelatedVideoData?>
}
