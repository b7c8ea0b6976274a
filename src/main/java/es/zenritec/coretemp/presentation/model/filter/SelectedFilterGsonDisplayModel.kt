package es.zenritec.coretemp.presentation.model.filter

/**
 * A chosen filter as it travels in a bundle through Gson: the config map goes as its JSON text.
 */
data class SelectedFilterGsonDisplayModel(
    val filterType: String,
    val config: String?,
    val zones: List<*>,
    val beachType: List<*>
)
