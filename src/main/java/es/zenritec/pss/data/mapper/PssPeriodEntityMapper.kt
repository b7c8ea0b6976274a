/*
 * Turns a POI entity paired with its PSS period entities into PssPoiWithPeriodData; map just
 * delegates to toPoiWithPeriodData, which converts the POI through the inherited toPoi and
 * rebuilds every period field by field.
 */
package es.zenritec.pss.data.mapper

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.model.PSSPeriodEntity
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.pss.domain.model.PssPeriodData
import es.zenritec.pss.domain.model.PssPoiWithPeriodData
import es.zenritec.pss.domain.model.PssPrecipitationData
import es.zenritec.pss.domain.model.PssPrecipitationIntensityData
import es.zenritec.pss.domain.model.PssPrecipitationTypeData
import javax.inject.Inject

/**
 * The input is a pair, so one call maps the POI together with its periods.
 */
class PssPeriodEntityMapper @Inject constructor() : BasePoiEntityMapper<Pair<PoiEntity, List<PSSPeriodEntity>>, PssPoiWithPeriodData>() {

    public override fun map(dataModel: Pair<PoiEntity, List<PSSPeriodEntity>>): PssPoiWithPeriodData =
        toPoiWithPeriodData(dataModel)

    fun toPoiWithPeriodData(dataModel: Pair<PoiEntity, List<PSSPeriodEntity>>): PssPoiWithPeriodData {
        val poi = toPoi(dataModel.first)
        // Builds one PssPeriodData per entity in the same order; an empty period list gives an
        // empty list.
        val periods = dataModel.second.map {
            // Each entity's label becomes the domain id for its type and intensity, and the
            // timestamp value is parsed as an ISO date-time.
            PssPeriodData(
                timestamp = DateHelper.parseIsoDateTime(it.timestamp.value),
                precipitation = PssPrecipitationData(
                    type = PssPrecipitationTypeData(
                        id = it.precipitation.type.label,
                        text = it.precipitation.type.text,
                    ),
                    intensity = PssPrecipitationIntensityData(
                        id = it.precipitation.intensity.label,
                        value = it.precipitation.intensity.value,
                        text = it.precipitation.intensity.text,
                    )
                )
            )
        }

        return PssPoiWithPeriodData(
            poi = poi,
            periods = periods
        )
    }
}
