/*
 * Serves weather layout structures as flows, reading them from the local database while the cached
 * point of interest and its structure are both still time-valid, and otherwise fetching them from
 * the API and storing the result. Each public method follows the same path: getStructure looks up
 * the cache by a key and a frequency of "hours" or "days"; a hit is wrapped, emitted and ends the
 * flow; a miss calls the API, maps the entity, saves the POI and the layout, then emits.
 * Exceptions thrown before emitting are turned into an emitted error response by catch, so a
 * failed lookup or request still ends in a response.
 */
package es.zenritec.weather.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.model.StructureDB
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.weather.data.api.WeatherStructureApi
import es.zenritec.weather.data.mapper.WeatherStructureEntityMapper
import es.zenritec.weather.data.model.StructureEntity
import es.zenritec.weather.domain.model.WeatherStructure
import es.zenritec.weather.domain.repository.WeatherStructureRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Relies on BasePoiRepository for the POI helpers used below (pointOfInterestDao, savePoi,
 * transformGeoPoiInfo, transformPoiDbToDomain), so points of interest are stored and read
 * alongside structures.
 */
internal class WeatherStructureRepository(val api: WeatherStructureApi,
                                 val entityMapper: WeatherStructureEntityMapper,
                                 val currentConditionsDao: CurrentConditionsDao,
                                 val structureDao: StructureDao,
                                 pointOfInterestDao: ELTPointOfInterestDao,
                                 regionDao: RegionDao,
                                 poiDbMapper: PoiDbMapper,
                                 regionDbMapper: RegionDbMapper) : BasePoiRepository(pointOfInterestDao, poiDbMapper, regionDao, regionDbMapper),
        WeatherStructureRepositoryContract {

    /**
     * Keyed by the city text with frequency "hours", so a later call hits the cache only with the
     * same city string that was saved.
     */
    override fun getStructureByCity(city: String, configuration: ConfigurationSettings): Flow<DataResponse<WeatherStructure>> {
        return flow {
            getStructure(city, "hours", configuration)?.apply {
                val response = wrapNonEmpty(this)
                emit(response)
                // Returning here skips the network call; without it the flow would also fetch and
                // emit a second response.
                return@flow
            }

            val entityResponse = api.service.getHourStructure(city)
            val mappedResponse = WeatherStructureEntityMapper.mapStructure(entityResponse)
            savePoi(mappedResponse.poi, 900)
            // Stores the raw entity layout rather than the mapped domain model, and getStructure
            // later parses this JSON back as a list of StructureEntity.
            saveStructure(entityResponse.layout, "hours", city)
            val response = wrapNonEmpty(mappedResponse)
            emit(response)
        }.catch {
            val response = toErrorResponse(it)
            emit(response)
        }
    }

    /**
     * Same flow as getStructureByCity, but keyed by code with frequency "days" and using the day
     * endpoint.
     */
    override fun getStructureByCode(code: String, configuration: ConfigurationSettings): Flow<DataResponse<WeatherStructure>> {
        return flow {
            getStructure(code, "days", configuration)?.apply {
                val response = wrapNonEmpty(this)
                emit(response)
                return@flow
            }

            val entityResponse = api.service.getDayStructure(code)
            val mappedResponse = WeatherStructureEntityMapper.mapStructure(entityResponse)
            savePoi(mappedResponse.poi, 900)
            saveStructure(entityResponse.layout, "days", code)
            val response = wrapNonEmpty(mappedResponse)
            emit(response)
        }.catch {
            val response = toErrorResponse(it)
            emit(response)
        }
    }

    override fun getStructureByCodeAndDate(latitude: String, longitude: String, configuration: ConfigurationSettings): Flow<DataResponse<WeatherStructure>> {
        return flow {
            // Malformed coordinates become null here instead of throwing.
            val poi = transformGeoPoiInfo(Pair(latitude.toDoubleOrNull(), longitude.toDoubleOrNull()))
            // The cache key is the resolved POI's id; when no POI comes back, the lookup is
            // skipped and the API is called.
            poi?.let { getStructure(it.id, "hours", configuration) }?.apply {
                val response = wrapNonEmpty(this)
                emit(response)
                return@flow
            }

            val entityResponse = api.service.getHourStructureByLocation(latitude, longitude)
            val mappedResponse = WeatherStructureEntityMapper.mapStructure(entityResponse)
            savePoi(mappedResponse.poi, 900)
            // Saves under the id of the POI returned by the API, so a later call hits the cache
            // only if transformGeoPoiInfo resolves the same coordinates to that id.
            saveStructure(entityResponse.layout, "hours", mappedResponse.poi.id)
            val response = wrapNonEmpty(mappedResponse)
            emit(response)
        }.catch {
            val response = toErrorResponse(it)
            emit(response)
        }
    }

    override fun getStructureByCityAndDate(latitude: String, longitude: String, configuration: ConfigurationSettings): Flow<DataResponse<WeatherStructure>> {
        return flow {
            val poi = transformGeoPoiInfo(Pair(latitude.toDouble(), longitude.toDouble()))
            poi?.let { getStructure(it.id, "days", configuration) }?.apply {
                val response = wrapNonEmpty(this)
                emit(response)
                return@flow
            }

            val entityResponse = api.service.getDayStructureByLocation(latitude, longitude)
            val mappedResponse = WeatherStructureEntityMapper.mapStructure(entityResponse)
            savePoi(mappedResponse.poi, 900)
            saveStructure(entityResponse.layout, "days", mappedResponse.poi.id)
            val response = wrapNonEmpty(mappedResponse)
            emit(response)
        }.catch {
            val response = toErrorResponse(it)
            emit(response)
        }
    }

    // Returns the cached structure only while both the stored POI and the stored structure are still valid
    private suspend fun getStructure(code: String, frequency: String, configuration: ConfigurationSettings): WeatherStructure? {
        // Looks the POI up by name using the key; an absent DAO or an unknown POI counts as a
        // cache miss.
        val poi = pointOfInterestDao?.findByName(code) ?: return null

        val rules = poi.resolveRules(rules = listOf(DatabaseRule.TimeRule))

        // POI validity is checked first, so an expired POI forces a refetch even when its
        // structure is still fresh.
        return if (poi.isValidNow(rules)) {
            val poiMapped = transformPoiDbToDomain(poi) ?: return null

            val structure = structureDao.findByIdAndPoiId(frequency, code) ?: return null

            try {
                // Structure validity is judged against configuration.time, whereas the POI check
                // above uses isValidNow.
                val isStructureValid = structure.isValid(
                    structure.resolveRules(rules = listOf(DatabaseRule.TimeRule)),
                    configuration.time
                )

                if (isStructureValid) {
                    // The TypeToken keeps the generic List<StructureEntity> type, which Gson needs
                    // to build typed elements instead of generic maps.
                    val itemType = object : TypeToken<List<StructureEntity>>() {}.type
                    val entity = Gson().fromJson<List<StructureEntity>>(structure.payload, itemType)
                        .firstOrNull() ?: return null

                    // Only the first stored entity is read; an empty list, a null payload or null
                    // weatherItems all count as a miss and lead to a network fetch.
                    val layout = entity.payload?.weatherItems ?: return null

                    WeatherStructure(poiMapped, ArrayList(WeatherStructureEntityMapper.mapPlaceholders(layout)))
                } else {
                    structureDao.findByIdAndName(frequency, code)
                    null
                }
            } catch (exception: Exception) {
                // Parsing or validity errors are reported to Crashlytics and treated as a miss, so
                // a corrupt cached payload leads to a fresh fetch; failures before this try
                // propagate to the flow's catch instead.
                Firebase.crashlytics.recordException(exception)
                null
            }
        } else {
            structureDao.findByIdAndName(frequency, code)
            null
        }
    }

    // Stored structures expire 900 seconds after being saved
    private suspend fun saveStructure(structureType: List<Any>, frequency: String, code: String) {
        // Serialises the raw layout list into the JSON text that getStructure later parses.
        val payload = structureType.toJson()
        // Example: saved at 1,000,000 ms, the structure is valid until 1,900,000 ms, since 900
        // seconds is 900,000 ms.
        val validityDate = Calendar.getInstance().time.time + TimeUnit.SECONDS.toMillis(900)
        val entity = StructureDB(0, frequency, payload, code, validityDate)
        structureDao.findToInsertOrUpdateByPoiId(entity)
    }
}
