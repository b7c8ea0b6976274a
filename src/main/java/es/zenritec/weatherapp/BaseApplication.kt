package es.zenritec.weatherapp

import android.app.Application
import android.os.StrictMode

/**
 * The debug switches the whole process shares: whether interstitials wait for a user action, and
 * the strict-mode VM policy the ads debugger turns on.
 */
abstract class BaseApplication : Application() {

    /** Set from the debug screen: interstitials are held back until the user acts. */
    var appGlobalForceDelayInter = false

    /** Logs leaked closables, activities and SQLite objects from now on. */
    fun enableVmPolicy() {
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects()
                .detectActivityLeaks()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build()
        )
    }
}
