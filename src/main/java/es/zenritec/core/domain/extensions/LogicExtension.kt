/*
 * Supplies list and pair helpers: index search that returns null on no match, null checks over
 * lists, lookup and ordering of Region lists by their type string, and a test that two coordinate
 * pairs lie under 500 metres apart using Android's Location.distanceTo.
 */
package es.zenritec.core.domain.extensions

import android.location.Location
import es.zenritec.core.domain.model.Region

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = this.indexOfFirst(predicate)
    // indexOfFirst signals no match with -1, which becomes null here.
    return if (index == -1) null else index
}

fun List<Any?>.allElementsNull(): Boolean {
    // An empty list also returns true.
    return this.isNullOrEmpty() || this.all { it == null }
}




fun List<Region>.findCountry(): Region?{
    return this.firstOrNull { it.type == "country" }
}
fun List<Region>.findGlobalRegion(): Region?{
    return this.firstOrNull { it.type == "global_region" }
}
fun List<Region>.findIslandRegion(): Region?{
    return this.firstOrNull { it.type == "island_region" }
}

fun List<Region>.findRegion(): Region?{
    return this.firstOrNull { it.type == "region" }
}


/**
 * Island regions win: the id of the first island_region is returned if it is non-null, otherwise
 * the id of the first region, otherwise null.
 */
fun List<Region>.findRegionName(): String?{
    var name :String?= null

    this.findIslandRegion()?.id?.let {
        return it
    }

    this.findRegion()?.id?.let {
        return it
    }

    return name
}



fun String?.isNotNullOrEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

fun Pair<Double?, Double?>.isWithinDistance(
    end: Pair<Double?, Double?>,
): Boolean {


    val platform = listOf(this.first, this.second)
    val poi = listOf(end.first, end.second)

    // Any null among the four coordinates returns false before the !! unwraps below could throw.
    if (!listOf(platform[0], platform[1], poi[0], poi[1]).all { it != null }) {
        return false // Datos inválidos
    }

    // The provider strings only label the Location objects; only latitude and longitude feed
    // distanceTo.
    val location = Location("START").also {
        it.latitude = platform[0]!!
        it.longitude = platform[1]!!
    }

    val target = Location("END").also {
        it.latitude = poi[0]!!
        it.longitude = poi[1]!!
    }

    // distanceTo gives metres as a Float, and the limit is exclusive, so exactly 500 m returns
    // false.
    val distance = location.distanceTo(target)
    return distance < 500
}

fun List<Any?>.allElementsNonNull(): Boolean {
    // Like allElementsNull, an empty list yields true.
    return this.isEmpty() || this.all { it != null }
}

/**
 * Example: [region, country, unknown type, continent] sorts to [continent, country, region,
 * unknown type].
 */
fun List<Region>.sortRegions(): List<Region> {
    // Descending rank puts continent first, then country, global_region, region and island_region,
    // with unknown types last, so each region follows its parent. Within a rank the
    // thenByDescending keys are all equal. sortedWith is stable, so ties keep their input order.
    return this.sortedWith(
        compareByDescending<Region> { region ->
            when (region.type) {
                "continent" -> 6
                "country" -> 5
                "global_region" -> 4
                "region" -> 3
                "island_region" -> 2
                else -> Int.MIN_VALUE // otros tipos los mueve al final
            }
        }.thenByDescending { it.type == "continent" }
            .thenByDescending { it.type == "country" }
            .thenByDescending { it.type == "global_region" }
            .thenByDescending { it.type == "region" }
            .thenByDescending { it.type == "island_region" }
    )
}
