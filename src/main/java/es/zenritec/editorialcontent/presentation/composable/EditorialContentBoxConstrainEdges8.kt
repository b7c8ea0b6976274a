/*
 * Shared singleton constraint block that pins a composable's start, end and top edges to its
 * parent, leaving the bottom edge unconstrained.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

internal object EditorialContentBoxConstrainEdges8 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
