package es.zenritec.coretemp.presentation.model.filter

/**
 * The warning severity picked in the warnings filter (null for none); it travels as JSON in the
 * filter's result bundle.
 */
data class SelectedWarningDisplayModel(
    val warningType: Int?
)
