package es.zenritec.coretemp.presentation.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

/**
 * Helper class responsible for checking and managing permissions for the app.
 * Implements the [PermissionChecker] interface.
 *
 * @param context The application context used to check permissions.
 * @param buildVersionProvider A helper to determine the build version (used for SDK-specific checks).
 */
class PermissionHelper(
    private val context: Context,
    private val buildVersionProvider: BuildVersionHelper
) : PermissionChecker {

    /**
     * Checks whether a specific permission is granted.
     *
     * @param permission The permission to check.
     * @return `true` if the permission is granted, `false` otherwise.
     */
    fun isPermissionGranted(permission: String): Boolean {
        // Only PERMISSION_GRANTED counts; any other result gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if notification permission is granted (only needed from Android 13 onwards).
     *
     * @return `true` if notification permission is granted or not required, `false` otherwise.
     */
    override fun canPostNotifications(): Boolean {
        // Below Android 13 notifications need no runtime permission, so no check is made.
        if (buildVersionProvider.isTiramisuOrAbove()) {
            return isPermissionGranted(android.Manifest.permission.POST_NOTIFICATIONS)
        }
        return true
    }

    /**
     * Checks whether the app has the required location permissions.
     * For Android 10 and above, checks for background location permission.
     *
     * @return `true` if the necessary location permissions are granted, `false` otherwise.
     */
    override fun hasLocationPermission(): Boolean {
        // From Android 10 a true result rests on background location alone; fine and coarse are
        // not checked on that branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Checks for background location permission for Android 10+
            isPermissionGranted(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            // For pre-Android 10, checks fine and coarse location permissions
            isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /** Location is allowed all the time (background location from Android 10). */
    fun hasAlwaysLocationPermission(): Boolean = hasLocationPermission()

    /** Location is allowed while the app is in use (coarse or fine). */
    fun hasWhenInUseLocationPermission(): Boolean =
        isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
            isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
}
