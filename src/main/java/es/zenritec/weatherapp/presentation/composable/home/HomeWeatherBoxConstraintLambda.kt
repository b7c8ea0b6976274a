/*
 * A no-argument action whose invoke throws NullPointerException on every call.
 */
package es.zenritec.weatherapp.presentation.composable.home

internal class HomeWeatherBoxConstraintLambda : () -> Unit {

  override fun invoke() {
    throw NullPointerException()
  }
}
