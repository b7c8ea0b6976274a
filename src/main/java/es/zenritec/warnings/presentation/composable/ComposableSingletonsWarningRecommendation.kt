/*
 * Wraps WarningRecommendationLambda.content, the severity-1 sample, in a single ComposableLambda
 * created once when the file loads.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val recommendationLambda: ComposableLambda =
    composableLambdaInstance(
        440237905,
        false,
        WarningRecommendationLambda.content,
    )
