package es.zenritec.coretemp.presentation.helpers

/**
 * Why the device position can't be read: no location permission, the GPS or the network provider
 * is off, or airplane mode is on.
 */
enum class LocationError {
    NO_PERMISSION,
    NO_GPS_PROVIDER,
    NO_NETWORK_PROVIDER,
    IS_AIRPLANE_ENABLED
}
