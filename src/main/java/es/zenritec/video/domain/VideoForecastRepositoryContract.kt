package es.zenritec.video.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.video.domain.model.RelatedVideoData
import kotlinx.coroutines.flow.Flow

/**
 * Base interface that manages video retrieval as a [Flow]
 */
interface VideoForecastRepositoryContract {
    /**
     * Fetch video data for a given id
     */
    fun fetchVideoForecast(id: String): Flow<DataResponse<String>>

    /**
     * Fetch related videos data for a given id
     */
    fun fetchRelatedVideos(id: String): Flow<DataResponse<List<RelatedVideoData>>>

    /**
     * Fetch a single video for a given id. The emitted value is nullable, so collectors must
     * handle a null video.
     */
    fun fetchVideo(id: String): Flow<DataResponse<RelatedVideoData>>
}
