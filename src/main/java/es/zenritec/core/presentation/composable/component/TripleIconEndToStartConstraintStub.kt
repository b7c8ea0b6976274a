/*
 * A constrain block whose invoke throws NullPointerException on every call and adds no links.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope

class TripleIconEndToStartConstraintStub : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.bottom
        throw NullPointerException()
    }
}
