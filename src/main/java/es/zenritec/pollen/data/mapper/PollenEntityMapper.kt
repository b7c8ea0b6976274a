package es.zenritec.pollen.data.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.data.model.RegionEntity
import es.zenritec.coretemp.data.extensions.findRegionEntity
import es.zenritec.coretemp.presentation.extensions.removeDiacritics
import es.zenritec.pollen.data.model.PollenDataEntity
import es.zenritec.pollen.data.model.PollenForecastEntity
import es.zenritec.pollen.domain.model.PollenDayData
import es.zenritec.pollen.domain.model.PollenRegionDayData
import java.time.ZonedDateTime
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PollenEntityMapper @Inject constructor() :
    BaseEntityMapper<PollenDataEntity, PollenRegionDayData>() {
    companion object {
        /**
         * sort list by user region, then level, then name
         * create PollenDayData if list has items
         */
        fun sortPollenData(
            date: ZonedDateTime,
            days: Long,
            regions: ArrayList<PollenRegionDayData>,
            regionName: String
        ): PollenDayData? {
            // An empty list gives null rather than a day with no regions.
            return if (regions.isNotEmpty())
                // The date is the base date shifted by days, e.g. days = 1 gives the next day. The
                // region whose id equals regionName comes first, since true sorts above false when
                // descending. Then highest level down, then name without diacritics, so accented
                // names sort alongside plain ones.
                PollenDayData(
                    date = date.plusDays(days),
                    pollen = regions.sortedWith(
                        compareByDescending<PollenRegionDayData> { it.regionId == regionName } // Pone la region del usuario en la primera posición
                            .thenByDescending { it.highest }
                            .thenBy { it.name.removeDiacritics() }
                    )
                )
            else null
        }

        /**
         * Mapea los datos del provider de polen. PollenDataEntity -> PollenRegionDayData. A objeto de dominio.
         */
        fun mapRegionDayData(dataModel: PollenDataEntity): PollenRegionDayData {
            // Off season forces highest to 0; otherwise a missing max level also gives 0.
            with(dataModel) {
                // With no region found, name and regionId become empty strings.
                val region = regionList.findRegionEntity()

                //Si la temporada de polenes terminó devolver 0 en el máximo nivel todos los días
                return PollenRegionDayData(
                    name = region?.name ?: "",
                    regionId = region?.id ?: "",
                    highest = if (offSeason) 0 else maxLevel.level?.value ?: 0
                )
            }
        }

        /**
         * Mapea los datos del provider de polen del forecast. PollenForecastEntity -> PollenRegionDayData. A objeto de dominio.
         */
        fun mapForecastRegion(
            forecast: PollenForecastEntity,
            region: RegionEntity?,
            offSeason: Boolean
        ): PollenRegionDayData {
            with(forecast) {
                // Off season comes from the offSeason parameter, not from the forecast; when true,
                // highest is 0 whatever maxLevel holds.
                return PollenRegionDayData(
                    name = region?.name ?: "",
                    regionId = region?.id ?: "",
                    highest = if (offSeason) 0 else maxLevel.level?.value ?: 0
                )
            }
        }
    }

    override fun map(o: PollenDataEntity) = mapRegionDayData(o)
}
