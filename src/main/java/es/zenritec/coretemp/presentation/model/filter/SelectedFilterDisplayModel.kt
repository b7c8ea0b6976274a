package es.zenritec.coretemp.presentation.model.filter

/**
 * The filter chosen on a list screen; only the type is needed, the rest starts empty.
 */
data class SelectedFilterDisplayModel(
    val filterType: String,
    val config: Map<String, String?>? = null,
    val zones: List<String> = emptyList(),
    val beachType: List<String> = emptyList()
)
