/*
 * Sealed type with only one favorites header object, so a when over it needs a single branch.
 */
package es.zenritec.core.presentation.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class DualHeaderFavoritesType {
    @StabilityInferred(parameters = 1)
    data object FavoriteHeader : DualHeaderFavoritesType()
}
