/*
 * Models the modules a screen can show as a closed set of box variants, each carrying its own data
 * and an id declared by the shared base. Because the base is sealed, a `when` over a Box can list
 * every variant without an else branch, and adding a variant makes those exhaustive checks fail to
 * compile until they handle it.
 */
package es.zenritec.coretemp.domain.model

import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.IconData

/**
 * Every variant overrides id as its own constructor property, so id takes part in each variant's
 * generated equals, hashCode and copy.
 */
sealed class Box(
    open val id: String
) {
    /**
     * The List<*> type lets any list be passed in, but readers can only get its items back as
     * Any?.
     */
    data class Ad(
        override val id: String,
        val size: List<*>,
        val adUnit: String,
        val adPosition: Int
    ) : Box(id)

    /**
     * The default id makes every TopHome built without arguments equal to every other such
     * instance.
     */
    data class TopHome(override val id: String = "top_cta_home_module") : Box(id)
    data class Today(
        override val id: String,
        val currentConditions: CurrentConditions,
        val weatherItems: List<*>
    ) : Box(id)

    data class Hours(override val id: String) : Box(id)
    data class Days(override val id: String) : Box(id)
    data class Moon(
        override val id: String,
        val title: String?,
        val subtitle: String?
    ) : Box(id)

    data class News(override val id: String) : Box(id)

    data class TideBox(
        override val id: String,
        val tides: ArrayList<*>?
    ) : Box(id)

    /**
     * Unlike the other variants, every property here is a var, and the overriding id getter
     * returns its current value even when read through a Box reference. Changing a field after the
     * instance is stored as a hash key changes its hashCode.
     */
    data class CtaGroup(
        override var id: String,
        var title: String?,
        var subtitle: String?,
        var ctaList: ArrayList<*>?
    ) : Box(id)

    /**
     * SimpleCta, TutorialCta and SubscriptionCta have the same fields, but generated equals checks
     * the class, so instances of two of them are never equal.
     */
    data class SimpleCta(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val uri: String,
        val icon: IconData?,
        val sponsorTarget: String?
    ) : Box(id)
    data class TutorialCta(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val uri: String,
        val icon: IconData?,
        val sponsorTarget: String?
    ) : Box(id)

    data class SubscriptionCta(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val uri: String,
        val icon: IconData?,
        val sponsorTarget: String?
    ) : Box(id)

    data class LinkOut(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val color: String,
        val textColor: String,
        val url: String,
        val isExternal: Boolean?,
        val icon: IconData?
    ) : Box(id)

    data class HistoricCta(override val id: String) : Box(id)
    data class LevelCta(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val uri: String,
        val icon: IconData?,
        val percent: Int
    ) : Box(id)

    data class ValueCta(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val uri: String,
        val value: String,
        val backgroundColor: String,
        val textColor: String,
        val sponsorTarget: String?
    ) : Box(id)

    /**
     * currentConditions may be null here, while WeatherPoi requires it.
     */
    data class WeatherHome(
        override val id: String = "weather_home_module",
        val isSpainPoi: Boolean,
        val currentConditions: CurrentConditions?
    ) : Box(id)
    data class WeatherPoi(
        override val id: String = "weather_city_module",
        val isSpainPoi: Boolean,
        val isFavorite: Boolean,
        val currentConditions: CurrentConditions
    ): Box(id)

    // Ski modules
    data class SkiNearByStationsCta(override val id: String) : Box(id)
    /**
     * Holds the same kind of cta list as CtaGroup, but its properties are read-only and title and
     * currentConditions cannot be null.
     */
    data class SkiCtaGroup(
        val boxId: String,
        override val id: String,
        val title: String,
        val subtitle: String?,
        val skiItems: List<*>,
        val currentConditions: CurrentConditions,
        val ctaList: ArrayList<*>?
    ) : Box(id)
}
