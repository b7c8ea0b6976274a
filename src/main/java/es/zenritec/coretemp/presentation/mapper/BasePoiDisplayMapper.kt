/*
 * Converts points of interest between domain and display form for mapper subclasses. The forward
 * path copies identity, regions and coordinates, and decides whether the point is foreign. The
 * companion's reverse path rebuilds a domain point but always with an empty altitude list, so
 * altitudes do not survive a round trip. The builder wraps a possibly null point and its current
 * conditions into a located style carrying temperature and icon. When there is no point, it
 * returns a blank, unlocated model instead.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Region
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.PoiStyleDisplayModel.LocationStyle
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

abstract class BasePoiDisplayMapper<DataModel, DomainModel> :
    BaseBidirectionalDisplayMapper<DataModel, DomainModel>() {
    fun toPoiDisplayModel(
        domainModel: Poi,
        countryCode: String? = null,
        poiStyle: PoiStyleDisplayModel = PoiStyleDisplayModel.DefaultStyle,
    ): PoiDisplayModel {
        // With a country code, the point is foreign when the country region's id differs from it.
        // For example, a region id "ES" with code "FR" gives true. If no country region is found,
        // null differs from the code, so the point also counts as foreign. Without a code, the
        // domain flag is kept.
        val isForeign = countryCode?.let {
            val regionCountry = domainModel.regionList?.findCountry()?.id
            regionCountry != countryCode
        } ?: domainModel.isForeign
        // A null region list stays null rather than becoming empty.
        val regionList = domainModel.regionList?.map { region ->
            RegionDisplayModel(
                id = region.id,
                url = region.url,
                name = region.name,
                type = region.type,
                isCoastal = region.isCoastal,
            )
        }
        // A missing geo location gives a null display location, not an empty one.
        val locationDisplayModel = domainModel.geoLocation?.let { geoLocation ->
            LocationDisplayModel(
                latitude = geoLocation.latitude,
                longitude = geoLocation.longitude,
                timeZone = geoLocation.timezone,
            )
        }
        return PoiDisplayModel(
            code = domainModel.id,
            name = domainModel.name,
            type = domainModel.type,
            url = domainModel.url,
            isForeign = isForeign,
            regionList = regionList,
            location = locationDisplayModel,
            poiStyle = poiStyle,
            isFavorite = domainModel.isFavorite,
        )
    }

    companion object {
        /**
         * Inverse of toPoiDisplayModel, except the style is dropped and altitudes are always
         * empty.
         */
        fun toDomainPoi(displayModel: PoiDisplayModel): Poi {
            val location = displayModel.location?.let { LocationDisplayModel ->
                GeoPosition(
                    latitude = LocationDisplayModel.latitude,
                    longitude = LocationDisplayModel.longitude,
                    timezone = LocationDisplayModel.timeZone,
                )
            }
            val regionList = displayModel.regionList?.map { regionDisplayModel ->
                Region(
                    id = regionDisplayModel.id,
                    url = regionDisplayModel.url,
                    name = regionDisplayModel.name,
                    type = regionDisplayModel.type,
                    isCoastal = regionDisplayModel.isCoastal,
                )
            }
            return Poi(
                id = displayModel.code,
                url = displayModel.url,
                name = displayModel.name,
                type = displayModel.type,
                isForeign = displayModel.isForeign,
                geoLocation = location,
                regionList = regionList,
                altitudes = emptyList(),
                isFavorite = displayModel.isFavorite,
            )
        }
    }

    /**
     * poiIndex becomes the style's latLng unchanged, even when null. The located style is built
     * whether or not conditions exist.
     */
    fun buildPoiDisplayModel(
        poi: Poi?,
        poiIndex: Pair<Double, Double>?,
        currentConditions: CurrentConditions?,
    ): PoiDisplayModel {
        if (poi != null) {
            // With conditions, the style carries a triple of formatted temperature, icon URL and
            // alt text. For example, temperature 21 gives "21º" and a missing one gives "-º". A
            // missing icon leaves the URL null and the alt text empty.
            val poiStyle = currentConditions?.let {
                val icon = IconDisplayModel.fromSmallOrMedium(it.metadata.iconList?.filterIsInstance<IconData>())
                val temperature = it.temperatureData.temperature?.toString() ?: "-"
                val temperatureFormatted = "${temperature}º"
                Triple(
                    first = temperatureFormatted,
                    second = icon?.url,
                    third = icon?.altText.orEmpty(),
                )
            }?.let {
                LocationStyle(
                    isLocated = true,
                    latLng = poiIndex,
                    meteoData = it,
                )
            } ?: run {
                LocationStyle(
                    isLocated = true,
                    latLng = poiIndex,
                )
            }
            // No country code is passed, so the foreign flag comes from the domain point.
            return toPoiDisplayModel(
                domainModel = poi,
                poiStyle = poiStyle,
            )
        }
        // With no point, callers still get a non-null placeholder: empty strings, an empty region
        // list, an empty location and an unlocated style.
        return PoiDisplayModel(
            code = "",
            name = "",
            type = "",
            url = "",
            isForeign = false,
            regionList = emptyList(),
            location = LocationDisplayModel(
                latitude = "",
                longitude = "",
                timeZone = "",
            ),
            poiStyle = LocationStyle(
                isLocated = false,
            ),
        )
    }
}
