/*
 * Builds on the shared DaysRepository by taking its nine dependencies and passing each one
 * unchanged, in the same order, to the superclass constructor. It adds no members of its own.
 */
package es.zenritec.weather.data.repository

import es.zenritec.core.data.api.DaysApi
import es.zenritec.core.data.mapper.DaysEntityMapper
import es.zenritec.core.data.repository.DaysRepository
import es.zenritec.db.data.dao.DayForecastDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.DaysDbMapper
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.storage.data.dao.ELTPointOfInterestDao

/**
 * The pointOfInterestDao slot is filled with ELTPointOfInterestDao from the storage package.
 * Arguments are positional, so keep their order in step with DaysRepository.
 */
internal class ELTDaysRepository(
    daysApi: DaysApi,
    daysEntityMapper: DaysEntityMapper,
    dayForecastDao: DayForecastDao,
    heightsDao: HeightsDao,
    regionDao: RegionDao,
    daysDbMapper: DaysDbMapper,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    pointOfInterestDao: ELTPointOfInterestDao
) : DaysRepository(
    daysApi,
    daysEntityMapper,
    dayForecastDao,
    heightsDao,
    regionDao,
    daysDbMapper,
    poiDbMapper,
    regionDbMapper,
    pointOfInterestDao
)
