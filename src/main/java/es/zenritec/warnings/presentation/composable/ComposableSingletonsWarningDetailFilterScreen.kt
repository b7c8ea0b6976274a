/*
 * Exposes one ComposableLambda around WarningDetailFilterScreenLambda.content, the filter-screen
 * shimmer placeholder, built with false passed for tracking.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val warningDetailFilterScreenLambda: ComposableLambda =
    composableLambdaInstance(
        285868143,
        false,
        WarningDetailFilterScreenLambda.content,
    )
