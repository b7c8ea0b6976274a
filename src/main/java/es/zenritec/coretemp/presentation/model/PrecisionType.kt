package es.zenritec.coretemp.presentation.model

/**
 * How precise the granted location permission is: fine (PRECISE) or coarse only (APPROXIMATE).
 */
enum class PrecisionType {
    PRECISE,
    APPROXIMATE
}
