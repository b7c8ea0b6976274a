/*
 * Flattens a WarningInfo into WarningDB rows, one per warning across all of its areas. The
 * conversion is a companion function exposed to Java as a static method. It reads the triple as
 * the warning info, a valid-time value copied onto every row, and a list of ids that marks rows as
 * showed.
 */
package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.WarningInfoEntity
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.WarningInfo
import es.zenritec.db.data.model.WarningDB
import javax.inject.Inject

class WarningDbMapper @Inject constructor() : BaseStorageMapper<Pair<WarningInfoEntity, Int>, Triple<WarningInfo, Long, List<String>>, List<WarningDB>>() {

    companion object {
        @JvmStatic
        fun toWarningDbList(
            domainModel: Triple<WarningInfo, Long, List<String>>
        ): List<WarningDB> {
            // All rows share the first region's id; with no regions or a null id, it falls back to
            // an empty string.
            val regionId = domainModel.first.regionList.firstOrNull()?.id.orEmpty()
            // Warnings keep their area order, and a warning listed under two areas yields two
            // rows.
            return domainModel.first.areaList.flatMap { it.warning }.map {
                // Example: areas [A: w1, w2] and [B: w3] with third = [w2] give three rows, and
                // only w2 has wasShowed true; the icon is rebuilt field by field into a new
                // IconData.
                WarningDB(
                    tableId = 0,
                    id = it.id,
                    typeId = it.typeId,
                    type = it.type,
                    area = it.area,
                    icon = IconData(
                        type = it.icon.type,
                        size = it.icon.size,
                        url = it.icon.url,
                        altText = it.icon.altText,
                        text = it.icon.text
                    ),
                    severity = it.severity,
                    probability = it.probability,
                    details = it.details,
                    startAt = DateHelper.formatIsoOffset(it.startAt),
                    endAt = DateHelper.formatIsoOffset(it.endsAt),
                    parent_region_id = regionId,
                    wasShowed = domainModel.third.contains(it.id),
                    validTime = domainModel.second
                )
            }
        }
    }
}
