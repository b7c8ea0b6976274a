package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.SnowType
import es.zenritec.coretemp.domain.model.WeatherPoi

/**
 * Comparadores jerárquicos usados al ordenar la lista de estaciones de esquí.
 * Cada capa desempata la anterior y añade un criterio (tipo de nieve, nombre).
 */
class DustHardComparator(private val previous: DustComparator) : Comparator<WeatherPoi> {
    /**
     * Only when both items are DUST or neither is does DUST_HARD count, and it also sorts first.
     */
    override fun compare(a: WeatherPoi, b: WeatherPoi): Int {
        val c = previous.compare(a, b)
        if (c != 0) return c
        return compareValues(b.snowType == SnowType.DUST_HARD, a.snowType == SnowType.DUST_HARD)
    }
}
