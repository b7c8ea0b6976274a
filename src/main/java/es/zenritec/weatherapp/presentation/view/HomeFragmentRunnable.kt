/*
 * Runnable that makes one HomeFragment layout change, chosen by mode, each time it runs. Mode 0
 * shows the app bar, mode 1 pads the bottom of rvBox by the app bar's height, mode 2 removes that
 * padding, mode 3 checks location state, and any other mode hides the app bar. Modes 1 and 2
 * report exceptions to Crashlytics, the default mode only logs them under the HOME tag, and modes
 * 0 and 3 let them propagate.
 */
package es.zenritec.weatherapp.presentation.view

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import timber.log.Timber

class HomeFragmentRunnable(
    private val fragment: HomeFragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.layoutAppbar.makeVisible()
            }

            1 -> {
                try {
                    // The padding uses the app bar's current height, which is 0 if the bar has not
                    // been laid out yet.
                    fragment.binding.run { rvBox.setPadding(0, 0, 0, layoutAppbar.height) }
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }

            2 -> {
                try {
                    fragment.binding.rvBox.setPadding(0, 0, 0, 0)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }

            3 -> fragment.checkLocationState()
            else -> {
                try {
                    fragment.binding.layoutAppbar.setGone()
                } catch (e: Exception) {
                    Timber.tag("HOME").e(e)
                }
            }
        }
    }
}
