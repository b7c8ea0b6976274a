/*
 * Constrains a composable's start and top edges to the parent's, anchoring it at the parent's
 * top-start corner.
 */
package es.zenritec.warnings.presentation.adapter.holder

import androidx.constraintlayout.compose.ConstrainScope

internal object ContentStartTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.top.linkTo(it.parent.top)
    }
}
