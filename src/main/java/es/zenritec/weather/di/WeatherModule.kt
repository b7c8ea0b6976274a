/*
 * Tells Hilt how to build the weather feature's data and domain objects in the application-wide
 * singleton component. Retrofit produces the forecast-structure service. The day, hour, structure
 * and segment repositories are assembled from remote APIs or services, entity and database
 * mappers, and DAOs. The use cases wrap a repository, a configuration repository where one is
 * needed, and a coroutine dispatcher. None of the provider methods carries a scope annotation, so
 * Dagger calls them again for each injection point.
 */
package es.zenritec.weather.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.data.api.DaysApi
import es.zenritec.core.data.api.HoursApi
import es.zenritec.core.data.mapper.DaysEntityMapper
import es.zenritec.core.data.mapper.HourEntityMapper
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.DaysRepositoryContract
import es.zenritec.core.domain.contract.GetDaysUseCaseContract
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.core.domain.contract.HoursRepositoryContract
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.DayForecastDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.HourForecastDao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.db.data.mapper.DaysDbMapper
import es.zenritec.db.data.mapper.HourDbMapper
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.mapper.WeatherSegmentDbMapper
import es.zenritec.weather.data.api.WeatherStructureApi
import es.zenritec.weather.data.mapper.WeatherSegmentEntityMapper
import es.zenritec.weather.data.mapper.WeatherStructureEntityMapper
import es.zenritec.weather.data.repository.ELTDaysRepository
import es.zenritec.weather.data.repository.ELTHoursRepository
import es.zenritec.weather.data.repository.WeatherSegmentRepository
import es.zenritec.weather.data.repository.WeatherStructureRepository
import es.zenritec.weather.data.service.WeatherSegmentsService
import es.zenritec.weather.data.service.WeatherStructureService
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.weather.domain.interactor.GetHoursUseCase
import es.zenritec.weather.domain.interactor.GetWeatherSegmentsUseCase
import es.zenritec.weather.domain.interactor.GetWeatherStructureUseCase
import es.zenritec.weather.domain.repository.WeatherSegmentRepositoryContract
import es.zenritec.weather.domain.repository.WeatherStructureRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * Bindings of the weather feature: the day and hour repositories and use cases behind their core
 * contracts, the forecast-structure service, repository and use case, and the home segments'
 * repository and use case.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherModule {

    /**
     * Retrofit.create builds an implementation of the service interface from its annotations; the
     * component only compiles if it also binds a Retrofit.
     */
    @Provides
    internal fun providesWeatherStructureService(retrofit: Retrofit): WeatherStructureService =
        retrofit.create(WeatherStructureService::class.java)

    /**
     * Arguments go to ELTDaysRepository by position, so their order must match its constructor.
     * Points of interest come from the storage package's ELTPointOfInterestDao, while the segment
     * repository below takes the db package's PointOfInterestDao.
     */
    @Provides
    internal fun providesDaysRepository(
        daysApi: DaysApi,
        daysEntityMapper: DaysEntityMapper,
        dayForecastDao: DayForecastDao,
        heightsDao: HeightsDao,
        regionDao: RegionDao,
        daysDbMapper: DaysDbMapper,
        poiDbMapper: PoiDbMapper,
        regionDbMapper: RegionDbMapper,
        pointOfInterestDao: ELTPointOfInterestDao,
    ): DaysRepositoryContract = ELTDaysRepository(
        daysApi, daysEntityMapper, dayForecastDao, heightsDao, regionDao,
        daysDbMapper, poiDbMapper, regionDbMapper, pointOfInterestDao,
    )

    /**
     * Builds ELTHoursRepository from the hour counterparts of the day repository's pieces. The
     * arguments are positional and in a different order from the day provider, so each one must be
     * checked against the hours constructor.
     */
    @Provides
    internal fun providesHoursRepository(
        api: HoursApi,
        entityMapper: HourEntityMapper,
        heightsDao: HeightsDao,
        hourForecastDao: HourForecastDao,
        dbMapper: HourDbMapper,
        pointOfInterestDao: ELTPointOfInterestDao,
        regionDao: RegionDao,
        poiDbMapper: PoiDbMapper,
        regionDbMapper: RegionDbMapper,
    ): HoursRepositoryContract = ELTHoursRepository(
        api, entityMapper, heightsDao, hourForecastDao, dbMapper,
        pointOfInterestDao, regionDao, poiDbMapper, regionDbMapper,
    )

    /**
     * Unlike the day and hour repositories, this one gets a CurrentConditionsDao and a
     * StructureDao and no heights DAO. WeatherStructureApi is injected here, whereas
     * WeatherStructureService above comes from Retrofit.
     */
    @Provides
    internal fun providesWeatherStructureRepository(
        api: WeatherStructureApi,
        entityMapper: WeatherStructureEntityMapper,
        currentConditionsDao: CurrentConditionsDao,
        structureDao: StructureDao,
        pointOfInterestDao: ELTPointOfInterestDao,
        regionDao: RegionDao,
        poiDbMapper: PoiDbMapper,
        regionDbMapper: RegionDbMapper,
    ): WeatherStructureRepositoryContract = WeatherStructureRepository(
        api, entityMapper, currentConditionsDao, structureDao, pointOfInterestDao,
        regionDao, poiDbMapper, regionDbMapper,
    )

    /**
     * The day and hour lists inject the use cases themselves; their contracts are the same objects.
     */
    @Provides
    fun providesGetDaysUseCase(
        repository: DaysRepositoryContract,
        configurationRepository: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetDaysUseCase = GetDaysUseCase(repository, configurationRepository, dispatcher)

    /**
     * Contract binding: Dagger first builds a GetDaysUseCase through the provider above, then
     * returns it typed as GetDaysUseCaseContract.
     */
    @Provides
    fun providesGetDaysUseCaseContract(useCase: GetDaysUseCase): GetDaysUseCaseContract = useCase

    @Provides
    fun providesGetHoursUseCase(
        repository: HoursRepositoryContract,
        configurationRepository: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetHoursUseCase = GetHoursUseCase(repository, configurationRepository, dispatcher)

    /**
     * Same pattern for hours: the contract is served by whatever GetHoursUseCase the provider
     * above returns.
     */
    @Provides
    fun providesGetHoursUseCaseContract(useCase: GetHoursUseCase): GetHoursUseCaseContract = useCase

    /**
     * Takes no configuration repository, unlike the day, hour and segment use cases. The
     * dispatcher is the same unqualified CoroutineDispatcher type that all four use-case providers
     * request.
     */
    @Provides
    fun providesGetWeatherStructureUseCase(
        repository: WeatherStructureRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetWeatherStructureUseCase = GetWeatherStructureUseCase(repository, dispatcher)

    /**
     * Also passes a ConfigurationApiContract, which no other repository here receives. The mappers
     * and DAOs are positional, so their order must match WeatherSegmentRepository's constructor.
     */
    @Provides
    internal fun providesWeatherSegmentRepository(
        weatherSegmentsService: WeatherSegmentsService,
        weatherSegmentsDao: WeatherSegmentDao,
        weatherSegmentDbMapper: WeatherSegmentDbMapper,
        weatherSegmentEntityMapper: WeatherSegmentEntityMapper,
        poiDao: PointOfInterestDao,
        regionDao: RegionDao,
        regionDbMapper: RegionDbMapper,
        poiDbMapper: PoiDbMapper,
        configurationApiContract: ConfigurationApiContract,
    ): WeatherSegmentRepositoryContract = WeatherSegmentRepository(
        weatherSegmentsService, weatherSegmentsDao, weatherSegmentDbMapper, weatherSegmentEntityMapper,
        poiDao, regionDao, regionDbMapper, poiDbMapper, configurationApiContract,
    )

    /**
     * Wraps the segment repository with the configuration repository and dispatcher, the same
     * three kinds of argument the day and hour use cases take.
     */
    @Provides
    fun providesGetWeatherSegmentsUseCase(
        repository: WeatherSegmentRepositoryContract,
        configurationRepository: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetWeatherSegmentsUseCase = GetWeatherSegmentsUseCase(repository, configurationRepository, dispatcher)
}
