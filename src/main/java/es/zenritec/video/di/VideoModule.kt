/*
 * Hilt module in the singleton component that builds GetRelatedVideoDataUseCase from the forecast
 * repository contract and a CoroutineDispatcher, both taken from the graph.
 */
package es.zenritec.video.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.video.domain.GetRelatedVideoDataUseCase
import es.zenritec.video.domain.VideoForecastRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

/** The video screen's use case, whose class has no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object VideoModule {

    /**
     * Unscoped, so each injection builds a new use case.
     */
    @Provides
    fun providesGetRelatedVideoDataUseCase(
        repository: VideoForecastRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetRelatedVideoDataUseCase = GetRelatedVideoDataUseCase(repository, dispatcher)
}
