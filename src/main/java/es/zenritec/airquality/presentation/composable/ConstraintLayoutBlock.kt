package es.zenritec.airquality.presentation.composable

/**
 * Block used by the pollutants ConstraintLayout; it always throws.
 */
class ConstraintLayoutBlock : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
