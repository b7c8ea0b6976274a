package es.zenritec.coretemp.presentation.helpers

/**
 * Why the device position can't be read: no location permission, the GPS or the network provider
 * is off, airplane mode is on, or the GPS signal is too weak to give a position.
 */
enum class LocationError {
    NO_PERMISSION,
    NO_GPS_PROVIDER,
    NO_NETWORK_PROVIDER,
    IS_AIRPLANE_ENABLED,
    GPS_WEAK
}
