/*
 * Wires the sea sports layer into the app-wide Hilt graph. The repository is built from the sea
 * sports API, the configuration API and four mappers, and is bound as SeaSportsRepositoryContract.
 * Each use case receives that contract together with the CoroutineDispatcher from the graph. None
 * of the providers is scoped, so Dagger runs them again on every injection, and each use case gets
 * its own repository.
 */
package es.zenritec.seasports.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.seasports.data.SeaSportsApi
import es.zenritec.seasports.data.SeaSportsRepository
import es.zenritec.seasports.data.mapper.PoiSeaSportEntityMapper
import es.zenritec.seasports.data.mapper.SeaSportEntityMapper
import es.zenritec.seasports.data.mapper.SeaSpotLocationEntityMapper
import es.zenritec.seasports.domain.GetPoiSeaSportsUseCase
import es.zenritec.seasports.domain.GetSeaSportUseCase
import es.zenritec.seasports.domain.GetSeaSpotLocationUseCase
import es.zenritec.seasports.domain.SeaSportsRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.CoroutineDispatcher

/** The sea sports repository and use cases, whose classes have no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object SeaSportsModule {

    /**
     * Consumers ask for the contract, and this provider answers with SeaSportsRepository. The
     * arguments are passed by position, so they must follow the order of the repository's
     * constructor.
     */
    @Provides
    fun providesSeaSportsRepository(
        api: SeaSportsApi,
        seaSportMapper: SeaSportEntityMapper,
        configurationApi: ConfigurationApi,
        configurationMapper: ConfigurationEntityMapper,
        poiSeaSportMapper: PoiSeaSportEntityMapper,
        seaSpotLocationMapper: SeaSpotLocationEntityMapper
    ): SeaSportsRepositoryContract =
        SeaSportsRepository(api, seaSportMapper, configurationApi, configurationMapper, poiSeaSportMapper, seaSpotLocationMapper)

    /**
     * Takes the repository through its contract, which means the binding above.
     */
    @Provides
    fun providesGetSeaSportUseCase(repository: SeaSportsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetSeaSportUseCase(repository, dispatcher)

    /**
     * Same wiring as the sport use case: the bound contract plus the dispatcher.
     */
    @Provides
    fun providesGetPoiSeaSportsUseCase(repository: SeaSportsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetPoiSeaSportsUseCase(repository, dispatcher)

    /**
     * Same wiring again, for the coastal spot lookup.
     */
    @Provides
    fun providesGetSeaSpotLocationUseCase(repository: SeaSportsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetSeaSpotLocationUseCase(repository, dispatcher)
}
