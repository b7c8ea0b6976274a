package es.zenritec.coretemp.presentation.adapter

/**
 * What a list row is loading, which picks its placeholder: days first, then hours.
 */
enum class AdapterLoadingType {
    DAYS,
    HOURS
}
