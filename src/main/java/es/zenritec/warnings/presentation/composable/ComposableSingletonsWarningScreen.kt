/*
 * Exposes one ComposableLambda around WarningScreenLambda.content, which draws the warnings
 * shimmer placeholder, with tracking off.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val screenShimmerLambda: ComposableLambda =
    composableLambdaInstance(
        -2090974166,
        false,
        WarningScreenLambda.content,
    )
