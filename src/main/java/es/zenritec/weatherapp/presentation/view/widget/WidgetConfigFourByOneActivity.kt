/*
 * Sets a four-by-one grid size for the shared configuration flow; the base class updates
 * WidgetSmallLightCode for it.
 */
package es.zenritec.weatherapp.presentation.view.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetConfigActivity::class)
class WidgetConfigFourByOneActivity : Hilt_WidgetConfigFourByOneActivity() {
    override val widgetWidth: Int
        get() = 4
    override val widgetHeight: Int
        get() = 1
}
