package es.zenritec.weather.presentation.composable

/**
 * Converts an Int value to itself.
 */
internal object ToIntConverter : Function1<Int, Int> {
    /**
     * Returns its argument unchanged; for example, 42 gives 42.
     */
    override fun invoke(value: Int): Int = value
}
