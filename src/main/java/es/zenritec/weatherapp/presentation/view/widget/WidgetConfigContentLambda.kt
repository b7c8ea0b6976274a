/*
 * Composable that renders WidgetConfigScreenContent for the fragment inside an EltScreen
 * container.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.compose.component.EltScreen

@Composable
internal fun WidgetConfigContent(fragment: WidgetConfigFragment) {
    EltScreen {
        WidgetConfigScreenContent(fragment)
    }
}
