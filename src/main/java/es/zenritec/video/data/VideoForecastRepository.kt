/*
 * Fetches video data for the video domain from two remote APIs and exposes each result as a cold
 * Flow of DataResponse. Each fetch calls its API inside a flow builder, wraps the payload with
 * BaseRepository helpers and emits it once. The catch operator after the builder logs a
 * Crashlytics message and emits the error mapped by toErrorResponse instead. Nothing runs until a
 * collector subscribes, and every collection repeats the network call.
 */
package es.zenritec.video.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.video.data.mapper.RelatedVideoEntityMapper
import es.zenritec.video.domain.VideoForecastRepositoryContract
import es.zenritec.video.domain.model.RelatedVideoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class VideoForecastRepository @Inject constructor(
    private val videoForecastApi: VideoForecastApi,
    private val jwPlayerApi: JWPlayerApi,
    val relatedVideoEntityMapper: RelatedVideoEntityMapper,
) : BaseRepository(), VideoForecastRepositoryContract {

    /**
     * The tags string is passed unchanged to getRelatedVideos, and only the playlist list of the
     * response is kept.
     */
    override fun fetchRelatedVideos(tags: String): Flow<DataResponse<List<RelatedVideoData>>> = flow {
        // Playlist entities returned by the JW Player API
        val relatedVideoEntities = jwPlayerApi.relatedVideoService
            .getRelatedVideos(tags)
            .playlist

        // Each entity is mapped to a RelatedVideoData
        val result = wrapListTransformed(relatedVideoEntities) { relatedVideoEntityMapper.mapList(it) }
        emit(result) // Emit the result
    }.catch {
        Firebase.crashlytics.log("error api - getRelatedVideoDataUseCase")
        // Because catch sits after the flow builder, an exception from the API call or the mapper
        // ends as one emitted error value instead of failing the collector.
        emit(toErrorResponse(it))
    }

    override fun fetchVideoForecast(videoId: String): Flow<DataResponse<String>> = flow {
        val videoForecastResponse = videoForecastApi.videoForecastService
            .getVideoForecast(videoId)
            .forecast

        val result = wrapNonEmpty(videoForecastResponse)
        emit(result)
    }.catch {
        // The video id is part of the log message, so the failing request can be identified.
        Firebase.crashlytics.log("error api - getVideoForecastData $videoId")
        emit(toErrorResponse(it))
    }

    override fun fetchVideo(videoId: String): Flow<DataResponse<RelatedVideoData>> = flow {
        val videoApiResponse = jwPlayerApi.relatedVideoService
            .getVideo(videoId)

        // Only the first item of the returned playlist is used
        val firstItem = videoApiResponse.playlist.firstOrNull()

        val result = wrapTransformed(firstItem) { relatedVideoEntityMapper.map(it!!) }
        emit(result)
    }.catch {
        Firebase.crashlytics.log("error api - getVideoTitle")
        emit(toErrorResponse(it))
    }
}
