/*
 * Collects several point series and several line series of tide readings in array lists.
 */
package es.zenritec.tide.presentation.model

data class TideDetailsAllInfoDisplayModel(
    val pointData: ArrayList<TideDetailsDisplayModel>,
    val lineData: ArrayList<TideDetailsDisplayModel>
)
