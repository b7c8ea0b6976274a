/*
 * Fetches beach data from a remote API and exposes each query as a cold Flow of DataResponse,
 * turning network entities into domain models. Every flow catches any exception, logs a
 * Crashlytics breadcrumb with the request argument and emits handleErrors(e) instead of failing
 * the collector. The list query reads stored configuration before calling the API so the entity
 * mapper can use those settings. The map query skips the entity mapper and builds WeatherPoi
 * values directly from location data.
 */
package es.zenritec.beaches.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.beaches.data.mapper.BeachEntityMapper
import es.zenritec.beaches.data.mapper.BeachInfoEntityMapper
import es.zenritec.beaches.data.model.BeachInfoEntity
import es.zenritec.beaches.data.model.BeachResponseEntity
import es.zenritec.beaches.domain.BeachesRepositoryContract
import es.zenritec.beaches.domain.model.BeachInfo
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BeachesRepository(
    private val beachesApi: BeachesApi,
    private val beachEntityMapper: BeachEntityMapper,
    private val configurationApi: ConfigurationApi,
    private val configurationEntityMapper: ConfigurationEntityMapper,
    private val beachInfoEntityMapper: BeachInfoEntityMapper
) : BaseRepository(), BeachesRepositoryContract {

    override fun getBeachesNumber(selectedFilter: SelectedFilter?): Flow<DataResponse<Int>> = flow {
        // Only the total from the response page is read; the returned beach list is ignored, so
        // the count depends on the filter alone.
        val beachesEntity: BeachResponseEntity = beachesApi.getBeaches(selectedFilter, null, 0, "0")
        emit(beachesEntity.page.total.toSuccessOrEmpty())
    }.catch { e ->
        Firebase.crashlytics.log("error api - beaches $selectedFilter")
        emit(handleErrors(e))
    }

    override fun getBeaches(
        page: Int,
        selectedFilter: SelectedFilter?,
        sortType: SelectedSortType?,
        query: String?,
        isMap: Boolean
    ): Flow<DataResponse<Pair<List<WeatherPoi>, Pagination?>>> = flow {
        // The configuration is read again on each collection, before the API call, so the mapper
        // always gets the settings stored at that moment.
        val settingsEntity = configurationApi.sharedPreferencesHelper.getConfiguration()
        val configurationSettings = ConfigurationEntityMapper.toSettings(settingsEntity)
        val beachesEntity: BeachResponseEntity = beachesApi.getBeaches(selectedFilter, sortType, page, query)
        // Entries the mapper turns into null are dropped, so the list can be shorter than the page
        // the API returned.
        val beaches = beachesEntity.beaches.mapNotNull { beach ->
            return@mapNotNull beachEntityMapper.map(Triple(beach, configurationSettings, isMap))
        }
        // The offset adds the API's current page to the requested page, for example current 2 and
        // page 1 give offset 3.
        val pagination = Pagination(
            offset = beachesEntity.page.pageInfo.current + page,
            last = beachesEntity.page.pageInfo.last
        )

        // Pagination is returned only when isMap is true; otherwise the second value of the pair
        // is null.
        emit((beaches to pagination.takeIf { isMap }).toSuccessOrEmpty())
    }.catch { e ->
        Firebase.crashlytics.log("error api - beaches $selectedFilter")
        emit(handleErrors(e))
    }

    override fun getBeachInfo(beachId: String?): Flow<DataResponse<BeachInfo?>> = flow {
        // A null id is sent as an empty string, and a null entity passes null to toSuccessOrEmpty.
        val beachInfoEntity: BeachInfoEntity? = beachesApi.service.getBeachInfo(beachId.orEmpty())
        emit(beachInfoEntity?.let { BeachInfoEntityMapper.mapBeachInfoEntity(it) }.toSuccessOrEmpty())
    }.catch { e ->
        Firebase.crashlytics.log("error api - getBeachInfo $beachId")
        emit(handleErrors(e))
    }

    override fun getMapBeaches(selectedFilter: SelectedFilter?): Flow<DataResponse<Pair<List<WeatherPoi>, Pagination?>>> = flow {
        // Each config value is cast to String?, so a value of another type throws
        // ClassCastException, which the catch below turns into an error response.
        val regions = selectedFilter?.config?.get("regions") as String?
        val municipality = selectedFilter?.config?.get("municipality") as String?
        val beachType = selectedFilter?.beachType?.joinToString(",")
        val waves = selectedFilter?.config?.get("waves") as String?
        val isNudist = (selectedFilter?.config?.get("is_nudist") as String?)?.toBoolean()
        // Any non-empty value counts as true here, whereas is_nudist and is_large go through
        // toBoolean, which is true only for "true" in any letter case.
        val hasBlueFlag = (selectedFilter?.config?.get("has_blue_flag") as String?)?.isNotEmpty()
        val isLarge = (selectedFilter?.config?.get("is_large") as String?)?.toBoolean()
        // A null response is treated as an empty list, and the last two arguments are always fixed
        // at "all" and false.
        val beaches = beachesApi.service.getBeachLocations(regions, municipality, beachType, waves, isNudist, hasBlueFlag, isLarge, "all", false)?.beaches.orEmpty().mapNotNull {
                // The try wraps each entry on its own, so a malformed entry is logged and skipped
                // instead of failing the whole flow.
                try {
                    WeatherPoi(
                        id = "",
                        name = it.location.name,
                        urlized = "",
                        regionList = emptyList(),
                        temperature = TemperatureData(null, null, null, null, ""),
                        cloudiness = null,
                        iconData = null,
                        windData = null,
                        composition = it.information?.characteristics?.composition,
                        length = it.information?.characteristics?.length,
                        backgroundData = null,
                        geoPosition = GeoPosition(it.location.geoPosition.latitude, it.location.geoPosition.longitude, it.location.geoPosition.altitude),
                        hasBlueFlag = it.information?.environmental?.blueFlag ?: false,
                        attributes = emptyList()
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.log("beach data: ${it.location.name}")
                    Firebase.crashlytics.recordException(e)
                    null
                }
        }
        // Map results carry no pagination.
        emit((beaches to null).toSuccessOrEmpty())
    }.catch { e ->
        Firebase.crashlytics.log("error api - beaches $selectedFilter")
        emit(handleErrors(e))
    }
}
