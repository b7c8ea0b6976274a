/*
 * Closed set of rule variants: each is a singleton object except DistanceRule, which carries a geo
 * flag and two nullable, untyped coordinate pairs.
 */
package es.zenritec.db.data.rules

sealed class DatabaseRule {
    //Rules
    data object PoiAvailableRule: DatabaseRule()
    data object TimeRule: DatabaseRule()

    data object ValidTime: DatabaseRule()


    data object WidgetDayRule: DatabaseRule()

    data class DistanceRule(val isGeo: Boolean, val actualLatLng: Pair<*, *>?, val cachedLatLng: Pair<*, *>?): DatabaseRule()
    data object NoRule: DatabaseRule()
}
