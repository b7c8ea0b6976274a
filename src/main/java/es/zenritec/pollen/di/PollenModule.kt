/*
 * Hilt module installed in the singleton component that builds the pollen repository and the two
 * pollen use cases. The repository is created from the API, two entity mappers, the
 * point-of-interest DAO and the configuration API, and is exposed only as
 * PollenRepositoryContract. Both use cases ask for that contract, so they receive whatever
 * providesPollenRepository builds, together with a CoroutineDispatcher that the graph must bind.
 * None of the providers carries a scope annotation, so Dagger makes a new instance at each
 * injection.
 */
package es.zenritec.pollen.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.pollen.data.PollenApi
import es.zenritec.pollen.data.PollenRepository
import es.zenritec.pollen.data.mapper.PollenDetailsEntityMapper
import es.zenritec.pollen.data.mapper.PollenEntityMapper
import es.zenritec.pollen.domain.GetPollenByRegionUseCase
import es.zenritec.pollen.domain.GetPollenDataUseCase
import es.zenritec.pollen.domain.PollenRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The pollen repository behind its contract, and the two pollen use cases.
 */
@Module
@InstallIn(SingletonComponent::class)
object PollenModule {

    /**
     * Returning the contract type rather than PollenRepository is what lets the use cases inject
     * the interface.
     */
    @Provides
    fun providesPollenRepository(
        api: PollenApi,
        entityMapper: PollenEntityMapper,
        detailsEntityMapper: PollenDetailsEntityMapper,
        pointOfInterestDao: ELTPointOfInterestDao,
        configurationApi: ConfigurationApi,
    ): PollenRepositoryContract =
        PollenRepository(api, entityMapper, detailsEntityMapper, pointOfInterestDao, configurationApi)

    /**
     * Because the repository binding is unscoped, this use case gets its own PollenRepository
     * instance.
     */
    @Provides
    fun providesGetPollenDataUseCase(
        repository: PollenRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetPollenDataUseCase = GetPollenDataUseCase(repository, dispatcher)

    /**
     * This use case also gets a fresh repository, not one shared with GetPollenDataUseCase.
     */
    @Provides
    fun providesGetPollenByRegionUseCase(
        repository: PollenRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetPollenByRegionUseCase = GetPollenByRegionUseCase(repository, dispatcher)
}
