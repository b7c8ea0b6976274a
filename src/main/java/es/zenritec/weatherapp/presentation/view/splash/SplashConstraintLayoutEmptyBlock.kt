/*
 * A no-argument block whose invocation ends by throwing a NullPointerException.
 */
package es.zenritec.weatherapp.presentation.view.splash

internal val SplashConstraintLayoutEmptyBlock: () -> Unit = { throw NullPointerException() }
