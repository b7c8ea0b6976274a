/*
 * Holds a parameterless composable lambda that only draws the WarningsShimmer placeholder.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object WarningScreenLambda {
    val content: @Composable () -> Unit = { WarningsShimmer() }
}
