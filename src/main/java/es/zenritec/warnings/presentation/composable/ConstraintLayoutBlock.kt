/*
 * A no-argument function object whose invoke throws NullPointerException.
 */
package es.zenritec.warnings.presentation.composable

import kotlin.Function0
import kotlin.Unit

class ConstraintLayoutBlock protected constructor() : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
