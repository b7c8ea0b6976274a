/*
 * Tells Hilt how to build the beaches repository and the two beaches use cases in the singleton
 * component. The repository provider binds BeachesRepository to BeachesRepositoryContract,
 * building it from the beaches API, the configuration API and three mappers. Each use case
 * provider then takes that contract together with a CoroutineDispatcher, which the dependency
 * graph must be able to supply.
 */
package es.zenritec.beaches.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.beaches.data.mapper.BeachEntityMapper
import es.zenritec.beaches.data.mapper.BeachInfoEntityMapper
import es.zenritec.beaches.data.repository.BeachesApi
import es.zenritec.beaches.data.repository.BeachesRepository
import es.zenritec.beaches.domain.BeachesRepositoryContract
import es.zenritec.beaches.domain.GetBeachInfoUseCase
import es.zenritec.beaches.domain.GetBeachesUseCase
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.CoroutineDispatcher

/** The beaches repository and use cases, whose classes have no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object BeachesModule {

    /**
     * This provider is unscoped, so each injection of the contract builds a new BeachesRepository
     * even though the module is installed in the singleton component.
     */
    @Provides
    fun providesBeachesRepository(
        beachesApi: BeachesApi,
        beachEntityMapper: BeachEntityMapper,
        configurationApi: ConfigurationApi,
        configurationEntityMapper: ConfigurationEntityMapper,
        beachInfoEntityMapper: BeachInfoEntityMapper
    ): BeachesRepositoryContract =
        BeachesRepository(beachesApi, beachEntityMapper, configurationApi, configurationEntityMapper, beachInfoEntityMapper)

    /**
     * The return type is inferred as GetBeachesUseCase, and that is the type Hilt binds here. Like
     * the repository, it is unscoped, so a new instance is built per injection.
     */
    @Provides
    fun providesGetBeachesUseCase(repository: BeachesRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetBeachesUseCase(repository, dispatcher)

    @Provides
    fun providesGetBeachInfoUseCase(repository: BeachesRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetBeachInfoUseCase(repository, dispatcher)
}
