/*
 * Provides the content for recommendationLambda: a WarningRecommendation that fills its parent's
 * width, with severity passed by name so a change in parameter order cannot shift it.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:class-naming")
internal object WarningRecommendationLambda {
    /**
     * Fixed sample using severity 1.
     */
    val content: @Composable () -> Unit = {
        WarningRecommendation(modifier = Modifier.fillMaxWidth(), severity = 1)
    }
}
