/*
 * Holds a parameterless composable lambda that only draws the WarningsDetailShimmer placeholder.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object DetailShimmerLambda {
    val content: @Composable () -> Unit = { WarningsDetailShimmer() }
}
