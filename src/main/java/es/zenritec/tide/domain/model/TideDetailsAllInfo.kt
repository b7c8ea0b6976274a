package es.zenritec.tide.domain.model

import es.zenritec.core.domain.model.TideData

/**
 * Tide point and line data.
 *
 * @property pointData points list.
 * @property lineData lines list.
 *
 */
data class TideDetailsAllInfo(val pointData: ArrayList<TideData>, val lineData: ArrayList<TideData>)
