/*
 * Pins a reference to the parent's top-start corner with no margins; as an object, one shared
 * instance serves every caller.
 */
package es.zenritec.airquality.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

internal object SelectorDialogItemConstrainTopStart : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
