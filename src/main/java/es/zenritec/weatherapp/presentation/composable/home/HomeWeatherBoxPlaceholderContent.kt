/*
 * A composable body that throws NullPointerException whenever it is invoked.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.Composable

private class HomeWeatherBoxPlaceholderContent {
    @Composable
    operator fun invoke() {
        throw NullPointerException()
    }
}
