package es.zenritec.coretemp.presentation.model

/**
 * The kind of page a pager dot stands for: the geolocated place, the manually chosen one, or a
 * plain favourite.
 */
enum class DotType {
    GEO,
    MANUAL,
    DOT
}
