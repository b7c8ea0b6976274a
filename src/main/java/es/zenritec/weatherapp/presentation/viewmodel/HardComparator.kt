package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.SnowType
import es.zenritec.coretemp.domain.model.WeatherPoi

/**
 * Comparadores jerárquicos usados al ordenar la lista de estaciones de esquí.
 * Cada capa desempata la anterior y añade un criterio (tipo de nieve, nombre).
 */
class HardComparator(private val previous: WetComparator) : Comparator<WeatherPoi> {
    /**
     * HARD ends the type order, so any other snow types compare equal here and are left to the
     * name.
     */
    override fun compare(a: WeatherPoi, b: WeatherPoi): Int {
        val c = previous.compare(a, b)
        if (c != 0) return c
        return compareValues(b.snowType == SnowType.HARD, a.snowType == SnowType.HARD)
    }
}
