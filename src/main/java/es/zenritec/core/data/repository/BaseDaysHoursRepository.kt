package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.HeightsDB
import es.zenritec.db.data.rules.DatabaseRule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber
import java.util.Date

/**
 * Base repository for handling day and hour-based forecast data operations.
 * Extends [BasePoiRepository] and provides common functionality for processing API responses,
 * loading forecast data, and saving forecast information for points of interest at different altitudes.
 *
 * This repository is designed for weather forecast data that contains temporal information
 * (days/hours) and spatial information (altitudes/heights).
 */
abstract class BaseDaysHoursRepository(
    pointOfInterestDao: PointOfInterestDao,
    poiDbMapper: PoiDbMapper,
    regionDao: RegionDao,
    regionDbMapper: RegionDbMapper,
    heightsDao: HeightsDao,
    configurationApiContract: ConfigurationApiContract? = null
) : BasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
    heightsDao,
    configurationApiContract
) {

    /**
     * Handles API response for day-hour data within a flow context.
     * Processes the response, maps it to the domain model, emits the result, and caches it.
     *
     * @param response The raw API response containing forecast data
     * @param configurationSettings Application configuration settings for data processing
     * @param tag Tag added to the Crashlytics log when the response has no body
     * @param mapToDomainModel Function to transform raw data into domain model
     * @param saveData Suspend function to persist the processed data, given the response's max-age in seconds
     */
    suspend fun <T, R : Any> FlowCollector<DataResponse<R>>.handleApiResponseDayHours(
        response: Response<T>,
        configurationSettings: ConfigurationSettings,
        tag: String,
        mapToDomainModel: (Pair<T, ConfigurationSettings>) -> R,
        saveData: suspend (R, Int) -> Unit,
    ) {
        // Retrofit's body() is null for non-2xx responses, so any HTTP error status falls through
        // to the error branch below.
        response.body()?.let { data ->
            val responseModel = mapToDomainModel.invoke(Pair(data, configurationSettings))
            // The result is emitted before it is saved, so collectors get the data even if saving
            // is slow, and they have already received it if saving then throws.
            emit(wrapNonEmpty(responseModel))
            // OkHttp reports -1 when the response carries no max-age directive, and that value is
            // passed to saveData unchanged.
            val cacheTimeSeconds = response.raw().cacheControl.maxAgeSeconds
            saveData(responseModel, cacheTimeSeconds)
        } ?: run {
            // The error uses the HTTP reason phrase, which can be empty, for example over HTTP/2.
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message)))
            Firebase.crashlytics.log("error api - $tag")
            Firebase.crashlytics.log(response.raw().message)
        }
    }

    /**
     * Processes API response for day-hour data without using flow context.
     * Similar to [handleApiResponseDayHours] but returns the result directly instead of emitting to a flow.
     *
     * @param response The raw API response containing forecast data
     * @param configurationSettings Application configuration settings for data processing
     * @param tag Message logged to Crashlytics when the response has no body
     * @param mapToDomainModel Pairwise transformation function to convert raw data to domain model
     * @param saveData Suspend function to persist the processed data, given the response's max-age in seconds
     * @return DataResponse containing either success data or error information
     */
    suspend fun <T, R : Any> handleApiResponseDayHoursWithoutFlow(
        response: Response<T>,
        configurationSettings: ConfigurationSettings,
        tag: String,
        mapToDomainModel: (Pair<T, ConfigurationSettings>) -> R,
        saveData: suspend (R, Int) -> Unit,
    ): DataResponse<R> {
        // Unlike the flow variant, the data is saved before the result is returned, so an
        // exception from saveData propagates and nothing is returned.
        response.body()?.let { data ->
            val responseModel = mapToDomainModel.invoke(Pair(data, configurationSettings))
            val cacheTimeSeconds = response.raw().cacheControl.maxAgeSeconds
            saveData(responseModel, cacheTimeSeconds)
            return DataResponse.SuccessResponse(responseModel)
        } ?: Firebase.crashlytics.log(tag).run {
            Firebase.crashlytics.recordException(Exception())
            return DataResponse.ErrorResponse(BaseError.EmptyError)
        }
    }

    /**
     * Loads and processes list of forecast data for a specific point of interest within a region.
     * Retrieves the height list, finds the selected height if available, and loads corresponding data.
     *
     * @param poiId Unique identifier of the point of interest
     * @param regionId Identifier of the region containing the point of interest
     * @param configurationSettings Application configuration settings
     * @param localRule Database rule passed to [filterListLocal]
     * @param getList Suspend function to retrieve forecast data for a specific height ID
     * @param filterListLocal Function to filter local data based on configuration and rules
     * @param toDomainModel Function to transform filtered data into domain model
     * @return Processed forecast data
     */
    suspend fun <T, R> loadListData(
        poiId: String,
        regionId: String,
        configurationSettings: ConfigurationSettings,
        localRule: DatabaseRule,
        getList: suspend (Long) -> List<T>?,
        filterListLocal: (T, DatabaseRule, Date) -> Boolean,
        toDomainModel: (List<T>, List<HeightsDB>, ConfigurationSettings) -> R,
    ): R {
        val listItems = mutableListOf<T>()
        val heightList = getHeightListByPoi(poiId, regionId) ?: emptyList()
        // The fallback below runs when no height is selected or when getList returns null. Both
        // paths build the model the same way, with an empty list when there is no data.
        heightList.firstOrNull { it.selected }?.let {
            getList.invoke(it.id)?.forEach { item ->
                if (filterListLocal.invoke(item, localRule, configurationSettings.time)) {
                    listItems.add(item)
                }
            }
        } ?: run {
            return toDomainModel.invoke(listItems, heightList, configurationSettings)
        }

        return toDomainModel.invoke(listItems, heightList, configurationSettings)
    }

    /**
     * Saves forecast information: the point of interest, its heights and the altitude-specific forecast data.
     * Any exception other than cancellation is logged and reported to Crashlytics.
     *
     * @param response The API response containing forecast information
     * @param configurationTime Configuration time passed to [saveHeightInfo]
     * @param tag Logging tag used when an error is reported
     * @param getPoi Function to extract point of interest from response
     * @param getHeights Function to extract altitude information from response
     * @param getHeightList Function to extract the items passed to [saveHeightInfo] from response
     * @param futureForecastInfoAvailable Heights DAO used to look up and store the point's heights, if any
     * @param saveHeightInfo Function mapping each item to the forecast data to save, or null to skip it
     * @param updatePoiHeight Suspend function called with the selected height ID (0 if none was found)
     * @param save Suspend function persisting the collected forecast data
     */
    suspend fun <T, R, F> saveForecastInfo(
        response: T, configurationTime: Int, tag: String,
        getPoi: (T) -> Poi?,
        getHeights: (T) -> Iterable<Altitude>,
        getHeightList: (T) -> Iterable<F>,
        futureForecastInfoAvailable: HeightsDao?,
        saveHeightInfo: (F, Long, Long) -> R?,
        updatePoiHeight: suspend (Long) -> Unit,
        save: suspend (List<R>) -> Unit
    ) {
        try {
            getPoi(response)?.let {
                // The point of interest is cached for 900 seconds (15 × 60), whatever max-age the
                // forecast response carried.
                savePoi(it, 15 * 60)

                var poiHeightId = 0L
                // A null DAO gives a null list. The else branch then upserts nothing, and
                // poiHeightId stays 0.
                val heightList = futureForecastInfoAvailable?.findByPoiInfo(it.id)

                // Stored heights are reused as they are. The response's altitudes are only written
                // when none are stored yet.
                if (!heightList.isNullOrEmpty()) {
                    // Stored heights exist: pick the one matching the selected station
                    poiHeightId = heightList.firstOrNull { heightDB ->
                        val station = getHeights(response).firstOrNull { height ->
                            height.isSelected
                        }?.stationId.orEmpty()
                        // The selected station is looked up again for every stored height. If no
                        // stored height matches, poiHeightId stays 0.
                        heightDB.stationId == station
                    }?.id ?: 0L
                } else {
                    getHeights(response).forEach { height ->
                        val heightDB = HeightsDB(
                            id = 0L,
                            poiId = it.id,
                            altitude = height.altitude,
                            stationId = height.stationId,
                            selected = height.isSelected
                        )

                        val heightId = futureForecastInfoAvailable?.upsert(heightDB)
                        // If several altitudes are marked selected, the id of the last one wins.
                        if (height.isSelected && heightId.isNotNull()) {
                            poiHeightId = heightId!!
                        }
                    }
                }

                // This is called even when no height was resolved, in which case it receives 0.
                updatePoiHeight(poiHeightId)

                val resultItems = mutableListOf<R>()
                // Each item is linked to the resolved height id and the configuration time. Items
                // that map to null are dropped.
                getHeightList(response).forEach { height ->
                    val itemForecastInfo: R? = saveHeightInfo(height, poiHeightId, configurationTime.toLong())
                    itemForecastInfo?.let {
                        resultItems.add(it)
                    }
                }

                // save is called even when every item was dropped, with an empty list.
                save(resultItems)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions are logged and reported but not rethrown, so callers cannot tell that
            // saving failed.
            Timber.tag(tag).e(e)
            Firebase.crashlytics.recordException(e)
        }
    }
}
