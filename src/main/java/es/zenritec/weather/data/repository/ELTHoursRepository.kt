/*
 * Builds on the shared HoursRepository by forwarding all nine constructor dependencies to the
 * superclass unchanged and in declared order, with no behavior added.
 */
package es.zenritec.weather.data.repository

import es.zenritec.core.data.api.HoursApi
import es.zenritec.core.data.mapper.HourEntityMapper
import es.zenritec.core.data.repository.HoursRepository
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.HourForecastDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.HourDbMapper
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.storage.data.dao.ELTPointOfInterestDao

/**
 * The parameter order differs from ELTDaysRepository: heightsDao comes before hourForecastDao, and
 * regionDao comes after pointOfInterestDao. That order matches the positional arguments passed to
 * HoursRepository.
 */
internal class ELTHoursRepository(
    api: HoursApi,
    entityMapper: HourEntityMapper,
    heightsDao: HeightsDao,
    hourForecastDao: HourForecastDao,
    dbMapper: HourDbMapper,
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper
) : HoursRepository(
    api,
    entityMapper,
    heightsDao,
    hourForecastDao,
    dbMapper,
    pointOfInterestDao,
    regionDao,
    poiDbMapper,
    regionDbMapper
)
