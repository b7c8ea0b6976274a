/*
 * Exposes ski data as cold flows. When one of these flows is collected, it calls the ski API,
 * converts the response with a mapper and emits one wrapped result through BaseRepository helpers.
 * Exceptions raised upstream are logged to Crashlytics with the method's arguments and emitted
 * through toErrorResponse, so collectors get a value instead of an exception. getSkiStations also
 * reads stored configuration to build the settings passed with each station.
 */
package es.zenritec.ski.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.ski.data.mapper.SkiCamsEntityMapper
import es.zenritec.ski.data.mapper.SkiInfoEntityMapper
import es.zenritec.ski.data.mapper.SkiStationEntityMapper
import es.zenritec.ski.domain.SkiRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SkiRepository(
    private val skiApi: SkiApi,
    private val skiInfoEntityMapper: SkiInfoEntityMapper,
    private val skiCamsEntityMapper: SkiCamsEntityMapper,
    private val skiStationEntityMapper: SkiStationEntityMapper,
    private val configurationApi: ConfigurationApi,
    private val configurationEntityMapper: ConfigurationEntityMapper,
) : BaseRepository(), SkiRepositoryContract {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     */
    override fun getSkiCams(stationId: String) = flow {
        skiApi.service.getSkiCams(stationId).run {
            emit(
                wrapListTransformed(
                    data = cams,
                    transformAction = { skiCamsEntityMapper.map(data.id to it) }
                )
            )
        }
    }.catch { error ->
        Firebase.crashlytics.log("error api - getSkiCams $stationId")
        // Because catch comes after flow, it handles failures in the request and mapping but not
        // in the downstream collector.
        emit(toErrorResponse(error))
    }

    override fun getSkiInfo(stationId: String) = flow {
        skiApi.service.getSkiInfo(stationId).run {
            emit(
                wrapTransformed(
                    value = this,
                    transformAction = { skiInfoEntityMapper.map(it) }
                )
            )
        }
    }.catch { error ->
        Firebase.crashlytics.log("error api - getSkiInfo $stationId")
        emit(toErrorResponse(error))
    }

    override fun getStationsNumber(filter: SelectedFilter) = flow {
        // Only the count is needed, so sort type and offset are null and the all-data flag is off.
        skiApi.fetchStations(
            filter = filter,
            sortType = null,
            offset = null,
            query = "0",
            loadApiAllData = false
        ).run {
            // The count comes from the response's pagination total, not from the size of the
            // returned station list.
            val number = pagination.total
            emit(wrapNonEmpty(number))
        }
    }.catch { error ->
        Firebase.crashlytics.log("error api - beaches $filter")
        emit(toErrorResponse(error))
    }

    override fun getSkiStations(
        offset: Int?,
        filter: SelectedFilter?,
        sortType: SelectedSortType?,
        query: String,
        paginated: Boolean,
    ) = flow {
        // Configuration is read before the request, and the country id from configurationApi
        // replaces the one in the mapped settings through copy.
        val country = configurationApi.sharedPreferencesHelper.getConfiguration()
        val countryConfig = ConfigurationEntityMapper.toSettings(country)
        val configCountryId = configurationApi.getString("CONFIG_COUNTRY_ID")
        skiApi.fetchStations(
            filter = filter,
            sortType = sortType,
            offset = offset,
            query = query,
            loadApiAllData = paginated
        ).run {
            // mapNotNull drops any station for which the mapper returns null.
            val list = stations.mapNotNull {
                skiStationEntityMapper.map(
                    Triple(
                        it,
                        countryConfig.copy(
                            configCountryId = configCountryId
                        ),
                        paginated,
                    )
                )
            }
            val pagination = with(pagination.page) {
                // The next offset is the page's offset plus the requested one, for example 20 + 40
                // = 60; a null requested offset gives no pagination.
                if (offset != null) this.offset + offset to last else null
            }?.let {
                Pagination(it.first, it.second)
            }.takeIf { paginated }
            emit(wrapNonEmpty(list to pagination))
        }
    }.catch { error ->
        Firebase.crashlytics.log("error api - ski_stations $filter")
        emit(toErrorResponse(error))
    }

}
