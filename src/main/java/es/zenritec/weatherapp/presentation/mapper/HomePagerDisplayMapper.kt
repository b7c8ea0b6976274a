package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.presentation.mapper.BasePoiDisplayMapper
import es.zenritec.coretemp.presentation.model.display.common.MinimalPoiDisplayModel
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.weatherapp.presentation.model.HomePagerConfig
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class HomePagerDisplayMapper @Inject constructor(): BasePoiDisplayMapper<HomePagerConfig, List<HomePagerDisplayModel>>() {

    fun buildHomePagerList(domainModel: HomePagerConfig): List<HomePagerDisplayModel> {
        val intermediaryModelList = mutableListOf<HomePagerDisplayModel>()
        // count, the number of favorites plus one, is used only in the first pass. The final
        // totals are recomputed at the end.
        val count = domainModel.poiList.size.plus(1)
        // selectedPoi is the favorite whose id equals the searched poi's id. It is null when the
        // favorites are empty or none matches.
        val selectedPoi = domainModel.poiList.
                        takeIf { it.isNotEmpty() }?.
                        find { it.id == domainModel.searchedPoi?.id }

        /** AÑADIR EN EL TOP EL POI SELECCIONADO (SI NO ESTÁ EN LA LISTA DE FAVORITOS)*/
        val addSearchedPoi = selectedPoi == null && domainModel.searchedPoi.isNotNull() &&
                domainModel.manualPoi?.id != domainModel.searchedPoi?.id &&
                domainModel.geoPoi?.id != domainModel.searchedPoi?.id
        // The searched poi gets an extra page at the front, at position -1. This happens only when
        // it is not a favorite and is neither the manual nor the geo poi.
        if (addSearchedPoi) {
            intermediaryModelList.add(HomePagerDisplayModel(
                poi = domainModel.searchedPoi,
                behaviour = "default",
                isSelected = false,
                position = -1,
                totalElements = count,
                hasManualPoi = domainModel.manualPoi.isNotNull(),
                hasGeoPoi = domainModel.geoPoi.isNotNull()
            ))
        }

        /** ------------------------------------------- INICIO POI -------------------------------------------- */
        val isSelectedInicioPoi = (domainModel.manualPoi.isNotNull() && domainModel.manualPoi?.id == domainModel.searchedPoi?.id) ||
                (domainModel.manualPoi == null && domainModel.geoPoi?.id == domainModel.searchedPoi?.id) ||
                domainModel.searchedPoi == null
        // The home page sits at position 0 and carries no poi. It is selected when the searched
        // poi is the manual poi, when there is no manual poi and the searched poi is the geo poi,
        // or when nothing is searched.
        intermediaryModelList.add(HomePagerDisplayModel(
            poi = null,
            behaviour = if (domainModel.manualPoi.isNotNull()) "manual"
            else "geo",
            isSelected = isSelectedInicioPoi,
            position = 0,
            totalElements = count,
            hasManualPoi = domainModel.manualPoi.isNotNull(),
            hasGeoPoi = domainModel.geoPoi.isNotNull())
        )

        /** ------------------------------------------ GPS / UBI ACTUAL ---------------------------------------*/
        if (domainModel.geoPoi.isNotNull() && domainModel.manualPoi.isNotNull()) {
            // Only when both manual and geo pois exist does geo get its own page, at position 1.
            val isSelectedGpsPoi = domainModel.geoPoi?.id == domainModel.searchedPoi?.id
            val positionGpsPoi = 1
            intermediaryModelList.add(HomePagerDisplayModel(
                poi = null,
                behaviour = "geo",
                isSelected = isSelectedGpsPoi,
                position = positionGpsPoi,
                totalElements = count,
                hasManualPoi = true,
                hasGeoPoi = true)
            )
        }

        /** ----------------------------------------- RESTO DE FAVORITOS ----------------------------------------- */
        domainModel.poiList.filter { i -> !((domainModel.geoPoi?.id == i.id) ||
                (domainModel.manualPoi?.id == i.id)) || (domainModel.manualPoi != domainModel.geoPoi &&
                !(domainModel.manualPoi?.id == i.id) &&
                    domainModel.manualPoi.isNotNull()) }.forEach { i ->
            val currentPosition = if (addSearchedPoi) intermediaryModelList.size - 1
            else intermediaryModelList.size

            // A favorite is kept unless its id equals the geo or manual poi's id. It is also kept
            // when a manual poi exists, differs from the geo poi, and is not this favorite, so a
            // favorite matching only the geo poi stays in that case. Its position is the current
            // list size, minus one when a searched page occupies the front. For example, searched
            // page, home page and geo page make the list size 3, which minus one gives the first
            // favorite position 2.
            val isSelected = i.id == domainModel.searchedPoi?.id
            intermediaryModelList.add(
                HomePagerDisplayModel(
                    poi = i,
                    behaviour = "default",
                    isSelected = isSelected,
                    position = currentPosition,
                    hasManualPoi = domainModel.manualPoi.isNotNull(),
                    hasGeoPoi = domainModel.geoPoi.isNotNull(),
                )
            )
        }

        // Every page is copied with totalElements set to the page count, leaving out the searched
        // page when one was added. For example, a searched page, a home page and three favorites
        // make five entries with a total of 4, and positions -1 to 3.
        val finalList = mutableListOf<HomePagerDisplayModel>()
        intermediaryModelList.forEach { item ->
            val innerCount = if (!addSearchedPoi) intermediaryModelList.size else intermediaryModelList.size - 1
            finalList.add(HomePagerDisplayModel(
                poi = item.poi,
                behaviour = item.behaviour,
                isSelected = item.isSelected,
                position = item.position,
                totalElements = innerCount,
                hasManualPoi = item.hasManualPoi,
                hasGeoPoi = item.hasGeoPoi
            ))
        }

        return finalList
    }

    /**
     * Ignores its input and returns a config with no favorites and no geo, manual or searched poi.
     */
    override fun toDomainModel(displayModel: List<HomePagerDisplayModel>)
        = HomePagerConfig(poiList = emptyList(), geoPoi = null, manualPoi = null, searchedPoi = null)

    override fun toDisplayModel(domainModel: HomePagerConfig) = buildHomePagerList(domainModel)

    /**
     * Copies the poi fields and maps each region to a RegionDisplayModel. A null region list
     * becomes an empty list.
     */
    @Suppress("SpreadOperator")
    fun toMinimalPoiDisplayModel(poi: Poi): MinimalPoiDisplayModel {
        return MinimalPoiDisplayModel(
            id = poi.id,
            name = poi.name,
            type = poi.type,
            regionList = poi.regionList?.map {
                RegionDisplayModel(
                    id = it.id,
                    url = it.url,
                    name = it.name,
                    type = it.type,
                    isCoastal = it.isCoastal
                )
            } ?: emptyList(),
            url = poi.url
        )
    }
}
