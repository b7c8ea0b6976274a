package es.zenritec.coretemp.presentation.helpers

import android.os.Build
import javax.inject.Inject

/**
 * Answers which platform features the running Android version has.
 */
class BuildVersionHelper @Inject constructor() {
    fun isOreoOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun supportsNotificationChannels(): Boolean = isOreoOrAbove()

    fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
