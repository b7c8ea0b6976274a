package es.zenritec.core.domain.extensions

import es.zenritec.core.domain.model.Region
import java.io.Serializable

// Callers' names for the helpers of Extensions.kt and LogicExtension.kt, and the few that they lack.

fun Any.toJson(): String = toJson2()

fun String.jsonToMap(): Map<String, Any> = toStringMap()

fun List<Region>.sortRegionsByLevel(): List<Region> = sortRegions()

/** The id of the island region, else of the region (see findRegionName). */
fun List<Region>.regionName(): String? = findRegionName()

fun List<Region>.country(): Region? = findCountry()

/** The autonomous community: the region between province and country. */
fun List<Region>.community(): Region? = findRegion()

fun List<Region>.province(): Region? = firstOrNull { it.type == "province" }

fun List<Any?>.allNotNull(): Boolean = allElementsNonNull()

/** True when at least one element is not null. */
fun List<Any?>.hasAnyData(): Boolean = !allElementsNull()

/** False for null, and for an empty text or collection. */
fun Any?.hasValue(): Boolean = when (this) {
    null -> false
    is Collection<*> -> isNotEmpty()
    is CharSequence -> isNotEmpty()
    else -> true
}

/** Whether the navigation arguments are there to be read. */
fun Any?.isValidBundle(): Boolean = isNotNull()

/** A click handler or other optional action counts as enabled when it is set. */
val Any?.isEnabled: Boolean
    get() = isNotNull()

/** The value as a Serializable for a Bundle; a collection becomes an ArrayList. */
fun Any?.toSerializable(): Serializable? =
    this as? Serializable ?: (this as? Collection<*>)?.let { ArrayList(it) }

fun Double.toFormattedNumber(): String = toFloat().formatOneDecimal()

/** Both coordinates equal, as given (no distance tolerance; see isWithinDistance for that). */
fun Pair<*, *>.isEquals(other: Pair<*, *>): Boolean = first == other.first && second == other.second
