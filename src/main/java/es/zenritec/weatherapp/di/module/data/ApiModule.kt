/*
 * Turns the Retrofit instance that the graph supplies into typed HTTP clients: every provider but
 * the last passes a service interface to Retrofit.create, which returns a proxy that turns the
 * interface's annotated methods into requests. None of the providers has a scope annotation, so
 * Dagger runs them on every injection and each consumer gets its own proxy. All proxies share the
 * one Retrofit binding they are given, with its base URL, client and converters. The last provider
 * wraps the LocationService proxy in a LocationApi, so that class depends on the service bound
 * just above it.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.airquality.data.AirQualityService
import es.zenritec.beaches.data.BeachesService
import es.zenritec.coasts.data.CoastService
import es.zenritec.core.data.service.DaysService
import es.zenritec.core.data.service.HoursService
import es.zenritec.core.data.service.SettingsService
import es.zenritec.core.data.service.WarningsService
import es.zenritec.coretemp.data.api.LocationApi
import es.zenritec.coretemp.data.service.LocationService
import es.zenritec.coretemp.data.service.MunicipalitiesService
import es.zenritec.coretemp.data.service.PoiInfoService
import es.zenritec.coretemp.data.service.RegionsService
import es.zenritec.editorialcontent.data.EditorialContentService
import es.zenritec.favorite.data.api.BookMarksApi
import es.zenritec.layoutcurrentconditions.data.LayoutLocationService
import es.zenritec.flu.data.FluService
import es.zenritec.maps.data.MapService
import es.zenritec.maps.data.OldMapService
import es.zenritec.moon.data.MoonService
import es.zenritec.permissions.data.PermissionsTraceService
import es.zenritec.pollen.data.PollenService
import es.zenritec.pss.data.PssService
import es.zenritec.search.data.service.SearchService
import es.zenritec.seasports.data.SeaSportsService
import es.zenritec.ski.data.SkiService
import es.zenritec.tide.data.TideService
import es.zenritec.user.data.UserService
import es.zenritec.video.data.RelatedVideoService
import es.zenritec.video.data.VideoForecastService
import es.zenritec.weather.data.service.WeatherSegmentsService
import retrofit2.Retrofit

/**
 * The Retrofit services, each created from the one Retrofit instance (whose base URL is the
 * NEW_APP_ENDPOINT preference; the paths are absolute).
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * Retrofit.create throws IllegalArgumentException when the class is not an interface, so a
     * wrong type here fails only when a consumer is first injected, not at compile time.
     */
    @Provides
    fun providesPoiInfoService(retrofit: Retrofit): PoiInfoService = retrofit.create(PoiInfoService::class.java)

    @Provides
    fun providesUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    fun providesMoonService(retrofit: Retrofit): MoonService = retrofit.create(MoonService::class.java)

    @Provides
    fun providesRegionsService(retrofit: Retrofit): RegionsService = retrofit.create(RegionsService::class.java)

    @Provides
    fun providesMunicipalitiesService(retrofit: Retrofit): MunicipalitiesService = retrofit.create(MunicipalitiesService::class.java)

    @Provides
    fun providesSearchService(retrofit: Retrofit): SearchService = retrofit.create(SearchService::class.java)

    /**
     * BookMarksApi is created here as a Retrofit interface like the services around it, so it is
     * built by the same Retrofit instance.
     */
    @Provides
    fun providesBookMarksApi(retrofit: Retrofit): BookMarksApi = retrofit.create(BookMarksApi::class.java)

    @Provides
    fun providesPermissionsTraceService(retrofit: Retrofit): PermissionsTraceService = retrofit.create(PermissionsTraceService::class.java)

    @Provides
    fun providesFluService(retrofit: Retrofit): FluService = retrofit.create(FluService::class.java)

    /**
     * OldMapService and MapService further down are separate interfaces, each with its own proxy,
     * both built from the same Retrofit instance.
     */
    @Provides
    fun providesOldMapService(retrofit: Retrofit): OldMapService = retrofit.create(OldMapService::class.java)

    @Provides
    fun providesDaysService(retrofit: Retrofit): DaysService = retrofit.create(DaysService::class.java)

    @Provides
    fun providesHoursService(retrofit: Retrofit): HoursService = retrofit.create(HoursService::class.java)

    @Provides
    fun providesSettingsService(retrofit: Retrofit): SettingsService = retrofit.create(SettingsService::class.java)

    @Provides
    fun providesWarningsService(retrofit: Retrofit): WarningsService = retrofit.create(WarningsService::class.java)

    @Provides
    fun providesAirQualityService(retrofit: Retrofit): AirQualityService = retrofit.create(AirQualityService::class.java)

    @Provides
    fun providesMapsService(retrofit: Retrofit): MapService = retrofit.create(MapService::class.java)

    @Provides
    fun providesPollenService(retrofit: Retrofit): PollenService = retrofit.create(PollenService::class.java)

    @Provides
    fun providesWeatherSegmentsService(retrofit: Retrofit): WeatherSegmentsService = retrofit.create(WeatherSegmentsService::class.java)

    @Provides
    fun providesPssService(retrofit: Retrofit): PssService = retrofit.create(PssService::class.java)

    @Provides
    fun providesVideoForecastService(retrofit: Retrofit): VideoForecastService = retrofit.create(VideoForecastService::class.java)

    @Provides
    fun providesRelatedVideoService(retrofit: Retrofit): RelatedVideoService = retrofit.create(RelatedVideoService::class.java)

    @Provides
    fun providesCoastService(retrofit: Retrofit): CoastService = retrofit.create(CoastService::class.java)

    @Provides
    fun providesEditorialContentService(retrofit: Retrofit): EditorialContentService = retrofit.create(EditorialContentService::class.java)

    @Provides
    fun providesBeachesService(retrofit: Retrofit): BeachesService = retrofit.create(BeachesService::class.java)

    @Provides
    fun providesSeaSportsService(retrofit: Retrofit): SeaSportsService = retrofit.create(SeaSportsService::class.java)

    @Provides
    fun providesSkiService(retrofit: Retrofit): SkiService = retrofit.create(SkiService::class.java)

    @Provides
    fun providesTideService(retrofit: Retrofit): TideService = retrofit.create(TideService::class.java)

    @Provides
    fun providesLayoutLocationService(retrofit: Retrofit): LayoutLocationService = retrofit.create(LayoutLocationService::class.java)

    /**
     * LocationService is bound for direct injection and is also the input of providesLocationApi
     * below.
     */
    @Provides
    fun providesLocationService(retrofit: Retrofit): LocationService = retrofit.create(LocationService::class.java)

    /**
     * This is the only provider here that constructs a class instead of a proxy. Neither binding
     * is scoped, so each LocationApi receives a freshly created LocationService proxy.
     * DataHelperModule passes this LocationApi to LocationRepository.
     */
    @Provides
    fun providesLocationApi(locationService: LocationService): LocationApi = LocationApi(locationService)
}
