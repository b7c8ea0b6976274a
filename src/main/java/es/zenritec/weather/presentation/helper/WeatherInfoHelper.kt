/*
 * Declares an empty internal singleton object with no members.
 */
package es.zenritec.weather.presentation.helper

internal object WeatherInfoHelper
