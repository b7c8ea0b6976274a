/*
 * Registers Hilt providers in the singleton component for use cases. Four of them are built on
 * AirQualityRepositoryContract and one on the settings and configuration contracts. Each provider
 * only calls the use case constructor with what Dagger resolves, so those contracts and an
 * unqualified CoroutineDispatcher must be bound elsewhere in the graph. None of the providers is
 * scoped, so Dagger runs the provider for each injection and every consumer gets its own use case
 * object. GetAirQualityRegionUseCase has an @Inject constructor and so needs no provider here.
 */
package es.zenritec.airquality.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.airquality.domain.AirQualityRepositoryContract
import es.zenritec.airquality.domain.DeleteAllAirQualityMapPoiUnavailableUseCase
import es.zenritec.airquality.domain.GetAirQualityDailyUseCase
import es.zenritec.airquality.domain.GetAirQualityHourlyUseCase
import es.zenritec.airquality.domain.GetAirQualityMapUseCase
import es.zenritec.airquality.domain.UpdateAirQualityNormativeUseCase
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.SettingsRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The air-quality use cases, each on the repository contract and the shared dispatcher.
 */
@Module
@InstallIn(SingletonComponent::class)
object AirQualityModule {

    /**
     * Parameters are resolved from the graph; an unbound type fails the Dagger build instead of
     * failing at runtime.
     */
    @Provides
    fun providesGetAirQualityDailyUseCase(
        repository: AirQualityRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetAirQualityDailyUseCase = GetAirQualityDailyUseCase(repository, dispatcher)

    @Provides
    fun providesGetAirQualityHourlyUseCase(
        repository: AirQualityRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetAirQualityHourlyUseCase = GetAirQualityHourlyUseCase(repository, dispatcher)

    @Provides
    fun providesGetAirQualityMapUseCase(
        repository: AirQualityRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetAirQualityMapUseCase = GetAirQualityMapUseCase(repository, dispatcher)

    @Provides
    fun providesDeleteAllAirQualityMapPoiUnavailableUseCase(
        repository: AirQualityRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): DeleteAllAirQualityMapPoiUnavailableUseCase =
        DeleteAllAirQualityMapPoiUnavailableUseCase(repository, dispatcher)

    /**
     * Takes no AirQualityRepositoryContract; it reads the settings and configuration contracts
     * instead.
     */
    @Provides
    fun providesUpdateAirQualityNormativeUseCase(
        settingsRepository: SettingsRepositoryContract,
        configurationRepository: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): UpdateAirQualityNormativeUseCase =
        UpdateAirQualityNormativeUseCase(settingsRepository, configurationRepository, dispatcher)
}
