/*
 * Defines a closed set of nineteen weather placeholder kinds. None of them carries any data, so
 * each value is told apart only by its type.
 */
package es.zenritec.weather.domain.model

/**
 * Sealed class representing the various weather placeholders.
 */
sealed class WeatherPlaceholder {

    /**
     * Because these are data objects, toString gives each plain name, and a when over
     * WeatherPlaceholder can cover all nineteen cases without an else branch.
     */
    data object ProbStorm : WeatherPlaceholder()
    data object Other : WeatherPlaceholder()
    data object Cloudiness : WeatherPlaceholder()
    data object Humidity : WeatherPlaceholder()
    data object TemperatureMin : WeatherPlaceholder()
    data object TemperatureMax : WeatherPlaceholder()
    data object FeelsLike : WeatherPlaceholder()
    data object MoonPhase : WeatherPlaceholder()
    data object Sunset : WeatherPlaceholder()
    data object Sunrise : WeatherPlaceholder()
    data object Temperature : WeatherPlaceholder()
    data object Uv : WeatherPlaceholder()
    data object Wind : WeatherPlaceholder()
    data object Pressure : WeatherPlaceholder()
    data object WaterTemperature : WeatherPlaceholder()
    data object Waves : WeatherPlaceholder()
    data object ProbPrecipitation : WeatherPlaceholder()
    data object Gust : WeatherPlaceholder()
    data object Precipitation : WeatherPlaceholder()
}
