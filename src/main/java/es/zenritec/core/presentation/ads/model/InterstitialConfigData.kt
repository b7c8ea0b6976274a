package es.zenritec.core.presentation.ads.model

/**
 * When interstitials may show: the last one shown, the interval between two (8 hours unless
 * remote config says otherwise), a second interval read from remote config, the hour of the day
 * at which the count restarts, and whether it restarts at all.
 */
data class InterstitialConfigData(
    val lastShownMillis: Long = 0L,
    val intervalMillis: Long = 28800000L,
    val startMillis: Long = 28800000L,
    val hour: Int = 3,
    val enabled: Boolean = false
)
