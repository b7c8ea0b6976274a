/*
 * Converts a beach entity, the configuration settings and a forecast flag into a WeatherPoi, using
 * the inherited WeatherConditionsEntityMapper helpers for temperature, wind and background. Any
 * exception during mapping is logged to Crashlytics with the beach id and recorded, and null is
 * returned, so a failed beach looks to callers the same as a filtered one.
 */
package es.zenritec.beaches.data.mapper

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.beaches.data.model.BeachDataEntity
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.MetaDataEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.coretemp.domain.model.WeatherPoi
import javax.inject.Inject

class BeachEntityMapper @Inject constructor() : WeatherConditionsEntityMapper<Triple<BeachDataEntity, ConfigurationSettings, Boolean>, WeatherPoi?>() {

    /**
     * Returns null either when takeIf rejects the beach or when mapping throws.
     */
    public override fun map(dataModel: Triple<BeachDataEntity, ConfigurationSettings, Boolean>): WeatherPoi? {
        try {
            val (beachEntity, settings, forecast) = dataModel
            // With forecast true, a beach without weather is dropped; with forecast false it is
            // kept and its weather-based fields become null.
            return beachEntity.takeIf {
                it.weather.isNotNull() || forecast.not()
            }?.run {
                // iconData is always null and attributes is always empty, while hasBlueFlag falls
                // back to false when there is no environmental data.
                WeatherPoi(
                    id = beach.id,
                    name = beach.name,
                    urlized = beach.poiClass,
                    regionList = beach.region.map {
                        // Each region entity goes through BasePoiEntityMapper.toRegion, and only
                        // its name is kept.
                        BasePoiEntityMapper.toRegion(it).name
                    },
                    temperature = TemperatureData(
                        weather?.let { selectTemperature(it.temperature, settings.temperatureUnit) },
                        null,
                        null,
                        null,
                        settings.temperatureUnit
                    ),
                    cloudiness = weather?.cloudiness?.value,
                    iconData = null,
                    windData = toWindData(weather?.wind to settings),
                    composition = entities?.characteristics?.composition,
                    length = entities?.characteristics?.length,
                    backgroundData = weather?.run {
                        // Background data exists only when weather does, and it is built from the
                        // first icon in the list, if any.
                        createBackgroundData(
                            iconEntity = iconList?.firstOrNull(),
                            sun = sun,
                            timezoneInfo = beachEntity.beach.map.altitude,
                            time = settings.time
                        )
                    },
                    geoPosition = GeoPosition(
                        latitude = beach.map.latitude,
                        longitude = beach.map.longitude,
                        timezone = beach.map.altitude
                    ),
                    hasBlueFlag = (entities?.environmental?.blueFlag) ?: false,
                    attributes = emptyList()
                )
            }
        } catch (e: Exception) {
            // The destructured values are scoped to the try, so the id is read again from
            // dataModel.first.
            Firebase.crashlytics.log("beach data: ${dataModel.first.beach.id}")
            Firebase.crashlytics.recordException(e)
            return null
        }
    }
}
