/*
 * A composable no-argument lambda type whose protected constructor means only subclasses can
 * create it.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.Composable

class ConstraintLayoutEmptyContent protected constructor() : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
