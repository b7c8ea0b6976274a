/*
 * Closed set of four cloud levels as singleton objects, so a when over it can be exhaustive
 * without an else branch. The names match the cloud groups of BackgroundDisplayModel.
 */
package es.zenritec.core.presentation.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class CloudinessLevel {
    @StabilityInferred(parameters = 1)
    data object Clear : CloudinessLevel()
    @StabilityInferred(parameters = 1)
    data object PartlyCloudy : CloudinessLevel()
    @StabilityInferred(parameters = 1)
    data object Cloudy : CloudinessLevel()
    @StabilityInferred(parameters = 1)
    data object Cover : CloudinessLevel()
}
