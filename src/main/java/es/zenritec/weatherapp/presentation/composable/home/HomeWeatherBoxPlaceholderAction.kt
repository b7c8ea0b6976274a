/*
 * A no-argument action whose every invocation throws NullPointerException.
 */
package es.zenritec.weatherapp.presentation.composable.home

private class HomeWeatherBoxPlaceholderAction : () -> Unit {
    override fun invoke(): Unit = throw NullPointerException()
}
