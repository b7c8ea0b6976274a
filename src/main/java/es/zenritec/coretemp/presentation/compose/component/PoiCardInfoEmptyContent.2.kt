package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable

/**
 * Invoking this always throws NullPointerException, and only subclasses can construct it.
 */
class PoiCardInfoEmptyContent protected constructor() {
    @Composable
    operator fun invoke() {
        throw NullPointerException()
    }
}
