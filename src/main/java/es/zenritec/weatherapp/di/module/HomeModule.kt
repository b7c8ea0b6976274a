/*
 * Wires the home page's video-forecast and climatology use cases. Retrofit yields HistoricService,
 * HistoricApi wraps it inside HistoricRepository, and GetClimatologyDataUseCase calls that
 * repository on the shared CoroutineDispatcher, which AppModule provides as Dispatchers.IO. No
 * provider here is scoped, so Dagger builds a new instance on every injection.
 */
package es.zenritec.weatherapp.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.historic.data.HistoricApi
import es.zenritec.historic.data.HistoricRepository
import es.zenritec.historic.data.HistoricService
import es.zenritec.historic.data.mapper.ClimatologyDataEntityMapper
import es.zenritec.historic.domain.HistoricRepositoryContract
import es.zenritec.historic.domain.interactor.GetClimatologyDataUseCase
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import es.zenritec.video.domain.GetVideoForecastDataUseCase
import es.zenritec.video.domain.VideoForecastRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * Use cases of the home page's boxes that no feature module provides: the video forecast and the
 * month's climatology (with its service, API and repository).
 */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {

    @Provides
    fun providesGetVideoForecastDataUseCase(
        repository: VideoForecastRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetVideoForecastDataUseCase = GetVideoForecastDataUseCase(repository, dispatcher)

    /**
     * retrofit.create returns a proxy that implements HistoricService's annotated calls with the
     * injected Retrofit's base URL and converters.
     */
    @Provides
    fun providesHistoricService(retrofit: Retrofit): HistoricService = retrofit.create(HistoricService::class.java)

    /**
     * HistoricApi is built here around the service rather than injected, so it exists only inside
     * this repository.
     */
    @Provides
    fun providesHistoricRepository(
        historicService: HistoricService,
        climatologyDataEntityMapper: ClimatologyDataEntityMapper,
        configurationApi: ConfigurationApi,
        configurationEntityMapper: ConfigurationEntityMapper,
    ): HistoricRepositoryContract =
        HistoricRepository(HistoricApi(historicService), climatologyDataEntityMapper, configurationApi, configurationEntityMapper)

    /**
     * Takes the HistoricRepositoryContract bound just above.
     */
    @Provides
    fun providesGetClimatologyDataUseCase(
        repository: HistoricRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetClimatologyDataUseCase = GetClimatologyDataUseCase(repository, dispatcher)
}
