package es.zenritec.coretemp.presentation.model.filter

/**
 * The warning filter passed to the warnings filter sheet: the selected severity code.
 */
data class FilterWarningBundleParam(val warningCode: String)
