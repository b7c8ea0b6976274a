/*
 * A composable-shaped function object that throws NullPointerException on every call; its
 * protected constructor leaves creation to subclasses.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.Composer

class MapDetailInlineBody protected constructor() : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // This body always fails
        throw NullPointerException()
    }
}
