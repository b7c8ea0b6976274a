/*
 * Hilt module in the singleton component that binds MapsRepositoryContract to a MapRepository
 * built from the map API, the layer DAO and three mappers. It also builds three use cases that
 * each take a repository contract and a CoroutineDispatcher. The layers and viewport use cases
 * receive the repository provided here. The map detail use case takes OldMapRepositoryContract,
 * which is not bound in this module.
 */
package es.zenritec.maps.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.maps.data.MapApi
import es.zenritec.maps.data.MapRepository
import es.zenritec.maps.data.mapper.LayerDbMapper
import es.zenritec.maps.data.mapper.LayerEntityMapper
import es.zenritec.maps.data.mapper.MapViewPortEntityMapper
import es.zenritec.maps.domain.GetLayersUseCase
import es.zenritec.maps.domain.GetMapDetailUseCase
import es.zenritec.maps.domain.GetViewPortUseCase
import es.zenritec.maps.domain.MapsRepositoryContract
import es.zenritec.maps.domain.OldMapRepositoryContract
import es.zenritec.storage.data.dao.MapLayerDao
import kotlinx.coroutines.CoroutineDispatcher

/** The maps repository and use cases, whose classes have no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object MapsModule {

    /**
     * No scope annotation, so every injection of MapsRepositoryContract builds a new
     * MapRepository.
     */
    @Provides
    fun providesMapsRepository(
        mapApi: MapApi,
        layerEntityMapper: LayerEntityMapper,
        layerDao: MapLayerDao,
        layerDbMapper: LayerDbMapper,
        mapViewPortEntityMapper: MapViewPortEntityMapper
    ): MapsRepositoryContract = MapRepository(mapApi, layerEntityMapper, layerDao, layerDbMapper, mapViewPortEntityMapper)

    /**
     * Besides the maps repository, this use case needs the core ConfigurationRepositoryContract
     * from the graph.
     */
    @Provides
    fun providesGetLayersUseCase(
        repository: MapsRepositoryContract,
        configurationRepository: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher
    ) = GetLayersUseCase(repository, configurationRepository, dispatcher)

    /**
     * Unscoped like the others: each injection builds a new GetViewPortUseCase.
     */
    @Provides
    fun providesGetViewPortUseCase(repository: MapsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetViewPortUseCase(repository, dispatcher)

    /**
     * Depends on OldMapRepositoryContract, not on the MapsRepositoryContract provided above.
     */
    @Provides
    fun providesGetMapDetailUseCase(repository: OldMapRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetMapDetailUseCase(repository, dispatcher)
}
