package es.zenritec.video.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.video.domain.model.VideoData
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Class that fetch video forecast data
 */
class GetVideoForecastDataUseCase(
    private val videoForecastRepositoryContract: VideoForecastRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<List<VideoData>?>(dispatcher) {

    /**
     * method that requests videos data
     */
    suspend fun getVideoForecastData(id: String, subscriber: Subscriber<List<VideoData>?>) = subscribe(
        videoForecastRepositoryContract.fetchVideoForecast(id),
        subscriber
    )
}
