/*
 * Binds the data layer's repository contracts and the endpoint environment into the singleton
 * graph. Most providers take a concrete repository that Dagger builds and return it unchanged as
 * its contract, so each contract resolves to whatever binding exists for that class. Two providers
 * build repositories by hand: the location one from ApiModule's LocationApi, and the
 * point-of-interest one from network, location, configuration and database sources. The endpoint
 * comes from the SharedPreferences that PersistenceModule supplies. No provider carries a scope
 * annotation, so each of the hand-built repositories is created anew for every injection.
 */
package es.zenritec.weatherapp.di.module.data

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.airquality.data.AirQualityRepository
import es.zenritec.airquality.domain.AirQualityRepositoryContract
import es.zenritec.coasts.data.CoastRepository
import es.zenritec.coasts.domain.CoastRepositoryContract
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.coretemp.data.api.LocationApi
import es.zenritec.coretemp.data.api.PoiInfoApi
import es.zenritec.coretemp.data.listener.EnvironmentListener
import es.zenritec.coretemp.data.mapper.LocationEntityMapper
import es.zenritec.coretemp.data.mapper.PoiEntityMapper
import es.zenritec.coretemp.data.repository.LocationRepository
import es.zenritec.coretemp.data.repository.PoiInfoRepository
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.repository.LocationRepositoryContract
import es.zenritec.coretemp.domain.repository.MenuRepositoryContract
import es.zenritec.coretemp.domain.repository.PoiInfoRepositoryContract
import es.zenritec.coretemp.domain.repository.PoiRepositoryContract
import es.zenritec.coretemp.domain.repository.SponsorRepositoryContract
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.flu.data.FluRepository
import es.zenritec.flu.domain.FluRepositoryContract
import es.zenritec.maps.data.OldMapRepository
import es.zenritec.maps.domain.OldMapRepositoryContract
import es.zenritec.moon.data.MoonRepository
import es.zenritec.moon.domain.MoonRepositoryContract
import es.zenritec.permissions.data.PermissionsTraceRepository
import es.zenritec.permissions.domain.PermissionsTraceRepositoryContract
import es.zenritec.pss.data.PssRepository
import es.zenritec.pss.domain.PssRepositoryContract
import es.zenritec.recent.data.repository.RecentRepository
import es.zenritec.recent.domain.contract.RecentRepositoryContract
import es.zenritec.search.data.repository.SearchRepository
import es.zenritec.search.domain.contract.SearchRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.repository.ConfigurationRepository
import es.zenritec.storage.data.repository.PoiRepository
import es.zenritec.tide.data.TideRepository
import es.zenritec.tide.domain.TideRepositoryContract
import es.zenritec.user.data.UserRepository
import es.zenritec.user.domain.UserRepositoryContract
import es.zenritec.video.data.VideoForecastRepository
import es.zenritec.video.domain.VideoForecastRepositoryContract
import es.zenritec.weatherapp.data.helper.EnvironmentImpl
import es.zenritec.weatherapp.data.repository.ELTSettingRepository
import es.zenritec.weatherapp.data.repository.MenuRepository
import es.zenritec.weatherapp.data.repository.SponsorRepository

/**
 * Helpers that the data layer reads its environment from.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataHelperModule {

    /**
     * getString is typed nullable. The elvis operator repeats the default so the stored value,
     * absent key and null result all yield a non-null endpoint.
     */
    @Provides
    fun providesEnvironmentListener(sharedPreferences: SharedPreferences): EnvironmentListener =
        EnvironmentImpl(sharedPreferences.getString("NEW_APP_ENDPOINT", "https://api.forecast-app.example") ?:
        "https://api.forecast-app.example")

    // Each contract is handed out as the repository (or Api) that implements it.
    @Provides
    fun providesPermissionsTraceRepositoryContract(permissionsTraceRepository: PermissionsTraceRepository): PermissionsTraceRepositoryContract = permissionsTraceRepository

    @Provides
    fun providesTideRepositoryContract(tideRepository: TideRepository): TideRepositoryContract = tideRepository

    @Provides
    fun providesUserRepositoryContract(userRepository: UserRepository): UserRepositoryContract = userRepository

    @Provides
    fun providesCoastRepositoryContract(coastRepository: CoastRepository): CoastRepositoryContract = coastRepository

    /**
     * MoonRepository must be constructible by Dagger, through its own constructor or another
     * binding, for this contract to resolve.
     */
    @Provides
    fun providesMoonRepositoryContract(moonRepository: MoonRepository): MoonRepositoryContract = moonRepository

    @Provides
    fun providesAirQualityRepositoryContract(airQualityRepository: AirQualityRepository): AirQualityRepositoryContract = airQualityRepository

    /**
     * The Api class is bound to its contract here, and providesPoiInfoRepositoryContract takes the
     * contract, so PoiInfoRepository receives the ConfigurationApi resolved through this binding.
     */
    @Provides
    fun providesConfigurationApiContract(configurationApi: ConfigurationApi): ConfigurationApiContract = configurationApi

    @Provides
    fun providesFluRepositoryContract(fluRepository: FluRepository): FluRepositoryContract = fluRepository

    @Provides
    fun providesOldMapRepositoryContract(oldMapRepository: OldMapRepository): OldMapRepositoryContract = oldMapRepository

    @Provides
    fun providesVideoForecastRepositoryContract(videoForecastRepository: VideoForecastRepository): VideoForecastRepositoryContract = videoForecastRepository

    @Provides
    fun providesPssRepositoryContract(pssRepository: PssRepository): PssRepositoryContract = pssRepository

    /**
     * MenuRepository and SponsorRepository come from the app's own data package, while most other
     * repositories here come from feature packages.
     */
    @Provides
    fun providesMenuRepositoryContract(menuRepository: MenuRepository): MenuRepositoryContract = menuRepository

    /**
     * ServiceModule's BreadcrumbsManager takes ConfigurationRepositoryContract, so it reaches
     * ConfigurationRepository through this binding.
     */
    @Provides
    fun providesConfigurationRepositoryContract(configurationRepository: ConfigurationRepository): ConfigurationRepositoryContract = configurationRepository

    @Provides
    fun providesPoiRepositoryContract(poiRepository: PoiRepository): PoiRepositoryContract = poiRepository

    @Provides
    fun providesRecentRepositoryContract(recentRepository: RecentRepository): RecentRepositoryContract = recentRepository

    @Provides
    fun providesSearchRepositoryContract(searchRepository: SearchRepository): SearchRepositoryContract = searchRepository

    /**
     * The contract and class names differ here. SettingsRepositoryContract resolves to
     * ELTSettingRepository, so changing the settings implementation means changing this parameter
     * type.
     */
    @Provides
    fun providesSettingsRepositoryContract(settingsRepository: ELTSettingRepository): SettingsRepositoryContract = settingsRepository

    @Provides
    fun providesSponsorRepositoryContract(sponsorRepository: SponsorRepository): SponsorRepositoryContract = sponsorRepository

    /**
     * The repository is built directly instead of being bound. Its LocationApi comes from
     * ApiModule, and without a scope every injection of the contract creates a new
     * LocationRepository.
     */
    @Provides
    fun providesLocationRepositoryContract(locationApi: LocationApi, locationEntityMapper: LocationEntityMapper): LocationRepositoryContract =
        LocationRepository(locationApi, locationEntityMapper)

    @Provides
    fun providesPoiInfoRepositoryContract(
        poiInfoApi: PoiInfoApi,
        poiEntityMapper: PoiEntityMapper,
        locationProvider: LocationProvider,
        configurationApi: ConfigurationApiContract,
        pointOfInterestDao: PointOfInterestDao,
        regionDao: RegionDao,
        poiDbMapper: PoiDbMapper,
        regionDbMapper: RegionDbMapper,
        heightsDao: HeightsDao
    ): PoiInfoRepositoryContract = PoiInfoRepository(
        poiInfoApi, poiEntityMapper, locationProvider, configurationApi, pointOfInterestDao, regionDao, poiDbMapper,
        regionDbMapper, heightsDao
    )
}
