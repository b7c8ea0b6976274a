package es.zenritec.core.presentation.ads.model

/**
 * When an interstitial may show: the last time one was shown (epoch ms), the intervals between
 * interstitials (ms), after how many resets the count starts again, and whether it resets. The
 * defaults are the ones used when the preferences hold nothing.
 */
data class InterstitialConfigData(
    val lastInterstitialShown: Long = 0L,
    val timeBetweenInterstitials: Long = 28800000L,
    val intTimeBetweenInters: Long = 28800000L,
    val timeResetInterstitials: Int = 3,
    val shouldResetInterstitials: Boolean = false
)
