/*
 * Declares a composable invoke that throws NullPointerException whenever it is called.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.runtime.Composable

class SplashConstraintLayout1 protected constructor() {
    @Composable
    operator fun invoke() {
        return throw NullPointerException()
    }
}
