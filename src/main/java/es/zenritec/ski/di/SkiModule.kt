/*
 * Adds the ski layer to the app-wide Hilt graph. SkiRepository is built from SkiApi, three ski
 * mappers, the configuration API and its mapper, and is bound as SkiRepositoryContract. The
 * stations and info use cases each take that contract and the CoroutineDispatcher from the graph.
 * The providers are unscoped, so Dagger runs them again on every injection.
 */
package es.zenritec.ski.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.ski.data.SkiApi
import es.zenritec.ski.data.SkiRepository
import es.zenritec.ski.data.mapper.SkiCamsEntityMapper
import es.zenritec.ski.data.mapper.SkiInfoEntityMapper
import es.zenritec.ski.data.mapper.SkiStationEntityMapper
import es.zenritec.ski.domain.GetSkiInfoUseCase
import es.zenritec.ski.domain.GetSkiStationsUseCase
import es.zenritec.ski.domain.SkiRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.CoroutineDispatcher

/** The ski repository and use cases, whose classes have no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object SkiModule {

    /**
     * The arguments are passed by position, so they must follow the order of SkiRepository's
     * constructor parameters.
     */
    @Provides
    fun providesSkiRepository(
        skiApi: SkiApi,
        skiInfoEntityMapper: SkiInfoEntityMapper,
        skiCamsEntityMapper: SkiCamsEntityMapper,
        skiStationEntityMapper: SkiStationEntityMapper,
        configurationApi: ConfigurationApi,
        configurationEntityMapper: ConfigurationEntityMapper
    ): SkiRepositoryContract = SkiRepository(
        skiApi, skiInfoEntityMapper, skiCamsEntityMapper, skiStationEntityMapper, configurationApi, configurationEntityMapper
    )

    /**
     * Receives the repository through its contract, which is the binding made by
     * providesSkiRepository.
     */
    @Provides
    fun providesGetSkiStationsUseCase(repository: SkiRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetSkiStationsUseCase(repository, dispatcher)

    /**
     * Wired like the stations use case: the bound contract plus the dispatcher.
     */
    @Provides
    fun providesGetSkiInfoUseCase(repository: SkiRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetSkiInfoUseCase(repository, dispatcher)
}
