package es.zenritec.coretemp.presentation.model.boxes

/**
 * The kind of each box; its ordinal is the view type of the box lists, so the order of these
 * entries is the numbering the adapters use.
 */
enum class EnumBoxDisplayModel {
    HOME_WEATHER,
    TOP_HOME,
    WEATHER_POI,
    TOP_CTA_LIST,
    AD,
    TODAY,
    HOURS,
    DAYS,
    CTA_GROUP,
    MOON_DETAIL,
    NEWS,
    SIMPLE_CTA,
    TUTORIAL_CTA,
    LEVEL_CTA,
    LINK_OUT,
    VALUE_CTA,
    SKI_CTA_GROUP,
    TIDES,
    SUBSCRIPTION_LOGGEDIN,
    HISTORIC,
    SKI_NEARBY_STATIONS,
    SUBSCRIPTION_LOGGEDOUT,
    ERROR
}
