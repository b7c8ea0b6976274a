/*
 * Converts a raw FluEntity into the domain FluData. Both date strings are parsed, regions are
 * sorted and their rates rounded, and the week number passes through unchanged.
 */
package es.zenritec.flu.data.repository.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.flu.data.repository.model.FluEntity
import es.zenritec.flu.domain.model.FluData
import es.zenritec.flu.domain.model.FluRegion
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlin.math.roundToInt

class FluDataEntityMapper @Inject constructor() : BaseEntityMapper<FluEntity, FluData>() {

    override fun map(dataModel: FluEntity): FluData = transform(dataModel)

    fun transform(dataModel: FluEntity): FluData {
        // A new formatter per call avoids sharing a SimpleDateFormat; a string that does not match
        // the pattern throws ParseException.
        val dateStart = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DateHelper.locale).parse(dataModel.dateStart)
        val dateEnd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DateHelper.locale).parse(dataModel.dateEnd)
        val weekNumber = dataModel.weekNumber

        // Stable sort by communityUrlized, so regions with equal keys keep their input order.
        val regionList = dataModel.regions.sortedBy { it.communityUrlized }.map { regionEntity ->
            with(regionEntity) {
                // Rates round half up, so 12.5 becomes 13 and 12.4 becomes 12; a null rate stays
                // null.
                FluRegion(
                    ratePerThousand = ratePerThousand?.roundToInt(),
                    communityUrlized = communityUrlized,
                    communityName = communityName
                )
            }
        }

        return FluData(
            dateStart = dateStart,
            dateEnd = dateEnd,
            weekNumber = weekNumber,
            regions = ArrayList(regionList)
        )
    }
}
