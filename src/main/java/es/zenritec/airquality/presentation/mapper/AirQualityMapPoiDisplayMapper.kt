/*
 * Turns one air quality map entry into a map pin model that carries a popup card. The entry's
 * European or EPA index goes through the shared summary builder, which gives a value, a severity
 * status and a chart maximum. The value divided by that maximum sets how far a 270-degree SVG
 * gauge is filled, and the status colour paints it. GPS points get a fixed geo icon and no pin
 * markup, while every other point gets a coloured pin marker and no icon.
 */
package es.zenritec.airquality.presentation.mapper

import androidx.compose.ui.graphics.Color
import es.zenritec.airquality.presentation.model.AirQualityModelMap
import es.zenritec.core.domain.extensions.colorToHex
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findGlobalRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.coretemp.presentation.helpers.MapHelper
import es.zenritec.coretemp.presentation.model.map.IconSize
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiCoords
import es.zenritec.coretemp.presentation.model.map.PoiIcon
import javax.inject.Inject
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The companion extension does all the mapping, so it can also be called without an instance of
 * this class.
 */
class AirQualityMapPoiDisplayMapper @Inject constructor() : BaseAirQualityDisplayMapper<AirQualityModelMap, MapPoiDisplayModel>() {

    override fun toDisplayModel(domainModel: AirQualityModelMap): MapPoiDisplayModel {
        return domainModel.toPoiDisplayModel()
    }

    companion object {
        fun AirQualityModelMap.toPoiDisplayModel(): MapPoiDisplayModel {
            // When isEuropean is set, mapData.european must be non-null or the !! throws. An EPA
            // value may be null, which leaves summary null, the gauge at 0 and the colour
            // transparent. No pollutant name is passed here, so maxChartValue is 400 for European
            // and 500 for EPA.
            val summary = (if (isEuropean) mapData.european!! else mapData.epa)?.let {
                BaseAirQualityDisplayMapper.buildSummaryDisplayModel(aqi = it, isEuropean = isEuropean)
            }
            // End point of the gauge arc, which sweeps 270 degrees starting at the lower left
            val percent = (summary?.let { it.value.toDouble() / it.maxChartValue } ?: 0.0).coerceAtMost(1.0).let { progress ->
                val start = PI * 0.75
                // Example: a European value of 200 over 400 gives progress 0.5, so angle is 0.75π,
                // and adding the 0.75π start gives 1.5π. Cos is 0 and sin is -1, so the end point
                // is (50, 10), top centre, because SVG y grows downward. A value above the maximum
                // is clamped to 1, which ends at (78.284, 78.284), where the grey track ends.
                val angle = PI * 1.5 * progress
                val endX = 50.0 + 40.0 * cos(angle + start)
                val endY = 50.0 + 40.0 * sin(angle + start)
                // Large-arc flag of the value path's A command; it switches to "1" once the sweep
                // exceeds 180 degrees, i.e. progress above 2/3.
                val largeArc = if (progress <= 2.0 / 3.0) "0" else "1"
                // The first item is the large-arc flag and the second is the end point; both go
                // straight into the value path and the two knob circles.
                largeArc to Pair(endX, endY)
            }

            val status = summary?.status
            val poi = poi
            // One hex colour is shared by the gauge stroke, the knob ring and the pin markers.
            val severityColor = (status?.color ?: Color.Transparent).colorToHex()

            // Both arcs start at 21.716, 78.284, which is the centre (50, 50) plus radius 40 at
            // 135 degrees, matching start above. The location line uses the global region name
            // when there is no region, and it adds the country only when the country id differs
            // from countryId. This mapper writes _ica_text_ and __texto_a_cambiar__ as literal
            // text.
            val poiModel = MapPoiDisplayModel(
                id = poi.id,
                coords = PoiCoords(mapData.latitude, mapData.longitude),
                icon = if (poi.isFromGps) PoiIcon(MapHelper.getPinIconUrl("geo"), IconSize(32, 32)) else null,
                name = poi.name,
                icaText = status?.titleResId,
                appPath = appPath,
                contentPopupHTML = """
<div style="width: 293px; box-sizing: border-box; display: flex; align-items: center;
    padding-left: 20px; background-image: url('${MapHelper.getPinIconUrl("globe_poi_map")}');
    background-size: 100% 120%; background-position: center; background-repeat: no-repeat;
    transform: translateX(${if (poi.isFromGps) 0 else 3}px) translateY(${if (poi.isFromGps) 28 else 22}%); margin-left: 5px;">
    <svg width="46" height="46" viewBox="0 0 100 90" style="margin-right: 5px; transform: translateY(-5px);">
        <path class="value" fill="none" stroke="#eee" stroke-width="9"
            d="M 21.716 78.284 A 40 40 0 1 1 78.284 78.284" stroke-linecap="round"></path>
        <text x="50" y="55" fill="#000" font-family="Poppins" font-weight="normal"
            text-anchor="middle" alignment-baseline="middle" dominant-baseline="central" font-size="36">
            ${summary?.value ?: 0}
        </text>
        <path class="value" fill="none" stroke="$severityColor" stroke-width="10"
            d="M 21.716 78.284 A 40 40 0 ${percent.first} 1 ${percent.second.first} ${percent.second.second}" stroke-linecap="round"></path>
        <circle cx="${percent.second.first}" cy="${percent.second.second}" r="8" fill="#fff"></circle>
        <circle cx="${percent.second.first}" cy="${percent.second.second}" r="5" fill="#fff" stroke="$severityColor" stroke-width="2"></circle>
    </svg>
    <div style="padding-bottom: 11px; padding-top: 8px; box-sizing: border-box; display: flex; flex-direction: column;
    justify-content: center;">
        <div style="padding-bottom: 0px; box-sizing: border-box;">
            <p style="font-family: 'Roboto Condensed', sans-serif; font-size: 12px; color: #0E1B3080;
                margin: 0; overflow: hidden; text-overflow: ellipsis; width: 190px;
                white-space: normal; word-break: break-word;">${if (poi.regionList?.findCountry()?.id != countryId) "${poi.name}, ${poi.regionList?.findRegion()?.name ?: poi.regionList?.findGlobalRegion()?.name}, ${poi.regionList?.findCountry()?.name}" else "${poi.name}, ${poi.regionList?.findRegion()?.name ?: poi.regionList?.findGlobalRegion()?.name}"}</p>
            <p style="font-family: 'Poppins', sans-serif; font-size: 14px; line-height: 14px; margin: 3px 0;
                color: #0E1B30; overflow: hidden; text-overflow: ellipsis; width: 200px; min-height: 32px;
                display: flex; align-items: center;">_ica_text_</p>
        </div>
        <div style="display: flex; align-items: center; justify-content: center; font-size: 14px;
            font-family: 'Poppins', sans-serif; transform: translateX(-20px); box-sizing: border-box;">
            <a href="${appPath}pollution/coordinates/${poi.geoLocation?.latitude}/${poi.geoLocation?.longitude}" style="color: #2583FD; text-decoration: none; font-size: 14px;
                font-family: 'Poppins', sans-serif;">__texto_a_cambiar__</a>
        </div>
    </div>
</div>
    """.trimIndent(),
                contentHTML = if (!poi.isFromGps) MapHelper.buildPinMarkerHtml((status?.color ?: Color.Transparent).colorToHex()) else "",
                defaultContentHTML = if (!poi.isFromGps) MapHelper.buildPinMarkerHtml((status?.color ?: Color.Transparent).colorToHex()) else ""
            )
            return poiModel
        }
    }
}
