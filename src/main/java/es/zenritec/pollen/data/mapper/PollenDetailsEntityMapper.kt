/*
 * Builds the pollen detail model from a pollen entity paired with an optional headline date.
 * transform looks up the region, formats the day of the last update, then adds one day entry for
 * the entity's current readings followed by one entry per forecast item. Each entry lists pollen
 * types by descending level. When the update day falls before the headline date, the first entry
 * is dropped, and off-season entities report level 0 for every type.
 */
package es.zenritec.pollen.data.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.data.extensions.findRegionEntity
import es.zenritec.pollen.data.model.PollenDataEntity
import es.zenritec.pollen.domain.model.PollenDetailsData
import es.zenritec.pollen.domain.model.PollenDetailsDayData
import es.zenritec.pollen.domain.model.PollenTypeDetailsData
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PollenDetailsEntityMapper @Inject constructor() :
    BaseEntityMapper<Pair<PollenDataEntity, LocalDate?>, PollenDetailsData>() {
    companion object {
        fun transform(dataModel: Pair<PollenDataEntity, LocalDate?>): PollenDetailsData {
            val entity = dataModel.first

            val region = entity.regionList.findRegionEntity()

            val pollenDataList = arrayListOf<PollenDetailsDayData>()

            // A null date in the pair means the comparison below runs against today's date.
            val headlineDate = dataModel.second ?: LocalDate.now()

            with(DateHelper) {
                // calculo lastUpdate y la fecha de refenrencia
                val lastUpdateDate =
                    parseIsoDateTime(entity.timestamp.value).truncatedTo(ChronoUnit.DAYS)
                // The timestamp is truncated to midnight before formatting, so lastUpdate carries
                // only the day.
                val lastUpdate = formatDateSlash(lastUpdateDate)

                //si el día de actualización y el día de hoy son distintos, eliminar nivel del día
                val removeCurrentDayLevel = lastUpdateDate.toLocalDate()
                    .isBefore(headlineDate)


                // Si la temporada de polenes terminó devolver 0 en el máximo nivel todos los días
                pollenDataList.add(
                    element = PollenDetailsDayData(
                        date = parseIsoDateTime(entity.timestamp.value),
                        pollen = entity.types.map {
                            val name = it.type?.text ?: "-"
                            // The elvis applies inside the else branch, so off-season gives 0 and
                            // an in-season type with no level also gives 0; a type without text is
                            // named "-".
                            val level = if (entity.offSeason) 0 else it.level?.value ?: 0

                            PollenTypeDetailsData(
                                name = name,
                                level = level
                            )
                        }.sortedByDescending { it.level }
                    )
                )

                // A null forecast adds nothing, and forecast days keep their given order; the
                // off-season flag comes from the outer entity.
                entity.forecast?.forEach {
                    pollenDataList.add(
                        element = PollenDetailsDayData(
                            date = parseIsoDateTime(it.timestamp.value),
                            pollen = it.types.map {
                                val name = it.type?.text ?: "-"
                                val level = if (entity.offSeason) 0 else it.level?.value ?: 0

                                PollenTypeDetailsData(
                                    name = name,
                                    level = level
                                )
                            }.sortedByDescending { it.level}
                        )
                    )
                }



                // Index 0 is always the current-readings entry added first; for example, an update
                // on the 2nd with a headline date of the 3rd leaves the list starting at the first
                // forecast day.
                if (removeCurrentDayLevel) pollenDataList.removeAt(0)

                return PollenDetailsData(
                    pollenData = pollenDataList,
                    regionName = region?.name,
                    regionUrlized = region?.url,
                    lastUpdate = lastUpdate
                )
            }
        }
    }

    /**
     * Delegates to the companion so the same conversion can be called without an injected
     * instance.
     */
    public override fun map(o: Pair<PollenDataEntity, LocalDate?>): PollenDetailsData = transform(o)
}
