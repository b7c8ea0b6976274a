/*
 * Holds the tabs as Any, an initial position and an optional callback that takes Any.
 */
package es.zenritec.coretemp.presentation.model.customview

data class TabInfoDisplayModel(
    val tabs: List<Any>,
    val initPos: Int,
    val action: ((Any) -> Unit)?
)
