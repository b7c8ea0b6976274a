package es.zenritec.core.presentation.helpers

/**
 * Upper-case ids of the countries whose configuration selects the Clima brand (AppFlavorConfigHelper): the
 * Spanish-speaking countries of the Americas.
 */
val climaCountryIds: Set<String> = setOf(
    "AR", "BO", "CL", "CO", "CR", "CU", "DO", "EC", "GT", "HN", "MX", "NI", "PA", "PE", "PR", "PY", "SV", "UY", "VE"
)
