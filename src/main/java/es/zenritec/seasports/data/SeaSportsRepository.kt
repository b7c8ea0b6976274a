/*
 * Loads sea-sport data for an area from the remote APIs and exposes each query as a cold Flow that
 * emits one DataResponse. Each method calls the service, turns raw entities into domain models
 * with the injected mappers and wraps the result with wrapNonEmpty from BaseRepository. Any
 * exception thrown upstream is logged to Crashlytics and emitted as toErrorResponse rather than
 * thrown to the collector. Nothing runs until a flow is collected, and each collection repeats the
 * network call.
 */
package es.zenritec.seasports.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.seasports.data.mapper.PoiSeaSportEntityMapper
import es.zenritec.seasports.data.mapper.SeaSportEntityMapper
import es.zenritec.seasports.data.mapper.SeaSpotLocationEntityMapper
import es.zenritec.seasports.domain.SeaSportsRepositoryContract
import es.zenritec.seasports.domain.model.FeaturedSport
import es.zenritec.seasports.domain.model.SeaSpotLocation
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SeaSportsRepository(
    private val api: SeaSportsApi,
    private val seaSportMapper: SeaSportEntityMapper,
    private val configurationApi: ConfigurationApi,
    private val configurationMapper: ConfigurationEntityMapper,
    private val poiSeaSportMapper: PoiSeaSportEntityMapper,
    private val seaSpotLocationMapper: SeaSpotLocationEntityMapper
) : BaseRepository(), SeaSportsRepositoryContract {

    override fun getSeaSports(areaId: String): Flow<DataResponse<List<FeaturedSport>>> = flow {
        val seaSportsResponse = api.service.getFeaturedSports(areaId)
        emit(wrapNonEmpty(seaSportMapper.mapList(seaSportsResponse)))
    }.catch { e ->
        Firebase.crashlytics.log("error api - getSeaSports $areaId")
        emit(toErrorResponse(e))
    }

    override fun getSeaSpotLocationPoi(
        areaId: String,
        configurationSettings: ConfigurationSettings?
    ):
        Flow<DataResponse<Pair<SeaSpotLocation, ConfigurationSettings?>>> = flow {
            val seaSpotResponse = api.service.getSeaSpotLocation(areaId)
            // A null configurationSettings is replaced by a default instance for mapping only, so
            // the mapper always receives settings.
            val result = seaSpotLocationMapper.mapToSeaSpotLocation(
                Pair(
                    seaSpotResponse,
                    configurationSettings ?: ConfigurationSettings()
                )
            )
            // The caller's original, possibly null settings are emitted, not the default used for
            // mapping, so collectors can tell whether settings were supplied.
            emit(
                wrapNonEmpty(
                    Pair(
                        result,
                        configurationSettings
                    )
                )
            )
        }.catch { e ->
            Firebase.crashlytics.log("error api - getSeaSpotLocationPoi $areaId")
            emit(toErrorResponse(e))
        }

    override fun getPoiSeaSportsNumber(
        areaId: String,
        selectedFilter: SelectedFilter?
    ):
        Flow<DataResponse<Int>> = flow {
            // A single item is requested; only the total count of the response is used
            val result = api.fetchSeaSports(
                countryCode = areaId,
                filter = selectedFilter,
                type = null,
                page = 0,
                language = "1",
                seaBathing = false
            )
            // Only meta.total is read and the returned data list is discarded.
            emit(wrapNonEmpty(result.meta.total))
        }.catch { e ->
            Firebase.crashlytics.log("error api - beaches $selectedFilter")
            emit(toErrorResponse(e))
        }

    override fun getPoiSeaSports(
        areaId: String,
        page: Int,
        selectedFilter: SelectedFilter?,
        selectedSortType: SelectedSortType?,
        size: String,
        pagination: Boolean
    ): Flow<DataResponse<Pair<List<WeatherPoi>?, Pagination?>>> = flow {
        // Stored configuration is read on each collection before the API call; if reading it
        // throws, the catch block emits an error response.
        val entity = configurationApi.sharedPreferencesHelper.getConfiguration()
        val settings: ConfigurationSettings = ConfigurationEntityMapper.toSettings(entity)
        val result = api.fetchSeaSports(
            countryCode = areaId,
            filter = selectedFilter,
            type = selectedSortType,
            page = page,
            language = size,
            seaBathing = pagination
        )
        // Items the mapper returns null for are dropped, so the emitted list can be shorter than
        // result.data.
        result.data
            .map { item ->
                poiSeaSportMapper
                    .map(
                        Triple(
                            item,
                            settings,
                            pagination
                        )
                    )
            }.filterNotNull()
            .also {
                val responsePagination = result.meta.pagination
                // The response's current page is offset by the requested page, so current 1 with
                // page 2 gives 3; total is passed through unchanged.
                val paginationResponse =
                    Pagination(
                        responsePagination.current + page,
                        responsePagination.total
                    )
                // Pagination is attached only when the pagination flag is true; otherwise the
                // second element of the pair is null.
                emit(
                    wrapNonEmpty(
                        Pair(it, if (pagination) paginationResponse else null)
                    )
                )
            }
    }.catch { e ->
        Firebase.crashlytics.log("error api - beaches $selectedFilter")
        // Failures in reading configuration, fetching or mapping all end here as a single error
        // emission.
        emit(toErrorResponse(e))
    }
}
