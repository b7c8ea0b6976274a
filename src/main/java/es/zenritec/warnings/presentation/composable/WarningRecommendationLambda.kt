package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:class-naming")
internal object WarningRecommendationLambda {
    /**
     * Fixed sample using recommendation 1. The trailing null is passed by position.
     */
    val content: @Composable () -> Unit = {
        WarningRecommendation(modifier = Modifier.fillMaxWidth(), recommendation = 1, null)
    }
}
