/*
 * Composable lambda whose invocation always throws NullPointerException and emits no content.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable

class PoiCardInfoConstraintLayout16 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
