/*
 * Keeps a local store of per-widget weather data up to date and turns it back into display models
 * for the home-screen widgets. Refresh calls read each stored WidgetDB row, fetch warnings,
 * current conditions and optionally day forecasts, either by the stored rensavelId or by the
 * device location, and write the results back as JSON through widgetDataDao. Read calls then load
 * that row, decode the JSON with Gson and drop current data older than three hours. Warnings are
 * looked up by the regionId of the current data already stored, so they depend on an earlier
 * successful current-conditions save. Periodic work is scheduled on every read and cancelled once
 * no widget rows remain.
 */
package es.zenritec.widget

import javax.inject.Inject
import android.content.Context
import android.content.ContextWrapper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Warning
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.WidgetDataDao
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import es.zenritec.storage.data.model.WidgetDB
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.weatherapp.presentation.mapper.CurrentWeatherWidgetDisplayMapper
import es.zenritec.weatherapp.presentation.mapper.DaysWidgetDisplayMapper
import es.zenritec.weatherapp.presentation.mapper.WarningWidgetWeatherDisplayMapper
import es.zenritec.weatherapp.presentation.model.CurrentWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.model.DayWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.model.WarningWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.model.WidgetConfigDisplayModel
import es.zenritec.weatherapp.presentation.model.WidgetDisplayModel
import es.zenritec.weatherapp.presentation.view.widget.WidgetHelper
import timber.log.Timber
import java.util.Calendar

/**
 * Presenter shared by the widget reads and the refresh work; it keeps no state of its own beyond
 * injected collaborators, so all persistence goes through widgetDataDao.
 */
class WidgetPresenter @Inject constructor(
    val widgetDataDao: WidgetDataDao,
    val locationProvider: LocationProvider,
    private val currentWeatherWidgetDisplayMapper: CurrentWeatherWidgetDisplayMapper,
    private val daysWidgetDisplayMapper: DaysWidgetDisplayMapper,
    val widgetWorkManager: WidgetWorkManager,
    private val getCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val configurationApi: ConfigurationApi,
    private val configurationEntityMapper: ConfigurationEntityMapper,
    private val getDaysUseCase: GetDaysUseCase,
    private val getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    private val warningWidgetWeatherDisplayMapper: WarningWidgetWeatherDisplayMapper
) {

    // Función para obtener la información de la widget
    suspend fun getWidgetData(appWidgetId: Int, isDayRequest: Boolean): Pair<WidgetConfigDisplayModel, WidgetDisplayModel?>? {
        // Every read of a widget's data (and of its config, below) requests the periodic update
        // before touching the database.
        widgetWorkManager.schedulePeriodicUpdate()
        try {
            // A missing row returns null through the elvis below; a JSON parse failure is caught
            // further down and also returns null, so callers cannot tell the two apart.
            widgetDataDao.getById(appWidgetId)?.let {
                val gson = Gson()
                // Var because the staleness check below may clear it.
                var currentData: CurrentWidgetWeatherDisplayModel? =
                    it.currentData?.let { data -> gson.fromJson(data, CurrentWidgetWeatherDisplayModel::class.java) }
                // Warning fields are stored as plain columns rather than JSON, so they are copied
                // straight from the row with no decoding.
                val warnings = WarningWidgetWeatherDisplayModel(
                    it.warningSeverity, it.warningsCount, it.warningsTypeCount, it.warningDate
                )
                var daysData: List<DayWidgetWeatherDisplayModel>? = null
                // Days JSON is only decoded for day requests; otherwise daysData stays null and
                // the four day slots below are all null.
                if (isDayRequest) {
                    val typeToken = object : TypeToken<List<DayWidgetWeatherDisplayModel>>() {}.type
                    daysData = it.daysData?.let { data -> gson.fromJson<List<DayWidgetWeatherDisplayModel>>(data, typeToken) }
                }

                val widgetConfigDisplayModel = WidgetConfigDisplayModel(
                    widgetId = it.widgetId,
                    providerId = it.rensavelId,
                    width = it.width,
                    height = it.height,
                    lastUpdated = it.lastUpdated,
                    isTodayView = it.isTodayView,
                    isClockEnabled = it.isClockEnabled,
                    isGeoLocated = it.isGeoLocated,
                    isBackgroundTypeTransparent = it.isTransparent
                )

                // A lastUpdated of 0 skips the age check. The limit is 3*60*60*1000 = 10,800,000
                // ms; for example, a row saved 11,000,000 ms ago loses its current data and the
                // method returns the config with a null display model.
                if (it.lastUpdated != 0L) {
                    //if the widget data is older than 3 hours, it is not shown
                    currentData = if (Calendar.getInstance().timeInMillis - it.lastUpdated >= 3*60*60*1000L) {
                        null
                    } else currentData
                }
                // A display model is built only when current data survived. For a day request the
                // days list must also be non-empty; getOrNull fills missing slots with null when
                // fewer than four days were stored.
                currentData?.let { current ->
                    if ((isDayRequest && daysData != null && daysData.isNotEmpty()) || !isDayRequest) {
                        return Pair(widgetConfigDisplayModel, WidgetDisplayModel(
                            it.rensavelId, current.countryId == "es",
                            warnings, current, daysData?.getOrNull(0), daysData?.getOrNull(1),
                            daysData?.getOrNull(2), daysData?.getOrNull(3)
                        ))
                    }
                }
                // Reached when current data is missing or stale, or a day request has no days; the
                // config is still returned so the widget can show its setup.
                return Pair(widgetConfigDisplayModel, null)
            } ?: return null
        } catch (e: Exception) {
            // Any exception, including Gson parse errors, is logged to Crashlytics and turned into
            // a null result.
            Firebase.crashlytics.log("Error getting gson data")
            Firebase.crashlytics.recordException(e)
            return null
        }
    }

    /**
     * Same row-to-config mapping as getWidgetData, without decoding any weather JSON; returns null
     * when no row exists for the id.
     */
    suspend fun getWidgetConfig(appWidgetId: Int): WidgetConfigDisplayModel? {
        widgetWorkManager.schedulePeriodicUpdate()
        return widgetDataDao.getById(appWidgetId)?.let {
            WidgetConfigDisplayModel(
                widgetId = it.widgetId,
                providerId = it.rensavelId,
                width = it.width,
                height = it.height,
                lastUpdated = it.lastUpdated,
                isTodayView = it.isTodayView,
                isClockEnabled = it.isClockEnabled,
                isGeoLocated = it.isGeoLocated,
                isBackgroundTypeTransparent = it.isTransparent
            )
        }
    }

    /**
     * Maps the use-case result to the display model, serialises it to JSON and stores it with the
     * poiId as rensavelId and the current time as lastUpdated, which is what the three-hour check
     * in getWidgetData measures from.
     */
    suspend fun saveCurrentData(widgetId: Int, currentConditionData: CurrentWidgetDataType) {
        widgetDataDao.updateContent(
            widgetId = widgetId, currentData = currentWeatherWidgetDisplayMapper.toDisplayModel(currentConditionData).toJson(),
            rensavelId = currentConditionData.poiId, lastUpdated = Calendar.getInstance().timeInMillis
        )
    }

    /**
     * Only the first four days are stored; subList(0, 4) throws if listDays holds fewer than four,
     * so callers check size > 3 first. This also resets lastUpdated.
     */
    suspend fun saveDayData(widgetId: Int, listDays: ArrayList<DayInfo>) {
        widgetDataDao.updateTime(
            widgetId = widgetId, daysData = daysWidgetDisplayMapper.toDisplayModels(listDays.subList(0, 4)).toJson(),
            lastUpdated = Calendar.getInstance().timeInMillis
        )
    }

    /**
     * Fetches current conditions for a stored location id; any non-success response is only logged
     * and leaves the row unchanged.
     */
    suspend fun updateCurrentById(appWidgetId: Int, locationId: String, configurationSettings: ConfigurationSettings) {
        when (val response = getCurrentConditionsUseCase.saveCondition(locationId, configurationSettings)) {
            is DataResponse.SuccessResponse<*> -> {
                // The success payload is cast unchecked to CurrentWidgetDataType; a different type
                // throws ClassCastException, caught by the caller's try block.
                val currentConditionData = response.data as CurrentWidgetDataType
                saveCurrentData(appWidgetId, currentConditionData)
            }
            else -> {
                Timber.tag("widget").d("no data, $response")
            }
        }
    }

    /**
     * Day forecast for a stored location id; lists of three or fewer days are discarded so
     * saveDayData's subList(0, 4) never fails.
     */
    suspend fun updateDayById(appWidgetId: Int, locationId: String, configurationSettings: ConfigurationSettings) {
        when (val response = getDaysUseCase.daysRepositoryContract.fetchDaysForPlace(locationId, configurationSettings)) {
            is DataResponse.SuccessResponse<*> -> {
                // Two casts: the payload to DayHeightDomain, then its day list to ArrayList, which
                // throws if the list is another List implementation.
                @Suppress("UNCHECKED_CAST")
                val daysData = (response.data as DayHeightDomain).day as ArrayList<DayInfo>
                if (daysData.size > 3)
                    saveDayData(appWidgetId, daysData)
                else return
            }
            else -> {
                Timber.tag("widget").d("no data, $response")
            }
        }
    }

    /**
     * Same flow as updateCurrentById, but the conditions are looked up by coordinates instead of a
     * stored id.
     */
    suspend fun updateGeolocatedCurrent(appWidgetId: Int, lat: Double, lng: Double, configurationSettings: ConfigurationSettings) {
        when (val response = getCurrentConditionsUseCase.fetchConditionByCoordinates(lat, lng, configurationSettings)) {
            is DataResponse.SuccessResponse<*> -> {
                val currentConditionData = response.data as CurrentWidgetDataType
                saveCurrentData(appWidgetId, currentConditionData)
            }
            else -> {
                Timber.tag("widget").d("no day data, $response")
            }
        }
    }

    /**
     * Coordinate-based counterpart of updateDayById, with the same more-than-three-days rule.
     */
    suspend fun updateGeolocatedDay(appWidgetId: Int, lat: Double, lng: Double, configurationSettings: ConfigurationSettings) {
        when (val response = getDaysUseCase.daysRepositoryContract.fetchDaysForCoordinates(lat, lng, configurationSettings)) {
            is DataResponse.SuccessResponse<*> -> {
                @Suppress("UNCHECKED_CAST")
                val daysData = (response.data as DayHeightDomain).day as ArrayList<DayInfo>
                if (daysData.size > 3)
                    saveDayData(appWidgetId, daysData)
                else return
            }
            else -> {
                Timber.tag("widget").d("no data, $response")
            }
        }
    }

    /**
     * Obtener los datos de las advertencias para un widget dado.
     * @param appWidgetId El ID del widget.
     * @param regionId El ID de la región.
     * @param configurationSettings Las configuraciones de la aplicación.
     */
    suspend fun getWarning(
        appWidgetId: Int,
        regionId: String,
        configurationSettings: ConfigurationSettings
    ) {
        // The repository is reached through the use case's warningsRepository property rather than
        // a method of the use case itself.
        val warningsResponse = getWarningsByRegionUseCase
            .warningsRepository
            .getWidgetWarningsByRegion(
                regionId,
                configurationSettings
            )

        // Both branches write the warning columns, so a failed request replaces older warning
        // values with whatever the mapper produces for an empty list instead of keeping stale
        // ones.
        when (warningsResponse) {
            is DataResponse.SuccessResponse<*> -> {
                @Suppress("UNCHECKED_CAST")
                val warnings = warningsResponse.data as List<Warning>
                val warningsMap = warningWidgetWeatherDisplayMapper.toDisplayModel(warnings)

                widgetDataDao.updateSchedule(
                    widgetId = appWidgetId,
                    warningSeverity = warningsMap.warningSeverity,
                    warningDate = warningsMap.warningDate,
                    warningsTypeCount = warningsMap.warningsTypeCount,
                    warningsCount = warningsMap.warningsCount
                )
            }
            else -> {
                // The mapper's output for no warnings becomes the stored state after any
                // non-success response.
                val warningsMap = warningWidgetWeatherDisplayMapper.toDisplayModel(emptyList())
                widgetDataDao.updateSchedule(
                    widgetId = appWidgetId,
                    warningSeverity = warningsMap.warningSeverity,
                    warningDate = warningsMap.warningDate,
                    warningsTypeCount = warningsMap.warningsTypeCount,
                    warningsCount = warningsMap.warningsCount
                )
                Timber.tag("widget").d("no warnings, $warningsResponse")
            }
        }
    }

    //Funcion que actualiza los datos de las widgets (todas si appWidgetId es 0)
    suspend fun getWidgetDataList(appWidgetId: Int, context: ContextWrapper) {
        // An appWidgetId of 0 refreshes every stored widget; any other value refreshes just that
        // row, and an unknown id does nothing.
        try {
            Firebase.crashlytics.log("getWidgetDataList")
            if (appWidgetId == 0) {
                val widgetsData = widgetDataDao.getAll()
                // With no widgets left the named unique work is cancelled; forEach below is then a
                // no-op on an empty list and skipped when the result is null.
                if (widgetsData.isNullOrEmpty()) {
                    Timber.tag(WidgetWorkManager.TAG).d("cancelling work updateWidgetWeatherDataWorker")
                    widgetWorkManager.workManager.cancelUniqueWork("updateWidgetWeatherDataWorker")
                }
                widgetsData?.forEach { widget ->
                    refreshWidget(widget, context)
                }
            } else {
                widgetDataDao.getById(appWidgetId)?.let {
                    refreshWidget(it, context)
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.log("getWidgetDataList error")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Refreshes one widget: warnings first, then current and day data by stored location or by
     * device location.
     */
    suspend fun refreshWidget(
        widget: WidgetDB,
        context: Context
    ) {
        // Runs before new current data is fetched, so it uses the regionId from the previously
        // stored JSON; a widget with no stored current data gets no warning update on this pass.
        updatedWarnings(widget)
        if (!widget.isGeoLocated) {
            updateManualLocatedWidget(widget, context)
        } else {
            updateGeolocatedWidget(widget, context)
        }
    }

    /**
     * Settings are read from shared preferences on every call; errors from the fetches or the
     * casts are logged to Crashlytics and stop the refresh.
     */
    suspend fun updateManualLocatedWidget(widget: WidgetDB, context: Context) {
        try {
            val config = ConfigurationEntityMapper.toSettings(
                configurationApi.sharedPreferencesHelper.getConfiguration()
            )
            updateCurrentById(widget.widgetId, widget.rensavelId, config)
            // Day data is fetched only for rows flagged callDays.
            if (widget.callDays)
                updateDayById(widget.widgetId, widget.rensavelId, config)
            // Widgets are redrawn after the database writes, whether or not the fetches succeeded.
            WidgetHelper.refreshWeatherWidgets(context)
            } catch (e: Exception) {
                Firebase.crashlytics.log("updateManualLocatedWidget error")
                Firebase.crashlytics.recordException(e)
            }
    }

    /**
     * Location-based refresh; if the location request does not succeed, nothing is fetched, but
     * the widgets are still redrawn.
     */
    suspend fun updateGeolocatedWidget(widget: WidgetDB, context: Context) {
        try {
            val config = ConfigurationEntityMapper.toSettings(
                configurationApi.sharedPreferencesHelper.getConfiguration()
            )
            when (val response = locationProvider.getCurrentLocation()) {
                is DataResponse.SuccessResponse<*> -> {
                    // The payload is destructured as a latitude/longitude pair through an
                    // unchecked cast.
                    val (lat, lng) = response.data as Pair<Double, Double>
                    updateGeolocatedCurrent(widget.widgetId, lat, lng, config)
                    if (widget.callDays)
                        updateGeolocatedDay(widget.widgetId, lat, lng, config)
                }
                else -> {}
            }
            // Redraw happens for both a successful and a failed location request.
            WidgetHelper.refreshWeatherWidgets(context)
        } catch (e: Exception) {
            Firebase.crashlytics.log("updateGeolocatedWidget error")
            Firebase.crashlytics.recordException(e)
        }
    }

    //Funcion que borra el codigo asociado a la widget en la base de datos
    suspend fun deleteAction(appWidgetId: Int) {
        // Removes the row first so the following getAll reflects the deletion.
        widgetDataDao.deleteById(appWidgetId)
        // Once the last widget is removed, the periodic refresh work is cancelled by its unique
        // name.
        val widgetsData = widgetDataDao.getAll()
        if (widgetsData.isNullOrEmpty()) {
            Timber.tag(WidgetWorkManager.TAG).d("cancelling work updateWidgetWeatherDataWorker")
            widgetWorkManager.workManager.cancelUniqueWork("updateWidgetWeatherDataWorker")
        }
    }

    /**
     * Decodes the stored current data only to read its regionId; when currentData is null no
     * warning request is made.
     */
    suspend fun updatedWarnings(widget: WidgetDB) {
        try {
            val config = ConfigurationEntityMapper.toSettings(
                configurationApi.sharedPreferencesHelper.getConfiguration()
            )
            val gson = Gson()
            val currentData: CurrentWidgetWeatherDisplayModel? = widget.currentData?.let {
                gson.fromJson(
                    it,
                    CurrentWidgetWeatherDisplayModel::class.java
                )
            }
            // Parse errors and getWarning failures are caught below, so a warning failure never
            // stops refreshWidget from fetching weather data.
            currentData?.let { getWarning(widget.widgetId, it.regionId, config) }
        } catch (e: Exception) {
            Firebase.crashlytics.log("updatedWarnings error")
            Firebase.crashlytics.recordException(e)
        }
    }

}
