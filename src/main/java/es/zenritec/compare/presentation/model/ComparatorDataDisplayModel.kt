package es.zenritec.compare.presentation.model

/**
 * The selector's entries in screen order: title, places, forecast range, data kind, save button.
 */
data class ComparatorDataDisplayModel(
    val comparatorValues: List<CompareType>,
)
