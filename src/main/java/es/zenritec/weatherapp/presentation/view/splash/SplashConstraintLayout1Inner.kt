/*
 * Function object returning Int whose invoke throws NullPointerException whenever called.
 */
package es.zenritec.weatherapp.presentation.view.splash

class SplashConstraintLayout1Inner protected constructor() : () -> Int {
    override fun invoke(): Int {
        return throw NullPointerException()
    }
}
