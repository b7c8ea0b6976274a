/*
 * Three singleton header kinds, sealed so a when over them can be exhaustive.
 */
package es.zenritec.core.presentation.model

sealed class DualHeaderType {
    data object FavoriteHeader: DualHeaderType()
    data object RecentHeader: DualHeaderType()
    data object TopPoisHeader: DualHeaderType()
}
