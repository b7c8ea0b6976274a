/*
 * Holds a parameterless composable lambda that only draws the WarningDetailFilterShimmer
 * placeholder.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object WarningDetailFilterScreenLambda {
    val content: @Composable () -> Unit = { WarningDetailFilterShimmer() }
}
