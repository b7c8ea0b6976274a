/*
 * Last layer of the snow-type comparator chain: it keeps HardComparator's order and breaks its
 * remaining ties by name.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.WeatherPoi

/** Último recurso: por nombre. */
class NameTiebreakComparator(
    private val previous: HardComparator
) : Comparator<WeatherPoi> {
    override fun compare(a: WeatherPoi, b: WeatherPoi): Int {
        val c = previous.compare(a, b)
        return if (c != 0) c else compareValues(a.name, b.name)
    }
}
