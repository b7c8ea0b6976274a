/*
 * Running on the fragment's behalf, it reads and writes the fragment's tooltip field, so the first
 * run builds the balloon and later runs reuse that same instance. Each step goes through the
 * fragment's binding, and when that is null nothing is shown or stored. Exceptions from either
 * branch go to Crashlytics and to the "balloon" log tag instead of propagating.
 */
package es.zenritec.weatherapp.presentation.view.pager

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import es.zenritec.coretemp.presentation.extensions.createTooltip
import timber.log.Timber

// Toggles the stepper tooltip, creating and showing it when none exists yet
class HomePagerBalloonTask(val fragment: HomePagerFragment) : Runnable {
    override fun run() {
        fragment.tooltip?.let {
            try {
                if (!it.isShowing) {
                    fragment.binding?.let { binding ->
                        it.showAlignTop(binding.viewTooltip)
                    }
                } else {
                    it.dismiss()
                }
            } catch (ex: Exception) {
                Firebase.crashlytics.recordException(ex)
                Timber.tag("balloon").e(ex)
            }
        } ?: run {
            try {
                var balloon: Balloon? = null
                fragment.binding?.let {
                    balloon = it.viewTooltip.createTooltip(
                        R.layout.tooltip_stepper_layout,
                        0.5f,
                        fragment.viewLifecycleOwner,
                        0,
                        arrowOrientation = ArrowOrientation.END,
                        dismissAction = fragment.viewModel::onCloseTooltip
                    )
                }
                // The tooltip is stored only after showing it, inside the same binding check, so a
                // null binding here leaves tooltip null and the next run tries creating it again.
                fragment.binding?.let {
                    balloon?.showAlignTop(it.viewTooltip)
                    fragment.tooltip = balloon
                }
            } catch (ex: Exception) {
                Firebase.crashlytics.recordException(ex)
                Timber.tag("balloon").e(ex)
            }
        }
    }
}
