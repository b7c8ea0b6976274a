/*
 * Stateless constraint block that links both horizontal edges to the parent, so an element sized
 * to its content sits centred across it.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope

internal object StartEndConstrainAction : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
