/*
 * Stores widget configuration and widget weather content through a widget DAO, and reads a stored
 * widget back as a domain config. Both writes are cold flows: each collection runs the DAO calls,
 * emits a true response, and turns any thrown error into an emitted error response instead of
 * rethrowing. The read is a suspend call that returns an EmptyError response when no row exists.
 */
package es.zenritec.weatherapp.data.repository

import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.layoutcurrentconditions.data.BaseCurrentRepository
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.dao.WidgetDataDao
import es.zenritec.storage.data.mapper.CurrentConditionDbMapper
import es.zenritec.weatherapp.data.mapper.WidgetConfigMapper
import es.zenritec.weatherapp.data.mapper.WidgetDbMapper
import es.zenritec.weatherapp.domain.contract.WidgetRepositoryContract
import es.zenritec.weatherapp.domain.model.WidgetConfig
import es.zenritec.weatherapp.presentation.model.CurrentWidgetWeatherDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Constructor parameters without val are only forwarded to BaseCurrentRepository; this class
 * itself uses only dataDao, configMapper and dbMapper.
 */
class WidgetRepository @Inject constructor(
    private val dataDao: WidgetDataDao,
    pointOfInterestDao: ELTPointOfInterestDao,
    private val configMapper: WidgetConfigMapper,
    configurationApi: ConfigurationApi,
    private val dbMapper: WidgetDbMapper,
    currentConditionDbMapper: CurrentConditionDbMapper,
    heightsDao: HeightsDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    recentDao: RecentDao,
    bookmarkDao: BookmarkDao,
) : BaseCurrentRepository(
    currentConditionDbMapper,
    heightsDao,
    pointOfInterestDao,
    regionDao,
    poiDbMapper,
    regionDbMapper,
    configurationApi,
    recentDao,
    bookmarkDao,
),
    WidgetRepositoryContract {
    override fun saveWidgetConfig(config: WidgetConfig): Flow<DataResponse<Boolean>> = flow {
        // The mapper works on lists, so the single config is wrapped in a one-element list and the
        // first mapped row is taken.
        dataDao.upsert(dbMapper.mapList(listOf(config)).first())
        val result: DataResponse<Boolean> = true.wrapNonEmpty()
        emit(result)
    }.catch { throwable ->
        emit(throwable.toErrorResponse())
    }

    /**
     * Despite its name, this writes to the DAO rather than observing it, and emits once per
     * collection.
     */
    override fun observeWidgetWeather(
        id: Int,
        model: CurrentWidgetWeatherDisplayModel,
        pollenData: List<*>,
        meteoData: String,
        currentTime: Long
    ): Flow<DataResponse<Boolean>> = flow {
        // Both updates share currentTime. If this call throws, the next update is skipped and the
        // catch emits the error instead.
        dataDao.updateContent(id, model.toJson2(), meteoData, currentTime)
        // The pollen list is serialized to JSON before being stored by updateTime.
        dataDao.updateTime(id, pollenData.toJson2(), currentTime)
        val result: DataResponse<Boolean> = true.wrapNonEmpty()
        emit(result)
    }.catch { throwable ->
        emit(throwable.toErrorResponse())
    }

    override suspend fun getWidgetDataById(id: Int): DataResponse<WidgetConfig> {
        // A null row short-circuits to EmptyError. Otherwise the row goes through the list-based
        // config mapper inside wrapTransformed.
        return dataDao.getById(id)?.let { widgetDb ->
            wrapTransformed(widgetDb) { configMapper.mapList(listOf(it)).first() }
        } ?: DataResponse.ErrorResponse(BaseError.EmptyError)
    }
}
