package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.WeatherPoi

/**
 * Ordena las estaciones de esquí por nombre.
 */
class NameComparator : Comparator<WeatherPoi> {
    /**
     * Sorts by ascending natural order of name and is not part of the snow-type chain.
     */
    override fun compare(a: WeatherPoi, b: WeatherPoi): Int =
        compareValues(a.name, b.name)
}
