/*
 * Composable content whose invocation always throws NullPointerException instead of emitting UI.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.Composable

private class HomeShimmerInlinedContent : @Composable () -> Unit {
    @Composable
    override fun invoke() = throw NullPointerException()
}
