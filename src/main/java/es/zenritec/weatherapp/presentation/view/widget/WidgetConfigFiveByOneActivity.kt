/*
 * Sets a five-by-one grid size for the shared configuration flow; the base class updates
 * MediumWidgetCode for it.
 */
package es.zenritec.weatherapp.presentation.view.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetConfigActivity::class)
class WidgetConfigFiveByOneActivity : Hilt_WidgetConfigFiveByOneActivity() {
    override val widgetWidth: Int
        get() = 5
    override val widgetHeight: Int
        get() = 1
}
