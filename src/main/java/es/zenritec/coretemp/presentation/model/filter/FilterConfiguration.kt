package es.zenritec.coretemp.presentation.model.filter

/**
 * What the filter list hands back: a tapped option as (item position, option position), and the
 * drop-down type (3 region, 5 municipality) that was opened or cleared.
 */
data class FilterConfiguration(
    val onSelected: ((Pair<Int, Int>) -> Unit)? = null,
    val onDropdownClick: ((Int) -> Unit)? = null,
    val onDropdownChange: ((Int) -> Unit)? = null
)
