/*
 * Zero-argument callback that runs one MainActivity UI step, chosen by mode, and always returns
 * Unit. Modes 0 and 2 both reconfigure the system bars. Mode 1 consumes the full-screen incentive
 * handler. Modes 3 to 6 hide the compose, info or loading views, and any other mode clears
 * dialogSequenceHandler. Hiding failures in modes 4 to 6 are logged to Crashlytics and swallowed.
 */
package es.zenritec.weatherapp.presentation.view

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.configureSystemBars
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.helpers.AnimationHandler

class MainActivityCallback(private val activity: MainActivity, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                activity.configureSystemBars()
            }

            1 -> {
                // Safe calls make this a no-op when either the handler or its currentDialogAction
                // is null. The handler is cleared afterwards in every case.
                activity.fullScreenIncentiveHandler?.currentDialogAction?.invoke()
                activity.fullScreenIncentiveHandler = null
            }

            2 -> {
                activity.configureSystemBars()
            }

            3 -> {
                activity.binding.composeView.setGone()
            }

            4 -> {
                // The hide and its try/catch live inside the lambda passed to fadeOut, so an
                // exception thrown by fadeOut itself is not caught here.
                AnimationHandler.fadeOut(activity.binding.infoLayoutContainer, 200L) {
                    try {
                        activity.binding.infoLayoutContainer.setGone()
                    } catch (e: Exception) {
                        Firebase.crashlytics.run {
                            log("infoLayoutContainer is not visible")
                            recordException(e)
                        }
                    }
                }
            }

            // Same hide as mode 4, but immediate, with no fade.
            5 -> {
                try {
                    activity.binding.infoLayoutContainer.setGone()
                } catch (e: Exception) {
                    Firebase.crashlytics.run {
                        log("infoLayoutContainer is not visible")
                        recordException(e)
                    }
                }
            }

            6 -> {
                try {
                    // Both views share one try, so if hiding loadingToolbarSpace throws,
                    // loadingContainer stays visible.
                    activity.binding.loadingContainer.loadingToolbarSpace.setGone()
                    activity.binding.loadingContainer.loadingContainer.setGone()
                } catch (e: Exception) {
                    Firebase.crashlytics.run {
                        log("loadingInclude is not visible")
                        recordException(e)
                    }
                }
            }

            else -> activity.dialogSequenceHandler = null
        }
        return Unit
    }
}
