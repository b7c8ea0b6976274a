/*
 * A no-argument action that fits any () -> Unit callback slot.
 */
package es.zenritec.weatherapp.presentation.composable.home

class ConstraintLayoutPlaceholderAction protected constructor() : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
