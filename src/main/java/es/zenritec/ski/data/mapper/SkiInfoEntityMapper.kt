/*
 * Turns a station's info response into the domain SkiInfo. The ski block supplies the calendar,
 * counts, snow and extras through the to… helpers. The poi block supplies the urlized name, and
 * its regions pass through BasePoiEntityMapper.toRegion.
 */
package es.zenritec.ski.data.mapper

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.AvalancheRiskData
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.ski.data.model.SkiInfoResponse
import javax.inject.Inject

/**
 * A station's ski information: station calendar, lifts, pistes, km, snow, avalanche risk and
 * extras, with the station's urlized name and regions.
 */
class SkiInfoEntityMapper @Inject constructor() : WeatherConditionsEntityMapper<SkiInfoResponse, SkiInfo>() {

    /**
     * map only delegates, so callers may also use toSkiInfo directly.
     */
    public override fun map(dataModel: SkiInfoResponse): SkiInfo = toSkiInfo(dataModel)

    /**
     * Inside with(response.ski), the names station, lifts, pistes, km, snow, source,
     * avalancheRisk, extra and updated resolve against the ski block, while the poi is read
     * through response.
     */
    fun toSkiInfo(response: SkiInfoResponse): SkiInfo = with(response.ski) {
        // Missing values get defaults. A null source becomes an empty string. A present avalanche
        // risk with no level gets level 0 and, if it lacks text, empty text; an absent risk stays
        // null. A null updated stays null and is never parsed.
        SkiInfo(
            station = toSkiInfoStation(station),
            lifts = toSkiData(lifts),
            pistes = toSkiPistesData(pistes),
            km = toSkiData(km),
            snow = toSnowData(snow),
            source = source.orEmpty(),
            poiUrlized = response.poi.url,
            avalancheRisk = avalancheRisk?.let { AvalancheRiskData(level = it.level ?: 0, text = it.text.orEmpty()) },
            regionsList = response.poi.regionList.map { BasePoiEntityMapper.toRegion(it) },
            extra = toSkiExtraData(extra),
            updated = updated?.let { DateHelper.parseIsoDateTime(it) }
        )
    }
}
