package es.zenritec.coretemp.presentation.helpers

/**
 * Answers which runtime permissions the app holds.
 */
interface PermissionChecker {
    fun canPostNotifications(): Boolean

    fun hasLocationPermission(): Boolean
}
