package es.zenritec.compare.presentation.model

/**
 * One entry per compared location, each with its own rows.
 */
data class ComparatorDataDisplayModel(
    val comparatorValues: List<PoiAndDayOrHourDisplayModel>,
)
