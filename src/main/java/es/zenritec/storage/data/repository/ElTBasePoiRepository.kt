package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao

abstract class ElTBasePoiRepository(
    pointOfInterestDao: ELTPointOfInterestDao,
    poiDbMapper: PoiDbMapper,
    regionDao: RegionDao,
    regionDbMapper: RegionDbMapper,
    private val configurationApi: ConfigurationApi,
    internal val recentDao: RecentDao,
    internal val bookmarkDao: BookmarkDao,
    heightsDao: HeightsDao
) : BasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
    heightsDao,
    configurationApi,
) {

    /**
     * Same instance handed to the base class, kept here with its ELT type to reach the
     * ELT-specific queries.
     */
    internal val eltPointOfInterestDao: ELTPointOfInterestDao = pointOfInterestDao

    /**
     * Si el poi geolocalizado guardado no coincide con [geoPoiId], actualiza su estado
     * indicando si sigue en uso: hay un poi manual guardado en las preferencias (MANUAL_POI_KEY),
     * es un bookmark o pertenece a un reciente.
     * @param geoPoiId id del poi geolocalizado.
     */
    suspend fun deleteGeoPoiFromStorage(geoPoiId: String) {
        // Nothing to update when no geolocated poi is stored.
        val currentPoi = eltPointOfInterestDao.findGeoData() ?: return
        val currentPoiId = currentPoi.id
        // The stored poi is already the current one, so its state stays unchanged.
        if (currentPoiId == geoPoiId) return

        // listOf evaluates every entry eagerly, so both DAO queries run even when the manual-poi
        // preference is set.
        val oldConditions = listOf(
            configurationApi.sharedPreferencesHelper.sharedPreferences.getString("MANUAL_POI_KEY", null).isNotNull(),
            (bookmarkDao.findByPoiInfo(currentPoiId)).isNotNull(),
            recentDao.getByPoiId(currentPoiId).isNotNull()
        )

        // True when at least one condition holds; the flag goes unchanged to deleteGeoDataState.
        val deleteLocation = oldConditions.any { it }

        eltPointOfInterestDao.deleteGeoDataState(deleteLocation)
    }
}
