/*
 * Holds one shared ComposableLambda that wraps the sample detail-box content, created once when
 * the file loads.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val warningDetailBoxLambda: ComposableLambda =
    composableLambdaInstance(
        625752385,
        false,
        WarningDetailBoxLambda.content,
    )
