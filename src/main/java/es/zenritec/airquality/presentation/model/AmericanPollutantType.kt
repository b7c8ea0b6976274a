/*
 * Defines the American pollutant legend types, each built on a list of AirQualityAmericanLevel
 * entries.
 */
package es.zenritec.airquality.presentation.model

import es.zenritec.coretemp.presentation.model.AirQualityAmericanLevel

sealed class AmericanPollutantType(levels: List<AirQualityAmericanLevel>) :
    BaseAirQualityPollutantType(levels) {
    /**
     * Generic subclasses BaseAirQualityPollutantType directly and passes six levels in the order
     * Good, Moderate, Low, Bad, VeryBad, Risky.
     */
    data object Generic : BaseAirQualityPollutantType(
        listOf(
            AirQualityAmericanLevel.Good,
            AirQualityAmericanLevel.Moderate,
            AirQualityAmericanLevel.Low,
            AirQualityAmericanLevel.Bad,
            AirQualityAmericanLevel.VeryBad,
            AirQualityAmericanLevel.Risky
        )
    )
}
