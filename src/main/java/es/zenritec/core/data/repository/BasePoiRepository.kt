/*
 * Caches points of interest and their region hierarchy in a local database and rebuilds domain Poi
 * objects from stored rows. Saving writes the regions first, each with its parent id taken from
 * level order, then upserts the poi row. Reading fetches a row by id or the single geo row, checks
 * it against cache rules unless told not to, then follows parent ids to rebuild the region chain
 * and sets isForeign from the country found there. Every DAO and mapper is nullable, and a missing
 * one makes its step return nothing.
 */
package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.sortRegionsByLevel
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Region
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.HeightsDB
import es.zenritec.db.data.model.PoiDB
import es.zenritec.db.data.model.RegionDB
import es.zenritec.db.data.rules.DatabaseRule

import timber.log.Timber

abstract class BasePoiRepository(
    val pointOfInterestDao: PointOfInterestDao?,
    val poiDbMapper: PoiDbMapper?,
    val regionDao: RegionDao?,
    val regionDbMapper: RegionDbMapper?,
    val heightsDao: HeightsDao? = null,
    val configurationApiContract: ConfigurationApiContract? = null
) : BaseRepository() {

    /**
     * Hook that savePoi calls before saving a poi with isFromGps set. It does nothing unless a
     * subclass overrides it.
     */
    open suspend fun refreshRegions(poiId: String) {}

    /**
     * The stored list is returned unchanged when isFavorite is null or there is no DAO. Otherwise
     * only rows whose altitude string equals isFavorite get favorite true, so zero, one or several
     * rows can be marked.
     */
    suspend fun getHeightListByPoi(poiInfo: String, isFavorite: String?): List<HeightsDB>? {
        val heights = heightsDao?.findByPoiInfo(poiInfo)
        if (isFavorite == null) return heights
        // Marks the height whose altitude matches the given one
        return heights?.map {
            val favorite = it.altitude == isFavorite
            HeightsDB(it.id, it.poiId, it.altitude, it.stationId, favorite)
        } ?: heights
    }

    /**
     * Returns the ids from every upsert, region ids first and the poi id last. On any exception it
     * logs, reports to Crashlytics and returns the ids gathered so far. Nothing is written when
     * the poi lacks a region list or a geoLocation.
     */
    suspend fun savePoi(item: Poi, favorite: Int): MutableList<Long> {
        val response = mutableListOf<Long>()
        try {
            if (item.isFromGps) refreshRegions(item.id)
            val regions = item.regionList
            val coordinates = item.geoLocation
            if (regions != null && coordinates != null) {
                response += saveRegionList(regions)

                if (pointOfInterestDao != null && poiDbMapper != null) {
                    // For example, a stored row with isFromGps true and an item with false keeps
                    // true. With no stored row, the item's own flag is used.
                    response += pointOfInterestDao.upsert(
                        poiDbMapper.toPoiDB(item to favorite).let { newRow ->
                            // A stored row that already came from GPS keeps that flag
                            val isFromGps = pointOfInterestDao.findById(item.id)?.let {
                                it.isFromGps || item.isFromGps
                            } ?: item.isFromGps
                            newRow.copy(isFromGps = isFromGps)
                        }
                    )
                }
            }
        } catch (e: Exception) {
            Timber.tag("basePoi").e(e)
            Firebase.crashlytics.recordException(e)
        }
        return response
    }

    suspend fun transformPoiInfo(name: String, ignore: Boolean = false, ignoreToken: Boolean = false, configCountryId: String = ""): Poi? {
        // With ignore true the rule list is null instead of the time rule. With ignoreToken true
        // the validity check is skipped and any stored row is used.
        val rules = arrayListOf<DatabaseRule>(DatabaseRule.TimeRule).takeIf { !ignore }
        return pointOfInterestDao?.findById(name)?.let {
            if (ignoreToken || it.isValidNow(it.resolveRules(rules = rules))) {
                Timber.tag("database").d("using cache poi")
                transformPoiDbToDomain(it, false, configCountryId)
            } else {
                Timber.tag("database").d("no cache poi")
                null
            }
        }
    }

    /**
     * The response list is both accumulator and result, ordered from the given region up to the
     * root. The walk stops at the first id the DAO does not find.
     */
    suspend fun collectRegionList(regionId: String, response: MutableList<RegionDB>): List<Region> {
        // Walks up the region hierarchy through the parent ids
        regionDao?.findById(regionId)?.let { region ->
            response.add(region)
            region.parentRegion?.let {
                collectRegionList(it, response)
            }
        }
        return response.mapNotNull { regionDbMapper?.toRegion(it) }.toList()
    }

    suspend fun saveRegionList(regions: List<Region>): ArrayList<Long> {
        val response = arrayListOf<Long>()
        // If sorting yields A, B, C, then A is stored with a null parent, B with A's id and C with
        // B's id.
        val sortedRegions = regions.sortRegionsByLevel()
        val parentIds = sortedRegions.map { it.id }
        // Each region is stored with the id of the region before it in level order as parent
        sortedRegions.forEachIndexed { index, region ->
            regionDao?.let { dao ->
                regionDbMapper?.let { mapper ->
                    val find = parentIds.getOrNull(index - 1)
                    find?.let {
                        response.add(dao.upsert(mapper.toRegionDB(region to it)))
                    } ?: kotlin.run {
                        response.add(dao.upsert(mapper.toRegionDB(region to null)))
                    }
                }
            }
        }
        return response
    }

    suspend fun transformPoiDbToDomain(poiDb: PoiDB, isFavorite: Boolean = false, configCountryId: String = ""): Poi? = poiDbMapper?.let {
        val regions = collectRegionList(poiDb.regionId, mutableListOf())
        // isForeign is also true when the chain holds no country, because a null id never equals
        // the configCountryId string.
        val isForeign = regions.findCountry()?.id != configCountryId

        Poi(
            id = poiDb.id,
            url = poiDb.urlizedName,
            name = poiDb.name,
            type = poiDb.type,
            isForeign = isForeign,
            geoLocation = GeoPosition(poiDb.latitude, poiDb.longitude, poiDb.timezone),
            altitudes = emptyList(),
            regionList = regions,
            isFavorite = isFavorite,
            isFromGps = poiDb.isFromGps
        )
    }

    suspend fun transformGeoPoiInfo(poiInfo: Pair<Double?, Double?>): Poi? {
        val last = configurationApiContract?.getLocation()
        val activeCacheRules = arrayListOf<DatabaseRule>(DatabaseRule.TimeRule)
        // getApiKey reads the configured country (CONFIG_COUNTRY_ID), against which isForeign is set
        val countryId = configurationApiContract?.getApiKey().orEmpty()

        // With a first coordinate the row must pass rules resolved from the pair and the last
        // stored location. With only a second coordinate the result is null. With both null the
        // row is used unchecked.
        return pointOfInterestDao?.findGeoData()?.let {
            if (poiInfo.first != null) {
                val cacheRules = it.resolveRules(poiInfo, last, activeCacheRules)
                if (it.isValidNow(cacheRules)) transformPoiDbToDomain(it, false, countryId) else null
            } else if (poiInfo.second != null) {
                null
            } else transformPoiDbToDomain(it, false, countryId)
        }
    }

    companion object {
        /**
         * Only GPS pois are renamed, and only when regionId is null or equals the poi id. A null
         * name keeps the current name.
         */
        fun applyRegionOverride(poi: Poi, name: String?, regionId: String?): Poi {
            val result = if (poi.isFromGps && (regionId == null || poi.id == regionId)) {
                poi.copy(name = name ?: poi.name)
            } else poi
            return result
        }
    }
}
