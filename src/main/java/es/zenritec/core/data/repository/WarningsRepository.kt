/*
 * Supplies warning data to callers as DataResponse values, from one suspend call or from flows
 * that emit once. Every warning read goes through getData, which first tries database rows valid
 * for the requested day and only then calls the remote service, gated by a timestamp kept in
 * shared preferences. A successful response is mapped to WarningInfo and written back to the
 * database with its region hierarchy, using an expiry taken from the response's max-age. Database
 * reads group rows by parent region, rebuild the region chain and keep only rows whose rules
 * accept the date. Empty results become EmptyError, and the flows turn thrown errors into error
 * responses in catch.
 */
package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.api.WarningsApi
import es.zenritec.core.data.mapper.WarningEntityMapper
import es.zenritec.core.domain.contract.WarningsRepositoryContract
import es.zenritec.core.domain.extensions.sortRegionsByLevel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Region
import es.zenritec.core.domain.model.Warning
import es.zenritec.core.domain.model.WarningArea
import es.zenritec.core.domain.model.WarningInfo
import es.zenritec.core.domain.model.WarningSchedule
import es.zenritec.db.data.dao.WarningDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.mapper.WarningDbMapper
import es.zenritec.db.data.model.RegionDB
import es.zenritec.db.data.model.WarningDB
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The database, mapper and configuration dependencies default to null; when one is absent, the
 * step that needs it is skipped rather than failing, so a repository built with only the API and
 * entity mapper always fetches remotely.
 */
open class WarningsRepository(
    private val warningsApi: WarningsApi,
    private val warningEntityMapper: WarningEntityMapper,
    private val warningDao: WarningDao? = null,
    private val warningDbMapper: WarningDbMapper? = null,
    private val regionDao: RegionDao? = null,
    private val regionDbMapper: RegionDbMapper? = null,
    private val pointOfInterestDao: ELTPointOfInterestDao? = null,
    private val configurationApi: ConfigurationApi? = null
) : BaseRepository(), WarningsRepositoryContract {
    /**
     * Unlike the flow methods, this has no catch, so an exception from getData reaches the caller.
     * It returns EmptyError both when nothing was loaded and when the province has no warnings.
     */
    override suspend fun getWidgetWarningsByRegion(
        provinceName: String,
        settings: ConfigurationSettings
    ): DataResponse<List<Warning>> {
        val data = getData(settings.time, settings.now.toInstant().toEpochMilli())
        if (data.isEmpty()) {
            return DataResponse.ErrorResponse(BaseError.EmptyError)
        }
        val warnings = warningEntityMapper.getRegionWarnings(provinceName, data)
        if (warnings.isEmpty()) {
            return DataResponse.ErrorResponse(BaseError.EmptyError)
        }
        return warnings.wrapNonEmpty()
    }

    /**
     * When warningDao is null, nothing is deleted but true is still emitted; a failure in any
     * deletion stops the loop and emits an error instead.
     */
    override fun observeWarningsList(ids: ArrayList<String>): Flow<DataResponse<Boolean>> {
        return flow {
            ids.forEach {
                warningDao?.deleteWarningsByRegion(it)
            }
            emit(true.wrapNonEmpty())
        }.catch {
            emit(it.toErrorResponse())
        }
    }

    override fun observeWarningsByPlace(
        placeId: String,
        settings: ConfigurationSettings
    ): Flow<DataResponse<WarningSchedule>> {
        return flow {
            val data = getData(settings.time, settings.now.toInstant().toEpochMilli())
            if (data.isEmpty()) {
                emit(DataResponse.ErrorResponse(BaseError.EmptyError))
            } else {
                emit(
                    warningEntityMapper.buildSchedule(
                        warningInfoList = data,
                        regionId = placeId
                    ).wrapNonEmpty()
                )
            }
        }.catch {
            emit(it.toErrorResponse())
        }
    }

    /**
     * The selected region comes from the last accessed point of interest. A missing configuration,
     * an empty name or no matching row all leave placeId null, and the schedule is built without a
     * selection.
     */
    override fun observeWarningsForSettings(
        settings: ConfigurationSettings
    ): Flow<DataResponse<WarningSchedule>> = flow {
        val data = getData(settings.time, settings.now.toInstant().toEpochMilli())

        if (data.isEmpty()) {
            emit(DataResponse.ErrorResponse(BaseError.EmptyError))
            // Ends the flow here so the schedule is not built from empty data.
            return@flow
        }

        val placeId: String? = configurationApi
            ?.getLastAccess()
            ?.first
            ?.takeIf { it.isNotEmpty() }
            ?.let { name ->
                pointOfInterestDao?.findByName(name)?.regionId
            }

        emit(
            warningEntityMapper.buildSchedule(
                warningInfoList = data,
                selectedRegionId = placeId
            ).wrapNonEmpty()
        )
    }.catch {
        Firebase.crashlytics.log("error api - getWarnings")
        emit(it.toErrorResponse())
    }

    override fun observeWarningsForRegion(
        regionId: String,
        settings: ConfigurationSettings
    ): Flow<DataResponse<List<Warning>>> {
        return flow {
            val data = getData(settings.time, settings.now.toInstant().toEpochMilli())
            if (data.isEmpty()) {
                emit(DataResponse.ErrorResponse(BaseError.EmptyError))
            } else {
                val warnings = warningEntityMapper.getRegionWarnings(
                    regionId = regionId,
                    data = data
                ).map {
                    // Each mapped warning is copied field by field into a new Warning, so the list
                    // holds fresh instances.
                    Warning(
                        id = it.id,
                        typeId = it.typeId,
                        type = it.type,
                        area = it.area,
                        severity = it.severity,
                        details = it.details,
                        probability = it.probability,
                        icon = it.icon,
                        startAt = it.startAt,
                        endsAt = it.endsAt,
                        showed = it.showed
                    )
                }
                if (warnings.isEmpty()) {
                    emit(DataResponse.ErrorResponse(BaseError.EmptyError))
                } else {
                    emit(warnings.wrapNonEmpty())
                }
            }
        }.catch {
            Firebase.crashlytics.log("error api - getWarningsByRegion regionId $regionId")
            emit(it.toErrorResponse())
        }
    }

    /**
     * Only the outermost call's return value is used; nested calls add to the shared list, and the
     * mapping and distinct run over that whole list. An unknown id or a missing regionDbMapper
     * yields an empty list.
     */
    private suspend fun collectRegionList(
        areaName: String,
        areaRegions: MutableList<RegionDB>
    ): List<Region> {
        // This walks up the parentRegion chain by id (the warnings' parent_region_id, then each
        // row's parentRegion), collecting each RegionDB found. It stops at an id with no row or a
        // region without a parent.
        val region = regionDao?.findById(areaName)
        if (region != null) {
            areaRegions.add(region)
            region.parentRegion?.let {
                collectRegionList(it, areaRegions)
            }
        }
        return areaRegions.mapNotNull { region ->
            regionDbMapper?.toRegion(region)
        }.distinct()
    }

    /**
     * Returns local data when any exists, else an empty list while the stored timestamp is still
     * ahead of the requested time, else the mapped API response.
     */
    private suspend fun getData(time: Date, now: Long): List<WarningInfo> {
        var cacheExpired = false
        configurationApi?.apply {
            val lastUpdated =
                sharedPreferencesHelper.getLong("WARNINGS_ENDPOINT_CACHE")
            // True only when a timestamp was stored and the requested time precedes it. Example:
            // stored value T + 600000 after a 600-second max-age, request at T + 60000, flag true.
            cacheExpired = lastUpdated != 0L && time.before(Date(lastUpdated))
        }

        var warnings = emptyList<WarningInfo>()
        // Local data is returned first, whatever the flag says.
        getFromLocal(time)?.let {
            return it
        }

        // Sin datos locales y con la caché del endpoint vigente no se consulta la API
        if (cacheExpired) return warnings

        warningsApi.warningsService.getWarnings().also { response ->
            if (response.raw().isSuccessful) {
                val cacheControl = response.raw().cacheControl
                val maxAgeInSecs = cacheControl.maxAgeSeconds
                // Expiry of the saved rows: now plus max-age in milliseconds, e.g. max-age 300
                // gives now + 300000. OkHttp reports -1 when there is no max-age, which gives now
                // - 1000.
                val result = now + TimeUnit.SECONDS.toMillis(maxAgeInSecs.toLong())
                // A null body leaves warnings empty, but the endpoint timestamp below is still
                // written.
                response.body()?.let { warningsEntity ->
                    val localWarningData = warningDao?.getLatestWarnings()?.map { it.id } ?: emptyList()
                    warnings = warningsEntity.map {
                        warningEntityMapper.toWarningInfo(Pair(it, localWarningData))
                    }
                    saveWarnings(ArrayList(warnings), result)
                }
                // This timestamp uses the device clock at the time of writing, not the now
                // argument used for the row expiry.
                configurationApi?.putLong(
                    key = "WARNINGS_ENDPOINT_CACHE",
                    value = TimeUnit.SECONDS.toMillis(maxAgeInSecs.toLong()) + Calendar.getInstance().time.time
                )
            }
        }
        return warnings
    }


    /**
     * Returns null both when there is no warningDao and when no stored row is valid for the day,
     * so getData then falls through to the remote call.
     */
    private suspend fun getFromLocal(time: Date): List<WarningInfo>? {
        warningDao?.getAllWarnings()?.let { localWarnings ->
            return getWarningsFromLocalByDay(
                localWarnings,
                time
            ).ifEmpty { null }
        } ?: return null
    }

    /**
     * Regions are upserted in the order given by sortRegionsByLevel, each paired with the id of
     * the region just before it (null for the first). Nothing is written unless both the mapper
     * and the DAO are present.
     */
    private fun saveRegions(regions: List<Region>) {
        val processedRegions = regions.sortRegionsByLevel()
        processedRegions.forEachIndexed { index, region ->
            if (regionDbMapper != null && regionDao != null) {
                val previous = processedRegions.getOrNull(index - 1)
                regionDao.upsert(
                    regionDbMapper.toRegionDB(Pair(region, previous?.id))
                )
            }
        }
    }

    private suspend fun saveWarnings(warnings: ArrayList<WarningInfo>, expireAt: Long) {

        try {
            // The ids are read before clearWarnings, so the mapper still sees the rows stored
            // before this save.
            val localWarningData = warningDao?.getLatestWarnings()?.map { it.id } ?: emptyList()
            warningDao?.clearWarnings()
            warnings.map { warning ->
                saveRegions(warning.regionList)
                // Rows are produced through WarningDbMapper's own function, but only when a
                // warningDbMapper was injected; otherwise the warning adds no rows, and its
                // regions are still saved.
                warningDbMapper?.let { WarningDbMapper.toWarningDbList(Triple(warning, expireAt, localWarningData)) }
                    ?: emptyList()
            }.flatten().also {
                warningDao?.insertWarnings(ArrayList(it))
            }
        } catch (e: Exception) {
            // Errors are recorded and swallowed, so getData still returns the fetched warnings
            // even if the database write failed.
            Firebase.crashlytics.recordException(e)
        }
    }

    private suspend fun getWarningsFromLocalByDay(
        warningsRegions: List<WarningDB>,
        requestDate: Date
    ): List<WarningInfo> {
        val warningInfoList = mutableListOf<WarningInfo>()
        // Rows sharing a parent_region_id form one WarningInfo, whose region list is the chain
        // collected from that id upward.
        warningsRegions.groupBy { it.parent_region_id }.forEach { (areaKey, warnings) ->
            val areaRegions = mutableListOf<RegionDB>()
            val regions = collectRegionList(areaKey, areaRegions)
            val warningList = warnings.mapNotNull { warning ->
                val validations = warning.resolveRules()
                // A row is kept only if its own rules accept the request date and a
                // warningDbMapper exists. A missing start or end is passed to the parser as an
                // empty string.
                if (warning.isValid(validations, requestDate) && warningDbMapper != null) {
                    Warning(
                        id = warning.id,
                        typeId = warning.typeId,
                        type = warning.type,
                        area = warning.area,
                        severity = warning.severity,
                        details = warning.details,
                        probability = warning.probability,
                        icon = warning.icon,
                        startAt = DateHelper.parseIsoDateTime(warning.startAt.orEmpty()),
                        endsAt = DateHelper.parseIsoDateTime(warning.endAt.orEmpty()),
                        showed = warning.wasShowed
                    )
                } else {
                    null
                }
            }
            // Groups with no valid warning are dropped. Valid warnings are then grouped by area in
            // first-seen order, e.g. rows with areas A, B, A give two WarningArea entries: A with
            // two warnings, then B.
            if (warningList.isNotEmpty()) {
                val warningAreas = warningList.groupBy { it.area }.map { (area, warnings) ->
                    WarningArea(area = area, warning = warnings)
                }
                warningInfoList.add(
                    WarningInfo(
                        regionList = regions,
                        areaList = warningAreas
                    )
                )
            }
        }
        return warningInfoList
    }
}
