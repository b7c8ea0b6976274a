package es.zenritec.tide.domain.model

/**
 * Tide point and line data.
 *
 * @property pointData points list.
 * @property lineData lines list.
 *
 */
data class TideDetailsAllInfo(val pointData: ArrayList<Any>, val lineData: ArrayList<Any>)
