/*
 * Turns the value of a listed flag key into "true" when it equals "1" and "false" otherwise, so
 * ("enable_tam", "0") gives "false". Any other key keeps its value unchanged.
 */
package es.zenritec.remoteconfig.helper

    fun Pair<String, String>.formatBooleanValue(): String {
    val nameConstantList = listOf(
        "enable_tam",
        "should_reset_interstitials",
        "enable_tam_geolocation",
        "enable_interstitial_test",
        "block_reload_ads_inter",
        "enabled_migration",
        "delay_interstitial_test",
        "enable_air_quality_map"
    )

    return if (nameConstantList.contains(this.first)) {
        (this.second == "1").toString()
    } else this.second }
