/*
 * Turns icon lists and timestamps from data entities into domain metadata. The helpers live in the
 * companion, so mappers further down the hierarchy call them directly. toMetaData combines icon
 * conversion with timestamp parsing into one MetaData.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.IconEntity
import es.zenritec.core.data.model.MetaDataEntity
import es.zenritec.core.data.model.TimeStampEntity
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.MetaData
import java.time.ZonedDateTime

abstract class MetaDataEntityMapper<DataModel, DomainModel> :
    BaseEntityMapper<DataModel, DomainModel>() {

    companion object {

        fun toMetaData(dataModel: MetaDataEntity): MetaData {
            return MetaData(
                iconList = toIconDataList(dataModel.iconEntityList),
                dateTime = toZonedDateTime(dataModel.timeStampEntity),
            )
        }

        /**
         * Parsing of the timestamp string is handed to DateHelper.parseIsoDateTime.
         */
        fun toZonedDateTime(timeStampEntity: TimeStampEntity): ZonedDateTime {
            return DateHelper.parseIsoDateTime(dateTime = timeStampEntity.value)
        }

        fun toIconData(iconEntity: IconEntity): IconData {
            return IconData(
                type = iconEntity.type,
                size = iconEntity.size,
                url = iconEntity.url,
                altText = iconEntity.altText,
                ambient = iconEntity.ambient,
                text = iconEntity.text
            )
        }

        /**
         * A null icon list stays null rather than becoming empty, while an empty list maps to an
         * empty list.
         */
        fun toIconDataList(list: List<IconEntity>?): List<IconData>? {
            return list?.map { iconEntity -> toIconData(iconEntity) }
        }

    }
}
