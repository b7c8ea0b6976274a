/*
 * Exposes one ComposableLambda around WarningViewItemLambda.content, the sample warning item,
 * built once with tracking turned off.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val viewItemLambda: ComposableLambda =
    composableLambdaInstance(
        1179397361,
        false,
        WarningViewItemLambda.content,
    )
