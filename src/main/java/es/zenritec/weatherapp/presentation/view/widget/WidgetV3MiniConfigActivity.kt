/*
 * Reuses the inherited widget setup screen with fixed layout mode 2 and display mode 2.
 */
package es.zenritec.weatherapp.presentation.view.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ClockWidgetConfigActivity::class)
class WidgetV3MiniConfigActivity : Hilt_WidgetV3MiniConfigActivity() {
    override fun getLayoutMode(): Int {
        return 2
    }

    override fun getDisplayMode(): Int {
        return 2
    }
}
