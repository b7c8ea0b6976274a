package es.zenritec.pss.domain.model

import es.zenritec.core.domain.model.Poi

/**
 * A place with its short-term precipitation, one [PssPeriodData] per period in time order.
 */
data class PssPoiWithPeriodData(
    val poi: Poi,
    val periods: List<PssPeriodData>,
)
