/*
 * A no-argument action that throws NullPointerException whenever it is invoked.
 */
package es.zenritec.weather.presentation.composable

private class WeatherDetailInlinedAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
