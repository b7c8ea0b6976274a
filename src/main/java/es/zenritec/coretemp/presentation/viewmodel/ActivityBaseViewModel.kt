/*
 * Keeps a session timestamp in configuration storage. saveLastOpenedTime writes the current zoned
 * time as a string, and isSessionExpired reads it back later and compares it with the present
 * time.
 */
package es.zenritec.coretemp.presentation.viewmodel

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import java.time.ZonedDateTime

abstract class ActivityBaseViewModel(
    protected val configuration: ConfigurationUseCase
) : BaseViewModel(configuration) {

    fun isSessionExpired(): Boolean {
        try {
            val lastOpenedTimeString =
                configuration.getString("LAST_OPENED_TIME_KEY")
            // An empty stored value, as before any save, counts as not expired and falls through
            // to false.
            if (lastOpenedTimeString.isNotEmpty()) {
                // The stored value is parsed as the ISO text that ZonedDateTime.toString wrote in
                // saveLastOpenedTime. A malformed value throws, is recorded to Crashlytics and
                // yields false.
                val timer = ZonedDateTime.parse(lastOpenedTimeString)
                // Example: saved at 10:00 and now 10:16 gives 10:15 before 10:16, so the session
                // is expired.
                val now = ZonedDateTime.now()
                // The session expires 15 minutes after the last opening
                return timer.plusMinutes(15L)
                    .isBefore(now)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
        }
        return false
    }

    fun saveLastOpenedTime() {
        val now = ZonedDateTime.now().toString()
        configuration.setString("LAST_OPENED_TIME_KEY", now)
    }

}
