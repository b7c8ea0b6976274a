/*
 * Hilt-injected clock widget configuration activity that reports widget type 1 and clock size 5 to
 * its base class.
 */
package es.zenritec.weatherapp.presentation.view.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ClockWidgetConfigActivity::class)
class Widget51ClockConfigActivity : Hilt_Widget51ClockConfigActivity() {
    override fun getWidgetType(): Int = 1

    override fun getClockSize(): Int = 5
}
