/*
 * Converts a location page model into the boxes for that page, plus the current conditions and the
 * optional POI they belong to. mapLocationData builds the POI first, applying the user's favorites
 * and the name override. It then derives the current conditions from the entity and that POI, and
 * finally passes both to buildBoxList. buildBoxList puts a weather header box first, adds a top
 * call-to-action box after it on the home page, and then appends each entity box converted against
 * the same conditions.
 */
package es.zenritec.layoutcurrentconditions.data.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.core.data.model.BoxEntity
import es.zenritec.layoutcurrentconditions.data.model.LocationEntityModel
import java.util.Locale
import javax.inject.Inject

/**
 * Injectable mapper whose map delegates to the companion, so code without an instance can call
 * mapLocationData directly.
 */
@StabilityInferred(parameters = 0)
class LocationDataEntityMapper @Inject constructor() :
    WeatherBoxEntityMapper<LocationEntityModel, Triple<List<Box>, CurrentConditions, Poi?>>() {
    public override fun map(
        dataModel: LocationEntityModel,
    ): Triple<List<Box>, CurrentConditions, Poi?> = mapLocationData(dataModel)

    companion object {
        fun mapLocationData(dataModel: LocationEntityModel): Triple<List<Box>, CurrentConditions, Poi?> {
            val locationData = dataModel.locationData
            val poiEntity = locationData.poi
            // Null when the location data carries no POI. Otherwise the POI's geoLocation is
            // dropped, isFromGps is cleared, and isFavorite is set by whether its id is in
            // favoriteIds.
            val favoritePoi =
                poiEntity?.let { basePoiEntity ->
                    val poi = BasePoiEntityMapper.toPoi(basePoiEntity.copy())
                    poi.copy(
                        name = dataModel.poiName ?: poi.name,
                        geoLocation = null,
                        isFavorite = dataModel.favoriteIds.contains(poi.id),
                        isFromGps = false,
                    )
                }
            val configurationSettings = dataModel.configurationSettings
            // The conditions receive the adjusted POI, so they see the overridden name and the
            // favorite flag.
            val currentConditions =
                WeatherConditionsEntityMapper.toCurrentConditions(
                    Triple(
                        locationData.currentConditions,
                        configurationSettings,
                        favoritePoi,
                    )
                )
            val items = locationData.boxes
            val page = dataModel.page

            return Triple(
                buildBoxList(
                    page = page,
                    items = items,
                    configurationSettings = configurationSettings,
                    currentConditions = currentConditions,
                    favoritePoi = favoritePoi,
                ),
                currentConditions,
                favoritePoi,
            )
        }

        fun buildBoxList(
            page: String,
            items: List<BoxEntity>?,
            configurationSettings: ConfigurationSettings,
            currentConditions: CurrentConditions? = null,
            favoritePoi: Poi? = null,
        ): ArrayList<Box> {
            // When items is null nothing is added, not even the weather header, and an empty list
            // is returned.
            val itemsBox = arrayListOf<Box>()
            items?.let {
                // True only when the POI has a country region whose url matches that value. No
                // POI, or no region list, gives false.
                val isSpainWeatherPoi =
                    favoritePoi?.regionList?.any { it.type == "country" && it.url == "espana" } ?: false
                // Falls back to conditions built from a null entity, so the home header and every
                // entity box always have conditions to use.
                val temp =
                    currentConditions
                        ?: WeatherConditionsEntityMapper.toCurrentConditions(Triple(null, configurationSettings, favoritePoi))
                // The home page always gets a WeatherHome box. Any other page gets a WeatherPoi
                // box only when real conditions were passed in.
                when (page) {
                    "home" ->
                        Box.WeatherHome(
                            isSpainPoi = isSpainWeatherPoi,
                            currentConditions = temp,
                        )

                    else ->
                        currentConditions?.let { currentConditions ->
                            Box.WeatherPoi(
                                isSpainPoi = isSpainWeatherPoi,
                                isFavorite = favoritePoi?.isFavorite ?: false,
                                currentConditions = currentConditions,
                            )
                        }
                }?.let {
                    itemsBox.add(
                        it,
                    )
                }

                if (page == "home") {
                    itemsBox.add(
                        Box.TopHome("top_cta_home_module"),
                    )
                }

                val isSpain = configurationSettings.configCountryId == "es"
                // Each entity is turned into a Box by toBox, and nulls are dropped. For example,
                // on the home page with three items of which one maps to null, the list ends as
                // WeatherHome, TopHome and two boxes, four in all.
                itemsBox.addAll(
                    items
                        .filter {
                            val isAndorra = it.id.uppercase(Locale.ROOT) == "AD"
                            val isMulti1 = it.payload?.kind == "multi_1"
                            // Andorra and multi_1 boxes are kept as well
                            true
                        }.mapNotNull { item ->
                            WeatherBoxEntityMapper.toBox(item, temp)
                        },
                )
            }
            return itemsBox
        }
    }
}
