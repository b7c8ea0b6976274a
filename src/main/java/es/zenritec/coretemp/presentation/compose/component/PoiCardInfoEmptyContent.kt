/*
 * Composable lambda object that always throws NullPointerException when invoked and never emits
 * content.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable

internal class PoiCardInfoEmptyContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
