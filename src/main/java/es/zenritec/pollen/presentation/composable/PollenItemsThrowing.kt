/*
 * Throws a NullPointerException for any index passed in, so it never returns normally.
 */
package es.zenritec.pollen.presentation.composable

object PollenItemsThrowing : (Int) -> Nothing {
    override fun invoke(index: Int): Nothing {
        throw NullPointerException()
    }
}
