package es.zenritec.layoutcurrentconditions.data

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.mapper.CurrentConditionDbMapper

/**
 * Base of the repositories that read a place's stored current conditions (the current-conditions
 * and widget repositories): the POI, region and height storage of BasePoiRepository, with the
 * configuration as its configuration contract. The conditions mapper, recents and bookmarks are
 * taken for the subclasses, which keep their own references.
 */
abstract class BaseCurrentRepository(
    currentConditionDbMapper: CurrentConditionDbMapper,
    heightsDao: HeightsDao,
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    configurationApi: ConfigurationApi,
    recentDao: RecentDao,
    bookmarkDao: BookmarkDao
) : BasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
    heightsDao,
    configurationApi
)
