/*
 * Repaints the widget preview background from the UI state. When the transparent flag is set it
 * uses a fixed color resource; otherwise it builds a drawable from the current weather's top and
 * bottom colors.
 */
package es.zenritec.weatherapp.presentation.view.widget

import android.widget.ImageView
import kotlinx.coroutines.flow.StateFlow
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.extensions.setBackgroundDrawable
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

internal fun updateWidgetBackground(
    fragment: WidgetConfigFragment,
    uiState: StateFlow<WidgetConfigViewModel.WidgetConfigUiState>
) {
    val transparent = uiState.value.backgroundTypeTransparent
    val widgetView = fragment.binding!!.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.widgetBackground)
    widgetView?.let {
        if (transparent) {
            it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.I_500_with_alpha))
        } else {
            // This reads widgetWeather from the view model's own uiState, not from the passed
            // flow, and leaves the background unchanged when no weather is loaded.
            val widget = (fragment.viewModel as WidgetConfigViewModel).uiState.value.widgetWeather
            widget?.let { w -> it.setBackgroundDrawable(w.current.topColor, w.current.bottomColor) }
        }
    }
}
