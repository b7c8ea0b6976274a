package com.rensavel.abl.locationproviders

/**
 * Names of the local broadcast that publishes each recorded location. The same string is the
 * intent action and the key of the extras bundle, which holds the Location under "location".
 */
object LocationProvider {
    private const val PUBLISH_ACTION = "com.rensavel.abl.action.ACTION_PUBLISH_LOCATION"

    @JvmStatic
    fun getPublishAction(): String = PUBLISH_ACTION
}
