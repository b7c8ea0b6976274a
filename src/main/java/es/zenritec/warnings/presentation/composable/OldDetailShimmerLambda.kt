/*
 * Holds a parameterless composable lambda that only draws the WarningsOldDetailShimmer
 * placeholder, wrapped by oldDetailShimmerLambda.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object OldDetailShimmerLambda {
    val content: @Composable () -> Unit = { WarningsOldDetailShimmer() }
}
