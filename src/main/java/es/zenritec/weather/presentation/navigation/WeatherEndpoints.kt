package es.zenritec.weather.presentation.navigation

/**
 * In-app links the weather screens open by themselves.
 */
object WeatherEndpoints {
    /** The hourly legend, shown as a sheet over the meteogram. */
    const val LEGEND_HOUR_SCREEN = "climaweather://today/legend/hour"
}
