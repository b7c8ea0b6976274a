package es.zenritec.video.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Class that fetch video forecast data
 */
class GetVideoForecastDataUseCase(
    private val videoForecastRepositoryContract: VideoForecastRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * method that requests videos data
     */
    suspend fun getVideoForecastData(id: String, subscriber: Subscriber<Any?>) = subscribe(
        videoForecastRepositoryContract.fetchVideoForecast(id),
        subscriber
    )
}
