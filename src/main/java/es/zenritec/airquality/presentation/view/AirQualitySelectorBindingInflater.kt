/*
 * Builds the selector dialog's view binding by hand: it inflates the layout without a parent,
 * looks up its Compose child and wraps both in the generated binding class.
 */
package es.zenritec.airquality.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import es.zenritec.airquality.databinding.AirQualitySelectorMenuDialogBinding
import com.clima.weatherapp.R

internal object AirQualitySelectorBindingInflater : (LayoutInflater) -> AirQualitySelectorMenuDialogBinding {
    override fun invoke(inflater: LayoutInflater): AirQualitySelectorMenuDialogBinding =
        inflater.inflate(R.layout.air_quality_selector_menu_dialog, null, false).run {
            // Fails at once with the resource's full name if the layout has no selector_view, so
            // the binding never receives a null view.
            val selectorView = ViewBindings.findChildViewById<ComposeView>(this, R.id.selector_view)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.selector_view)))

            AirQualitySelectorMenuDialogBinding(
                this as CoordinatorLayout,
                selectorView,
            )
        }
}
