/*
 * Turns repository flows into subscriber callbacks: each method gets one flow from the repository
 * for an id and passes it, with the caller's Subscriber, to the inherited subscribe; the
 * dispatcher goes only to the base class.
 */
package es.zenritec.video.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Class that fetch video related data
 */
class GetRelatedVideoDataUseCase(
    private val videoForecastRepositoryContract: VideoForecastRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * method that requests videos related data
     */
    suspend fun getRelatedVideoDataUseCase(id: String, subscriber: Subscriber<Any?>) = subscribe(
        videoForecastRepositoryContract.fetchRelatedVideos(id),
        subscriber
    )


    /**
     * Fetches a single video by id as one RelatedVideoData rather than a list.
     */
    suspend fun getVideo(id:String, subscriber: Subscriber<Any?>) = subscribe(
        videoForecastRepositoryContract.fetchVideo(id),
        subscriber
    )
}
