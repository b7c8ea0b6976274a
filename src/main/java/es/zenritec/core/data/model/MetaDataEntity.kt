package es.zenritec.core.data.model

/**
 * The icons and time of one forecast item, with the place's time zone. Built by the mappers, not
 * read from JSON.
 */
data class MetaDataEntity(
    val iconEntityList: List<IconEntity>?,
    val timeStampEntity: TimeStampEntity,
    val timeZone: String?
)
