/*
 * Converts a tide entity into domain TideData, parsing its ISO date and defaulting missing fields.
 */
package es.zenritec.tide.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.data.model.TideEntity
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.TideData
import javax.inject.Inject

class TideEntityMapper @Inject constructor() :
    WeatherConditionsEntityMapper<TideEntity, TideData>() {
    /**
     * A null type becomes an empty string and a null height becomes 0f, so a missing height reads
     * as zero.
     */
    public override fun map(dataModel: TideEntity): TideData =
        TideData(
            date = DateHelper.parseIsoDateTime(dataModel.date),
            type = dataModel.type.orEmpty(),
            height = dataModel.height ?: 0f
        )
}
