/*
 * Converts one sea sport spot entity into a WeatherPoi, with temperatures and wind converted to
 * the units in the given settings. The Boolean in the triple decides whether a spot without
 * current conditions is dropped; when it is true, such a spot maps to null. Any exception during
 * mapping is reported to Crashlytics and also gives null, so callers must handle a null result.
 */
package es.zenritec.seasports.data.mapper

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.MetaDataEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.seasports.data.model.PoiSeaSportDataEntity
import javax.inject.Inject

class PoiSeaSportEntityMapper @Inject constructor() :
    WeatherConditionsEntityMapper<Triple<PoiSeaSportDataEntity, ConfigurationSettings, Boolean>, WeatherPoi?>() {

    public override fun map(dataModel: Triple<PoiSeaSportDataEntity, ConfigurationSettings, Boolean>): WeatherPoi? {
        val (entityData, settings, removeWithoutData) = dataModel
        return try {
            val hasRealtimeData = entityData.currentConditions.isNotNull()
            // When removeWithoutData is false, a spot without current conditions still maps. Its
            // temperature, cloudiness and background are null, but its marine fields are kept.
            if (!hasRealtimeData && removeWithoutData) {
                return null
            }

            // The unit is taken from settings even when the temperature value is null.
            val temperatureData = TemperatureData(
                temperature = entityData.currentConditions?.let {
                    selectTemperature(
                        it.temperature,
                        settings.temperatureUnit
                    )
                },
                unit = settings.temperatureUnit
            )
            WeatherPoi(
                id = entityData.poi.id,
                name = entityData.poi.name,
                urlized = entityData.poi.url,
                regionList = entityData.poi.regionList.map { BasePoiEntityMapper.toRegion(it).name },
                temperature = temperatureData,
                cloudiness = entityData.currentConditions?.cloudiness?.value,
                iconData = null,
                windData = entityData.marine.wind?.let {
                    toWindData(
                        Pair(it, settings)
                    )
                },
                waterTemperature = entityData.marine.waterTemperature?.let {
                    selectTemperature(
                        it,
                        settings.temperatureUnit
                    )
                },
                wavesHeight = getTotalSwellHeight(entityData.marine)?.formatOneDecimal(),
                wavesDirection = entityData.marine.totals?.direction?.course,
                swell = entityData.marine.groundSwell?.height?.meters?.formatOneDecimal(),
                wavesPeriod = entityData.marine.totals?.period?.seconds?.toString(),
                backgroundData = entityData.currentConditions?.let {
                    createBackgroundData(
                        iconEntity = it.iconList?.firstOrNull(),
                        sun = it.sun,
                        timezoneInfo = entityData.poi.geoLocation.timeZone,
                        time = settings.time
                    )
                },
                geoPosition = BasePoiEntityMapper.toGeoPosition(entityData.poi.geoLocation),
                attributes = emptyList()
            )

        } catch (exception : Exception) {
            // The exception is recorded before returning null, so the failure still shows in
            // Crashlytics while the caller only sees a missing spot.
            Firebase.crashlytics.recordException(exception)
            return null
        }

    }
}
