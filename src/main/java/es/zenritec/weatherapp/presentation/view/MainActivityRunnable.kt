/*
 * Checks mode when run. Mode 0 calls the activity's hideLoader. Every other value fades in the
 * loadingContainer view held by binding.loadingContainer, passing a DispatchAction built from 10,
 * the activity and that binding as onEnd.
 */
package es.zenritec.weatherapp.presentation.view

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.weatherapp.presentation.adapter.DispatchAction

/**
 * Runnable posted by [MainActivity]: mode 0 hides the loader, any other mode
 * animates the loading container.
 */
class MainActivityRunnable(
    val activity: MainActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (this@MainActivityRunnable.mode) {
            0 ->
                with(this@MainActivityRunnable.activity) {
                    hideLoader()
                }
            else ->
                with(this@MainActivityRunnable.activity) {
                    // A failing fade-in is only recorded in Crashlytics and not rethrown, so run
                    // returns normally either way.
                    try {
                        with(binding.loadingContainer) {
                            AnimationHandler.fadeIn(
                                loadingContainer,
                                onEnd = DispatchAction(10, this@MainActivityRunnable.activity, this)
                            )
                        }
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
        }
    }
}
