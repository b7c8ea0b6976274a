package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.SnowType
import es.zenritec.coretemp.domain.model.WeatherPoi

/**
 * Comparadores jerárquicos usados al ordenar la lista de estaciones de esquí.
 * Cada capa desempata la anterior y añade un criterio (tipo de nieve, nombre).
 */
class WetComparator(private val previous: SpringComparator) : Comparator<WeatherPoi> {
    /**
     * Resulting order so far is DUST, DUST_HARD, SPRING, then WET ahead of any other snow type.
     */
    override fun compare(a: WeatherPoi, b: WeatherPoi): Int {
        val c = previous.compare(a, b)
        if (c != 0) return c
        return compareValues(b.snowType == SnowType.WET, a.snowType == SnowType.WET)
    }
}
