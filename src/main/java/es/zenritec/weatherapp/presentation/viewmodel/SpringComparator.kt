package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.SnowType
import es.zenritec.coretemp.domain.model.WeatherPoi

/**
 * Comparadores jerárquicos usados al ordenar la lista de estaciones de esquí.
 * Cada capa desempata la anterior y añade un criterio (tipo de nieve, nombre).
 */
class SpringComparator(private val previous: DustHardComparator) : Comparator<WeatherPoi> {
    /**
     * Reached only on a tie through DUST and DUST_HARD, and SPRING then sorts ahead of the rest.
     */
    override fun compare(a: WeatherPoi, b: WeatherPoi): Int {
        val c = previous.compare(a, b)
        if (c != 0) return c
        return compareValues(b.snowType == SnowType.SPRING, a.snowType == SnowType.SPRING)
    }
}
