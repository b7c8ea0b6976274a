/*
 * Binds RegionsRepositoryContract by constructing RegionsRepository from RegionsApi and
 * RegionEntityMapper, each resolved from its own binding.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.data.api.RegionsApi
import es.zenritec.coretemp.data.mapper.RegionEntityMapper
import es.zenritec.coretemp.data.repository.RegionsRepository
import es.zenritec.coretemp.domain.repository.RegionsRepositoryContract

/**
 * The regions repository of the region filter (GetRegionsUseCase).
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryBindingsRegions {

    /**
     * This provider is built by hand and unscoped, so every request for the contract yields a new
     * repository. A second binding of this contract elsewhere would be a duplicate-binding error.
     */
    @Provides
    fun provideRegionsRepository(
        regionsApi: RegionsApi,
        regionEntityMapper: RegionEntityMapper
    ): RegionsRepositoryContract = RegionsRepository(regionsApi, regionEntityMapper)
}
