package es.zenritec.coretemp.presentation.helpers

import android.os.Build
import javax.inject.Inject

/**
 * Answers which Android features the running version has, so callers can be tested on any version.
 */
class BuildVersionHelper @Inject constructor() {

    /** Notification channels exist from Android 8.0 (API 26). */
    fun supportsNotificationChannels(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isOreoOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Android 13 (API 33), where posting notifications needs a runtime permission. */
    fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
