/*
 * Models every box a box list can draw as a sealed hierarchy, where each case passes its boxId up
 * to the base class and adds the fields its component reads. The `type` getter maps each case to
 * one EnumBoxDisplayModel entry through an exhaustive when. A new case therefore needs its own
 * branch there, or the getter stops compiling. Because every case is a data class, two boxes are
 * equal when all their constructor fields match, boxId included, which is what list diffing
 * compares.
 */
package es.zenritec.coretemp.presentation.model.boxes

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SubscriptionDisplayModel

/**
 * One box of a home, POI or "more" list, as the list and its components draw it. Each case
 * matches a case of the domain Box.
 */
sealed class BoxDisplayModel(open val boxId: String) {

    /**
     * What a box hands to the action handler when it enters composition; none carries one.
     */
    open val action: Any? get() = null

    /** The kind of box; its ordinal is the view type in the box lists. */
    val type: EnumBoxDisplayModel
        get() = when (this) {
            is HomeWeather -> EnumBoxDisplayModel.HOME_WEATHER
            is TopHome -> EnumBoxDisplayModel.TOP_HOME
            is WeatherPoi -> EnumBoxDisplayModel.WEATHER_POI
            is TopCtaList -> EnumBoxDisplayModel.TOP_CTA_LIST
            is Ad -> EnumBoxDisplayModel.AD
            is Today -> EnumBoxDisplayModel.TODAY
            is Hours -> EnumBoxDisplayModel.HOURS
            is Days -> EnumBoxDisplayModel.DAYS
            is CtaGroup -> EnumBoxDisplayModel.CTA_GROUP
            is Moon -> EnumBoxDisplayModel.MOON_DETAIL
            is News -> EnumBoxDisplayModel.NEWS
            is SimpleCta -> EnumBoxDisplayModel.SIMPLE_CTA
            is TutorialCta -> EnumBoxDisplayModel.TUTORIAL_CTA
            is LevelCta -> EnumBoxDisplayModel.LEVEL_CTA
            is LinkOut -> EnumBoxDisplayModel.LINK_OUT
            is ValueCta -> EnumBoxDisplayModel.VALUE_CTA
            is SkiCtaGroup -> EnumBoxDisplayModel.SKI_CTA_GROUP
            is TidesBox -> EnumBoxDisplayModel.TIDES
            is Subscription -> EnumBoxDisplayModel.SUBSCRIPTION_LOGGEDIN
            is HistoricBox -> EnumBoxDisplayModel.HISTORIC
            is SkiNearByStationsBox -> EnumBoxDisplayModel.SKI_NEARBY_STATIONS
            is Error -> EnumBoxDisplayModel.ERROR
        }

    /**
     * The home page's weather box; all of its content sits in the wrapped
     * WeatherHomeBoxDisplayModel.
     */
    data class HomeWeather(
        override val boxId: String,
        val weatherHome: WeatherHomeBoxDisplayModel
    ) : BoxDisplayModel(boxId)

    /**
     * The weather box of a POI page, wrapping that place's WeatherPoiBoxDisplayModel.
     */
    data class WeatherPoi(
        override val boxId: String,
        val weatherCity: WeatherPoiBoxDisplayModel
    ) : BoxDisplayModel(boxId)

    /**
     * The default id is a fixed string, so any two TopHome boxes built with the default are equal.
     */
    data class TopHome(override val boxId: String = "top_cta_home_module") : BoxDisplayModel(boxId)

    /**
     * The same holds here: TopCtaList boxes built with the default id are always equal to each
     * other.
     */
    data class TopCtaList(override val boxId: String = "top_cta_list") : BoxDisplayModel(boxId)

    /**
     * The default boxId is built from adPosition, which comes earlier in the constructor, so
     * position 3 gives "ad_3". sizeAd is a list of any element type, and adHouse may be left null.
     */
    data class Ad(
        val adPosition: Int,
        val adHouse: String? = null,
        val idAnuncio: String,
        val sizeAd: List<*>,
        override val boxId: String = "ad_$adPosition"
    ) : BoxDisplayModel(boxId)

    /**
     * info holds the rows the today box lists, one IconTextDetailsDisplayModel each.
     */
    data class Today(
        override val boxId: String,
        val info: List<IconTextDetailsDisplayModel>
    ) : BoxDisplayModel(boxId)

    /**
     * Days, Hours, HistoricBox and News carry only their boxId, so equality between two of them
     * rests on that id alone.
     */
    data class Days(override val boxId: String) : BoxDisplayModel(boxId)

    data class Hours(override val boxId: String) : BoxDisplayModel(boxId)

    data class HistoricBox(override val boxId: String) : BoxDisplayModel(boxId)

    data class News(override val boxId: String) : BoxDisplayModel(boxId)

    /**
     * Both texts are nullable, so the moon box may have no title or subtitle.
     */
    data class Moon(
        override val boxId: String,
        val title: String?,
        val subtitle: String?
    ) : BoxDisplayModel(boxId)

    data class SkiNearByStationsBox(override val boxId: String) : BoxDisplayModel(boxId)

    /**
     * tides is the list the tides box draws, one TideDisplayModel per entry.
     */
    data class TidesBox(
        override val boxId: String,
        val tides: List<TideDisplayModel>
    ) : BoxDisplayModel(boxId)

    /**
     * ctaList nests further boxes of any case. The group's own type stays CTA_GROUP whatever its
     * children are.
     */
    data class CtaGroup(
        override val boxId: String,
        val title: String?,
        val subtitle: String?,
        val ctaList: List<BoxDisplayModel>
    ) : BoxDisplayModel(boxId)

    /**
     * Unlike CtaGroup, this group also carries rows (items), a non-null lastUpdate text and an
     * optional source.
     */
    data class SkiCtaGroup(
        override val boxId: String,
        val componentId: String,
        val title: String?,
        val subtitle: String?,
        val ctaList: List<BoxDisplayModel>,
        val items: List<IconTextDetailsDisplayModel>,
        val lastUpdate: String,
        val source: String?
    ) : BoxDisplayModel(boxId)

    /**
     * sponsor is declared in the body, so equals, hashCode, toString and copy ignore it, and a
     * copy() starts with sponsor null again.
     */
    data class SimpleCta(
        override val boxId: String,
        val ctaId: String,
        val sponsorTarget: String?,
        val title: String,
        val description: String?,
        val uri: String,
        val icon: IconDisplayModel?,
        val tag: String?,
        val subscription: SubscriptionDisplayModel?
    ) : BoxDisplayModel(boxId) {
        /** The section sponsor whose target matches sponsorTarget, attached after mapping. */
        var sponsor: SponsorDisplayModel? = null
    }

    /**
     * It has the same fields as SimpleCta, without tag, subscription or a sponsor slot.
     */
    data class TutorialCta(
        override val boxId: String,
        val ctaId: String,
        val sponsorTarget: String?,
        val title: String,
        val description: String?,
        val uri: String,
        val icon: IconDisplayModel?
    ) : BoxDisplayModel(boxId)

    /**
     * This case maps to SUBSCRIPTION_LOGGEDIN in the type getter.
     */
    data class Subscription(
        override val boxId: String,
        val ctaId: String,
        val sponsorTarget: String?,
        val title: String,
        val description: String?,
        val uri: String,
        val icon: IconDisplayModel?
    ) : BoxDisplayModel(boxId)

    /**
     * level is a plain Int that this model does not bound.
     */
    data class LevelCta(
        override val boxId: String,
        val ctaId: String,
        val title: String,
        val description: String?,
        val uri: String,
        val icon: IconDisplayModel?,
        val level: Int
    ) : BoxDisplayModel(boxId)

    /**
     * The colours arrive as strings, and isExternal may be null as well as true or false.
     */
    data class LinkOut(
        override val boxId: String,
        val ctaId: String,
        val title: String,
        val subtitle: String?,
        val backgroundColor: String,
        val textColor: String,
        val url: String,
        val isExternal: Boolean?,
        val icon: IconDisplayModel?
    ) : BoxDisplayModel(boxId)

    /**
     * value is the text the box shows, and conceptKey is optional.
     */
    data class ValueCta(
        override val boxId: String,
        val ctaId: String,
        val conceptKey: String?,
        val title: String,
        val description: String?,
        val uri: String,
        val value: String,
        val backgroundColor: String,
        val textColor: String
    ) : BoxDisplayModel(boxId)

    /**
     * Stands in for every box when loading failed; retry loads them again.
     */
    data class Error(
        override val boxId: String = "error",
        val retry: () -> Unit
    ) : BoxDisplayModel(boxId)
}
