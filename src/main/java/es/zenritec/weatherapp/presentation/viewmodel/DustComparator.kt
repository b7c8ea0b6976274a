package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.SnowType
import es.zenritec.coretemp.domain.model.WeatherPoi

/**
 * Comparadores jerárquicos usados al ordenar la lista de estaciones de esquí.
 * Cada capa desempata la anterior y añade un criterio (tipo de nieve, nombre).
 */
class DustComparator : Comparator<WeatherPoi> {
    /**
     * Arguments are swapped so that DUST sorts first: if a is DUST and b is not,
     * compareValues(false, true) returns -1.
     */
    override fun compare(a: WeatherPoi, b: WeatherPoi) =
        compareValues(b.snowType == SnowType.DUST, a.snowType == SnowType.DUST)
}
