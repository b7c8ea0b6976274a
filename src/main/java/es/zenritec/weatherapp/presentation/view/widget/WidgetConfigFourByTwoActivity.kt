/*
 * Sets a four-by-two grid size for the shared configuration flow; the base class updates
 * WidgetMediumLightCode for it.
 */
package es.zenritec.weatherapp.presentation.view.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetConfigActivity::class)
class WidgetConfigFourByTwoActivity : Hilt_WidgetConfigFourByTwoActivity() {
    override val widgetWidth: Int
        get() = 4
    override val widgetHeight: Int
        get() = 2
}
