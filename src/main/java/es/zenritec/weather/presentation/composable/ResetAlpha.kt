package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.MutableFloatState

/**
 * Suspend function that sets the given alpha state to 1f.
 */
internal suspend fun resetAlpha(alphaValue: MutableFloatState) {
    // Composables reading this state recompose at full opacity.
    alphaValue.floatValue = 1.0f
}
