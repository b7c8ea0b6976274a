/*
 * Models the location permission state. When-in-use and always grants carry a PrecisionType, never
 * carries none, and each has a fixed typeName string.
 */
package es.zenritec.coretemp.presentation.model

sealed class PermissionLocationType(val typeName: String) {
    data class WhenInUse(val precisionType: PrecisionType) : PermissionLocationType("wheninuse")
    data class Always(val precisionType: PrecisionType) : PermissionLocationType("always")
    data object Never : PermissionLocationType("never")
}
