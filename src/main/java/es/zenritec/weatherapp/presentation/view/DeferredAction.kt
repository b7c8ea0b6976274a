/*
 * Runs one of three deferred UI actions chosen by mode when invoked with no arguments, and always
 * returns Unit. Mode 0 hides a ConstraintLayout, mode 1 hides a BottomInfoLayout and cancels its
 * pending hide task, and any other mode reloads a PoiDetailsFragment. The target must have the
 * type its mode casts to, or the cast throws.
 */
package es.zenritec.weatherapp.presentation.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout
import es.zenritec.weatherapp.presentation.viewmodel.PoiDetailsViewModel

class DeferredAction(private val target: Any?, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                (target as ConstraintLayout).setGone()
            }

            1 -> {
                val layout = target as BottomInfoLayout
                // Only failures inside the hide and cancel steps are caught, logged to Crashlytics
                // and swallowed. The cast above sits outside the try, so it can still throw.
                try {
                    layout.setGone()
                    // The runnable is removed from hideHandler only when hideRunnable is set. When
                    // hideRunnable is null, hideHandler keeps its current value.
                    layout.let { bottomLayout ->
                        bottomLayout.hideRunnable?.let { task ->
                            bottomLayout.hideHandler?.removeCallbacks(task)
                            bottomLayout.hideHandler = null
                        }
                    }
                } catch (e: Exception) {
                    Firebase.crashlytics.run {
                        log("bottomInfoLayout is not visible")
                        recordException(e)
                    }
                }
            }

            else -> {
                // Every mode other than 0 and 1 lands here, so the fragment's viewModel must be a
                // PoiDetailsViewModel. isLoadingData is set before the initial data is applied,
                // and ad views are destroyed last.
                val fragment = target as PoiDetailsFragment
                fragment.let {
                    (it.viewModel as PoiDetailsViewModel)
                        .isLoadingData = true
                    (it.viewModel as PoiDetailsViewModel)
                        .applyArguments(it.getInitialData())
                }
                fragment.destroyAdViews()
            }
        }
        return Unit
    }
}
