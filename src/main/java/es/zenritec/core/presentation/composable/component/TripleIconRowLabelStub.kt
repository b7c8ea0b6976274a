/*
 * Row content whose composable invoke throws NullPointerException whenever it is composed and
 * emits no UI.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TripleIconRowLabelStub : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        throw NullPointerException()
    }
}
