/*
 * Hides the info panel in two steps. Mode 0 passes 200 and a fresh mode-1 instance of this class
 * to AnimationHandler.fadeOut, so the hiding code runs as the fade's own callback instead of
 * immediately.
 */
package es.zenritec.weatherapp.presentation.view

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.helpers.AnimationHandler

/**
 * Action used by [MeteogramActivity]: mode 0 animates the info container out and
 * then runs mode 1, which hides it.
 */
class MeteogramActivityAction(
    val activity: MeteogramActivity,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this@MeteogramActivityAction.mode) {
            0 ->
                with(this@MeteogramActivityAction.activity) {
                    AnimationHandler.fadeOut(
                        binding.infoLayoutContainer,
                        200,
                        MeteogramActivityAction(this, 1)
                    )
                }
            else ->
                with(this@MeteogramActivityAction.activity) {
                    // An exception from setGone is logged with a fixed message and recorded in
                    // Crashlytics rather than propagated, so the fade callback never throws from
                    // here.
                    try {
                        binding.infoLayoutContainer.setGone()
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("infoLayoutContainer is not visible")
                        Firebase.crashlytics.recordException(e)
                    }
                }
        }
    }
}
