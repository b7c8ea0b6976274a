package es.zenritec.weather.presentation.composable

/**
 * Placeholder action; invoking it throws.
 */
internal class WeatherDetailPlaceholderAction : () -> Unit {
    /**
     * This always throws NullPointerException, so it may be held but never invoked.
     */
    override fun invoke() {
        throw NullPointerException()
    }
}
