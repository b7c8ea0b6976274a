/*
 * Builds a list row, a WeatherPoi, from one station of the list response. The place comes from
 * BasePoiEntityMapper.toPoi, and the weather comes from toCurrentConditions, whose ski block fills
 * the open flag, snow, lifts, km and pistes. A null result leaves the station out, either because
 * the station lacks required conditions or because mapping threw.
 */
package es.zenritec.ski.data.mapper

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.SkiData
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.ski.data.model.SkiStationResponseEntity
import javax.inject.Inject

/**
 * Maps a station of the list with its current conditions. When weather is required (the third
 * value) a station without conditions is dropped (null); a station that fails to map is logged
 * and dropped.
 */
class SkiStationEntityMapper @Inject constructor() :
    WeatherConditionsEntityMapper<Triple<SkiStationResponseEntity, ConfigurationSettings, Boolean>, WeatherPoi?>() {

    public override fun map(dataModel: Triple<SkiStationResponseEntity, ConfigurationSettings, Boolean>): WeatherPoi? {
        // settings feeds the conditions mapping. withWeather decides whether a station without
        // conditions is kept.
        val (station, settings, withWeather) = dataModel
        // This check sits before the try, so a station dropped for lacking conditions is never
        // reported to Crashlytics. When withWeather is false, null conditions go on to
        // toCurrentConditions.
        if (withWeather && station.currentConditions == null) return null
        // Any exception while mapping becomes a null result after it is reported, so one bad
        // station does not throw out of map.
        return try {
            val poi = BasePoiEntityMapper.toPoi(station.poi)
            // The poi goes in alongside the conditions and settings, so the conditions mapping can
            // use the station's place.
            val current = toCurrentConditions(Triple(station.currentConditions, settings, poi))
            // ski may be null, and then every ski-derived field below is null too.
            val ski = current.ski
            // iconData is always null and attributes always empty. A null region list becomes
            // empty. snow truncates the maximum thickness to whole centimetres, so 42.7 becomes
            // "42 cm". pistes keeps only total and numOpen.
            WeatherPoi(
                id = poi.id,
                name = poi.name,
                urlized = poi.url,
                regionList = poi.regionList?.map { it.name } ?: emptyList(),
                poiType = poi.type,
                isForeign = poi.isForeign,
                temperature = current.temperatureData,
                cloudiness = current.cloudiness,
                iconData = null,
                windData = current.windData,
                open = ski?.station?.isOpen,
                snow = ski?.snow?.maxThickness?.let { "${it.toInt()} cm" },
                lifts = ski?.lifts,
                km = ski?.km,
                pistes = ski?.pistes?.let { SkiData(total = it.total, numOpen = it.numOpen) },
                backgroundData = current.backgroundData,
                geoPosition = poi.geoLocation,
                attributes = emptyList()
            )
        } catch (e: Exception) {
            // Logs the station id first, so the recorded exception carries a breadcrumb naming the
            // station that failed.
            Firebase.crashlytics.log("ski station data: ${station.poi.id}")
            Firebase.crashlytics.recordException(e)
            // The failed station is dropped in the same way as one without conditions.
            null
        }
    }
}
