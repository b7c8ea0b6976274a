/*
 * Holds a weather screen's entry parameters: an option, a point id, coordinates, height and time,
 * all as nullable strings.
 */
package es.zenritec.weather.presentation.model

data class WeatherEntryBundleModel(val byOption: String?,
                                   val poiId: String?,
                                   val latitude: String?,
                                   val longitude: String?,
                                   val height: String?,
                                   val time: String?)
