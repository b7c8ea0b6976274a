/*
 * Maps each consent-gated integration to the purpose identifiers it depends on. Each integration
 * is a singleton in a sealed hierarchy, so callers can switch over every integration exhaustively
 * and read the purposes from the base class. The identifiers are private string constants at the
 * end of the file, shared between the objects. Every object except Tam includes the cookies
 * purpose, and Tam needs only geolocation.
 */
package es.zenritec.core.presentation.didomi

/**
 * Each subclass passes its own fixed list, in the order written. As data objects, each one equals
 * only itself and its toString is its own name.
 */
sealed class DidomiCheckDisplayModel(val purposes: List<String>) {
    data object NPA : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_CREATE_ADS_PROFILE,
            PURPOSE_SELECT_PERSONALIZED_ADS,
        )
    )

    data object Pls : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_GEOLOCATION
        )
    )

    data object Tam : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_GEOLOCATION
        )
    )

    data object EltSponsors : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_SELECT_BASIC_ADS
        )
    )

    data object PPId : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_CREATE_ADS_PROFILE,
        )
    )

    /**
     * AppsFlyer and Facebook list the same five purposes in the same order, so a change to one
     * list should be checked against the other.
     */
    data object AppsFlyer : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_CREATE_ADS_PROFILE,
            PURPOSE_SELECT_PERSONALIZED_ADS,
            PURPOSE_SELECT_BASIC_ADS,
            PURPOSE_MEASURE_AD_PERFORMANCE
        )
    )

    /**
     * FiAnalytics has the longest list, with six purposes, and it is the only object that needs
     * market research.
     */
    data object FiAnalytics : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_IMPROVE_PRODUCTS,
            PURPOSE_MARKET_RESEARCH,
            PURPOSE_MEASURE_AD_PERFORMANCE,
            PURPOSE_MEASURE_CONTENT_PERFORMANCE,
            PURPOSE_DEVICE_CHARACTERISTICS
        )
    )

    data object FiCrashlytics : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_IMPROVE_PRODUCTS,
            PURPOSE_DEVICE_CHARACTERISTICS
        )
    )

    data object FiInAppsMessaging : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_MEASURE_CONTENT_PERFORMANCE
        )
    )

    data object HmsAds : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_SELECT_BASIC_ADS,
            PURPOSE_SELECT_PERSONALIZED_ADS
        )
    )

    data object Facebook : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_CREATE_ADS_PROFILE,
            PURPOSE_SELECT_PERSONALIZED_ADS,
            PURPOSE_SELECT_BASIC_ADS,
            PURPOSE_MEASURE_AD_PERFORMANCE
        )
    )

    data object PushMessaging : DidomiCheckDisplayModel(
        listOf(
            PURPOSE_COOKIES,
            PURPOSE_MEASURE_CONTENT_PERFORMANCE,
            PURPOSE_DEVICE_CHARACTERISTICS
        )
    )

}

/**
 * These constants are private to the file, so other code can reach the purpose strings only
 * through each object's purposes list.
 */
private const val PURPOSE_COOKIES = "cookies"
private const val PURPOSE_CREATE_ADS_PROFILE = "create_ads_profile"
private const val PURPOSE_SELECT_PERSONALIZED_ADS = "select_personalized_ads"
private const val PURPOSE_SELECT_BASIC_ADS = "select_basic_ads"
private const val PURPOSE_IMPROVE_PRODUCTS = "improve_products"
private const val PURPOSE_MARKET_RESEARCH = "market_research"
private const val PURPOSE_DEVICE_CHARACTERISTICS = "device_characteristics"
private const val PURPOSE_MEASURE_AD_PERFORMANCE = "measure_ad_performance"
private const val PURPOSE_MEASURE_CONTENT_PERFORMANCE = "measure_content_performance"
private const val PURPOSE_GEOLOCATION = "geolocation_data"
