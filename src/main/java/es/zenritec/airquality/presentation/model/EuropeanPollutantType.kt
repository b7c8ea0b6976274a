/*
 * Attaches five pollutants each to six ordered AirQualityEuropeanLevel bands, from Good to
 * ExtremelyUnfavorable, passing them as the levels list to BaseAirQualityPollutantType. The sealed
 * parent passes an empty list, so only the nested objects carry bands. Each band starts one above
 * the end of the band before it, and Good takes a single value.
 */
package es.zenritec.airquality.presentation.model

import es.zenritec.coretemp.presentation.model.AirQualityEuropeanLevel

/**
 * The parent's own levels list is empty, so none of the bands live here.
 */
sealed class EuropeanPollutantType: BaseAirQualityPollutantType(
    levels = emptyList()
) {
    /**
     * O3 bands run up to 800. A reading of 131 falls in Unfavorable(131, 240), and a reading of
     * 130 falls in Regular.
     */
    data object O3 : BaseAirQualityPollutantType(
        levels = listOf(
            AirQualityEuropeanLevel.Good(50),
            AirQualityEuropeanLevel.Reasonably(51, 100),
            AirQualityEuropeanLevel.Regular(101, 130),
            AirQualityEuropeanLevel.Unfavorable(131, 240),
            AirQualityEuropeanLevel.VeryUnfavorable(241, 380),
            AirQualityEuropeanLevel.ExtremelyUnfavorable(381, 800)
        )
    )

    /**
     * PM25 has the narrowest Regular band, 21 to 25, so a change of a few units can shift the
     * level.
     */
    data object PM25 : BaseAirQualityPollutantType(
        levels = listOf(
            AirQualityEuropeanLevel.Good(10),
            AirQualityEuropeanLevel.Reasonably(11, 20),
            AirQualityEuropeanLevel.Regular(21, 25),
            AirQualityEuropeanLevel.Unfavorable(26, 50),
            AirQualityEuropeanLevel.VeryUnfavorable(51, 75),
            AirQualityEuropeanLevel.ExtremelyUnfavorable(76, 800)
        )
    )

    /**
     * PM10 has the highest top bound of the five, 1200.
     */
    data object PM10 : BaseAirQualityPollutantType(
        levels = listOf(
            AirQualityEuropeanLevel.Good(20),
            AirQualityEuropeanLevel.Reasonably(21, 40),
            AirQualityEuropeanLevel.Regular(41, 50),
            AirQualityEuropeanLevel.Unfavorable(51, 100),
            AirQualityEuropeanLevel.VeryUnfavorable(101, 150),
            AirQualityEuropeanLevel.ExtremelyUnfavorable(151, 1200)
        )
    )
    /**
     * NO2 moves from Good to Reasonably at 41.
     */
    data object NO2 : BaseAirQualityPollutantType(
        levels = listOf(
            AirQualityEuropeanLevel.Good(40),
            AirQualityEuropeanLevel.Reasonably(41, 90),
            AirQualityEuropeanLevel.Regular(91, 120),
            AirQualityEuropeanLevel.Unfavorable(121, 230),
            AirQualityEuropeanLevel.VeryUnfavorable(231, 340),
            AirQualityEuropeanLevel.ExtremelyUnfavorable(341, 1000)
        )
    )
    /**
     * SO2 has the widest Good band, up to 100.
     */
    data object SO2 : BaseAirQualityPollutantType(
        levels = listOf(
            AirQualityEuropeanLevel.Good(100),
            AirQualityEuropeanLevel.Reasonably(101, 200),
            AirQualityEuropeanLevel.Regular(201, 350),
            AirQualityEuropeanLevel.Unfavorable(351, 500),
            AirQualityEuropeanLevel.VeryUnfavorable(501, 750),
            AirQualityEuropeanLevel.ExtremelyUnfavorable(751, 1250)
        )
    )
}
