/*
 * Turns a raw box entity from the data layer into one domain Box variant, choosing the variant
 * from the entity's type string. The single static toBox reads the entity id and the optional
 * payload, and fills missing payload text with empty strings and missing numbers with zero. For
 * the two group types it calls itself on each payload child, drops children that map to null, and
 * passes the same conditions down. Today, SkiGroup and TideBox return null without conditions.
 * Unknown types, and types that need a payload but have none, also return null.
 */
package es.zenritec.layoutcurrentconditions.data.mapper

import es.zenritec.core.data.mapper.MetaDataEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.core.data.model.BoxEntity
import es.zenritec.layoutcurrentconditions.data.model.BoxEntityModelType

/**
 * Adds only the companion converter; the type parameters are passed straight to
 * WeatherConditionsEntityMapper.
 */
abstract class WeatherBoxEntityMapper<DataModel, DomainModel> : WeatherConditionsEntityMapper<DataModel, DomainModel>() {
    companion object {
        /**
         * JvmStatic exposes toBox as a static method to Java callers. A null result means the
         * entity could not be mapped, so callers must handle null.
         */
        @JvmStatic
        fun toBox(boxEntity: BoxEntity, conditions: CurrentConditions?): Box? {
            // The model type is matched case-insensitively against the enum constant names
            return when (BoxEntityModelType.values().firstOrNull { it.name.uppercase() == boxEntity.type.uppercase() }) {
                // Hours, Days, HistoricCta, News and SkiNearByStationCta are built from the id
                // alone, so they are produced even when the payload is null.
                BoxEntityModelType.Hours -> Box.Hours(boxEntity.id)
                // The size list is always empty, and adPosition falls back to 0 when the payload
                // has no number.
                BoxEntityModelType.Ad -> boxEntity.payload?.let {
                    Box.Ad(
                        id = boxEntity.id,
                        size = emptyList<Any>(),
                        adUnit = it.adUnit.orEmpty(),
                        adPosition = it.number ?: 0
                    )
                }
                BoxEntityModelType.Days -> Box.Days(boxEntity.id)
                // When the entity id is null or empty, the payload boxId is used instead; for
                // example, id "" with boxId "b7" gives id "b7". The url field is preferred over
                // uri, and linkIcon over icon.
                BoxEntityModelType.LinkOut -> boxEntity.payload?.let {
                    Box.LinkOut(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        color = it.color.orEmpty(),
                        textColor = it.textColor.orEmpty(),
                        url = it.url ?: it.uri.orEmpty(),
                        isExternal = it.isExternal,
                        icon = (it.linkIcon ?: it.icon)?.let { icon -> MetaDataEntityMapper.toIconData(icon) }
                    )
                }
                // Each child entity is mapped recursively with the same conditions, and children
                // that yield null are skipped. ctaList stays null, not empty, when the payload has
                // no children. Here the id is copied as it is, with no boxId fallback.
                BoxEntityModelType.CuentaGroup -> boxEntity.payload?.let {
                    Box.CtaGroup(
                        id = boxEntity.id,
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        ctaList = it.children?.mapNotNullTo(ArrayList()) { child: BoxEntity ->
                            toBox(child, conditions)
                        }
                    )
                }
                // SimpleCta, TutorialCta and SubscriptionCta use identical field mappings and
                // differ only in the Box variant they create.
                BoxEntityModelType.SimpleCta -> boxEntity.payload?.let {
                    Box.SimpleCta(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        uri = it.uri.orEmpty(),
                        icon = it.icon?.let { icon -> MetaDataEntityMapper.toIconData(icon) },
                        sponsorTarget = it.sponsorTarget
                    )
                }
                BoxEntityModelType.TutorialCta -> boxEntity.payload?.let {
                    Box.TutorialCta(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        uri = it.uri.orEmpty(),
                        icon = it.icon?.let { icon -> MetaDataEntityMapper.toIconData(icon) },
                        sponsorTarget = it.sponsorTarget
                    )
                }
                // A missing percent becomes 0. This variant has no sponsorTarget.
                BoxEntityModelType.LevelCta -> boxEntity.payload?.let {
                    Box.LevelCta(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        uri = it.uri.orEmpty(),
                        icon = it.icon?.let { icon -> MetaDataEntityMapper.toIconData(icon) },
                        percent = it.percent ?: 0
                    )
                }
                // A missing value, backgroundColor or textColor becomes an empty string rather
                // than null.
                BoxEntityModelType.ValueCta -> boxEntity.payload?.let {
                    Box.ValueCta(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        uri = it.uri.orEmpty(),
                        value = it.value.orEmpty(),
                        backgroundColor = it.backgroundColor.orEmpty(),
                        textColor = it.textColor.orEmpty(),
                        sponsorTarget = it.sponsorTarget
                    )
                }
                BoxEntityModelType.HistoricCta -> Box.HistoricCta(
                    id = boxEntity.id,
                )
                BoxEntityModelType.News -> Box.News(
                    id = boxEntity.id,
                )
                // The payload is required only for title and subtitle; without it no Moon box is
                // made.
                BoxEntityModelType.Moon -> boxEntity.payload?.let {
                    Box.Moon(
                        id = boxEntity.id,
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                    )
                }
                // Both id and boxId use the same fallback expression. So, unlike the other CTA
                // types, boxId equals the entity id whenever that id is set. Children are mapped
                // with conditions known to be non-null.
                BoxEntityModelType.SkiGroup -> if (conditions != null) boxEntity.payload?.let {
                    Box.SkiCtaGroup(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        skiItems = it.items.orEmpty(),
                        currentConditions = conditions,
                        ctaList = it.children?.mapNotNullTo(ArrayList()) { child: BoxEntity ->
                            toBox(child, conditions)
                        }
                    )
                } else null
                // Needs both conditions and a payload. A missing items list becomes an empty list.
                BoxEntityModelType.Today -> if (conditions != null) boxEntity.payload?.let {
                    Box.Today(
                        id = boxEntity.id,
                        currentConditions = conditions,
                        weatherItems = it.items.orEmpty()
                    )
                } else null
                BoxEntityModelType.SkiNearByStationCta ->
                        Box.SkiNearByStationsCta(boxEntity.id)
                // Ignores the payload and takes tides from the conditions. A null or empty tides
                // list gives null, so an empty tide box is never created.
                BoxEntityModelType.TideBox ->  {
                    conditions?.let { current ->
                        current.tides?.takeIf { it.isNotEmpty() }?.let {
                            Box.TideBox(
                                id = boxEntity.id,
                                tides = it
                            )
                        }
                    }
                }
                BoxEntityModelType.SubscriptionCta ->  boxEntity.payload?.let {
                    Box.SubscriptionCta(
                        id = boxEntity.id.takeUnless { id -> id.isNullOrEmpty() } ?: it.boxId.orEmpty(),
                        boxId = it.boxId.orEmpty(),
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle,
                        uri = it.uri.orEmpty(),
                        icon = it.icon?.let { icon -> MetaDataEntityMapper.toIconData(icon) },
                        sponsorTarget = it.sponsorTarget
                    )
                }
                else -> null
            }
        }
    }
}
