/*
 * Closed set of four singleton tags for splash-screen layout constraints: three gradients and a
 * sponsor area.
 */
package es.zenritec.weatherapp.presentation.model

sealed class SplashConstraintType {
    data object SecondGradient : SplashConstraintType()

    data object ThirdGradient : SplashConstraintType()

    data object FirstGradient : SplashConstraintType()

    data object SplashSponsor : SplashConstraintType()
}
