/*
 * A composable content lambda that throws NullPointerException whenever composition invokes it.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.Composable

private class WeatherDetailInlinedContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
