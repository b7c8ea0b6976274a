/*
 * Turns a weather POI into a map marker display model. The Triple holds the POI, a flag choosing
 * the "geo" icon over the enlarged "pin" icon, and a pair of a deeplink prefix with optional
 * latitude/longitude strings. toPoiModel derives the coordinates, deeplink, region and country
 * names, and temperature text, then injects them into the HTML popup and the marker fields.
 * createPoiModel builds a bare marker with the same icon rule and an empty popup.
 */
package es.zenritec.maps.presentation.feature.type.mapper

import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findGlobalRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.helpers.MapHelper
import es.zenritec.coretemp.presentation.helpers.PoiHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.map.IconSize
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiCoords
import es.zenritec.coretemp.presentation.model.map.PoiIcon
import javax.inject.Inject

class MapPoiDisplayMapper @Inject constructor() : BaseDisplayMapper<Triple<WeatherPoi, Boolean, Pair<String, Pair<String, String>?>>, MapPoiDisplayModel>() {

    /**
     * When geo is true the "geo" pin is used at its default size; otherwise the "pin" icon is used
     * with IconSize(2).
     */
    fun createPoiModel(geo: Boolean, lat: String, long: String, name: String, id: String) = MapPoiDisplayModel(
        id = id,
        coords = PoiCoords(
            latitude = lat,
            longitude = long,
        ),
        icon = if (geo) PoiIcon(MapHelper.getPinIconUrl("geo")) else PoiIcon(MapHelper.getPinIconUrl("pin"), IconSize(2)),
        name = name,
        contentPopupHTML = "",
    )

    private fun toPoiModel(domainModel: Triple<WeatherPoi, Boolean, Pair<String, Pair<String, String>?>>): MapPoiDisplayModel {
        val countryRegion = domainModel.first.regions.findCountry()
        // findRegion takes priority, and the global region is used only when it returns null; if
        // both are null, regionName becomes "".
        val region = domainModel.first.regions.findRegion() ?: domainModel.first.regions.findGlobalRegion()
        val deeplinks = domainModel.third
        // Coordinates supplied with the deeplink take priority over the POI's geoPosition. When
        // neither is present, both values are empty strings.
        val coordinates = deeplinks.second?.let { PoiCoords(it.first, it.second) } ?: PoiCoords(
            latitude = domainModel.first.geoPosition?.latitude ?: "",
            longitude = domainModel.first.geoPosition?.longitude ?: "",
        )
        // With coordinates ("40.4", "-3.7") the path part is "coordinates/40.4/-3.7"; without them
        // it is the POI id.
        val deeplinkGravity = deeplinks.second?.let { "coordinates/${it.first}/${it.second}" } ?: domainModel.first.id
        // The prefix is joined with no separator added, so it must already end in one. For
        // example, prefix "base/" with no coordinates gives "base/poi/<id>".
        val deeplink = "${deeplinks.first}poi/$deeplinkGravity"
        val regionName = region?.name ?: ""
        val countryName = countryRegion?.name ?: ""
        // A null temperature shows as "-", and the popup then displays it followed by the degree
        // sign.
        val tempUnit = if (domainModel.first.temperature.temperature != null) {
            domainModel.first.temperature.temperature.toString()
        } else {
            "-"
        }
        val icon: IconDisplayModel? = null // WeatherPoi carries icon ids (iconData), not the IconData that fromBitmapOrFirst reads
        return MapPoiDisplayModel(
            id = domainModel.first.id,
            coords = coordinates,
            name = domainModel.first.name,
            region = regionName,
            country = countryName,
            temperature = tempUnit,
            weatherIcon = icon?.url ?: "",
            // HTML bubble shown for the POI on the globe map
            contentPopupHTML = "<div style=\"width: 283px; height: 89px; box-sizing: border-box; display: flex; align-items: center; padding-left: 20px; margin-left: 5px; transform: translateY(30%); background-image: url('${MapHelper.getPinIconUrl("globe_poi_map")}'); background-size: cover; background-position: center; background-repeat: no-repeat;\">\n" +
                "<figure style=\"margin: 0; margin-right: 8px;\">\n" +
                " <img width=\"32\" height=\"32\" src=\"https://cdn.weather.example/images/apps/${
                    if (domainModel.first.isForeign.not()) {
                        PoiHelper.getPoiIconName(domainModel.first.poiType)
                    } else {
                        "flags/${countryRegion?.id ?: ""}"
                    }
                }.svg\">\n" +
                "</figure >\n<div style=\"padding-bottom: 5px;\">\n" +
                "  <p style=\"font-family: 'Roboto Condensed', sans-serif; font-size: 12px; line-height: 18px; color: rgba(14, 27, 48, 0.5); margin: 0;\">$regionName, $countryName</p>\n" +
                "<h1 style=\"font-family: 'Poppins', sans-serif; font-size: 14px; line-height: 20px; margin: 3px 0; color: #0e1b30; white-space: nowrap; overflow: hidden; text-overflow: ellipsis; width: 200px;\">${domainModel.first.name}</h1>\n" +
                "<div style=\"display: flex; align-items: center; font-size: 14px; font-family: 'Poppins', sans-serif; line-height: 20px;\">\n" +
                "<img width=\"24\" height=\"24\" src=\"${icon?.url ?: ""}\" style=\"margin-right: 8px;\">\n" +
                "<p style=\"margin: 0; color: #0e1b30;\">${tempUnit}\u00ba</p>\n" +
                "<span style=\"color: #c1c7d0; padding: 0 8px;\">|</span>\n" +
                " <a href=\"$deeplink\" style=\"color: #2583fd; text-decoration: none;\">__texto_a_cambiar__</a>\n" +
                "</div>\n </div>\n</div>",
            icon = if (domainModel.second) {
                // This is the same icon choice createPoiModel makes from its geo argument.
                PoiIcon(MapHelper.getPinIconUrl("geo"))
            } else {
                PoiIcon(MapHelper.getPinIconUrl("pin"), IconSize(2))
            },
            appPath = deeplink,
            iconBubble = if (domainModel.first.isForeign.not()) {
                // This repeats the icon-name rule used in the popup's first image: the POI-type
                // icon for non-foreign POIs, and "flags/" plus the country id for foreign ones.
                // Changing one without the other makes the bubble and popup disagree.
                PoiHelper.getPoiIconName(domainModel.first.poiType)
            } else {
                "flags/${countryRegion?.id ?: ""}"
            },
        )
    }

    /**
     * All conversion goes through toPoiModel.
     */
    override fun toDisplayModel(domainModel: Triple<WeatherPoi, Boolean, Pair<String, Pair<String, String>?>>): MapPoiDisplayModel = toPoiModel(domainModel)
}
